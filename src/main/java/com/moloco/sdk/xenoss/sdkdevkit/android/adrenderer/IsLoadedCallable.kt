/*
 * Wraps one of two no-argument actions on an AdLoaderOwner. Kind 0 starts a load on the main
 * dispatcher using the owner's loaded state and ad config; any other kind reports whether the
 * owner's ad loader has loaded.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import adloading.AdLoadRunner
import adloading.DispatcherProvider
import adloading.LoadRequest
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.InternalOptions

/** Shared function body; [kind] selects between running a load and reading the loader's state. */
class IsLoadedCallable(val owner: AdLoaderOwner, val kind: Int) :
    () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val owner = this.owner
                val loaded = owner.isLoaded()
                val options = InternalOptions(3, null, 2)
                val request = LoadRequest(loaded, owner.adConfig, options)
                AdLoadRunner.runLoad(request, owner.adKind, DispatcherProvider.Main, false)
            }
            else -> owner.getAdLoader().isLoaded()
        }
}
