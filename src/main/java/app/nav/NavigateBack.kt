package app.nav

import app.startup3.DetailViewModel

/** Goes back one screen on the app's nav host. */
fun navigateBack() {
    DetailViewModel.ensureLoaded()
    DetailViewModel.value!!.trySend { popBackStack() }
}
