// Stand-in for the SDK argument check that utils.Helpers (R8-outlined helpers) calls.
package checks

object ValueGuard {
    @JvmStatic fun inspect(value: Any?) = requireNotNull(value)
}
