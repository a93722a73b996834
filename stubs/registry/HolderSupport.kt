// Stand-in for the SDK holder check that utils.Helpers (R8-outlined helpers) calls.
package registry

object HolderSupport {
    @JvmStatic fun handle(holder: holder.Holder) = Unit
}
