// Stand-in for the coroutine scope of a composition that utils.Helpers (R8-outlined helpers) takes.
package scope

interface CompositionScope : kotlinx.coroutines.CoroutineScope
