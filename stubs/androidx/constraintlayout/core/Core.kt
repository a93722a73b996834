// Stand-in for androidx.constraintlayout.core: the solver's metrics switch.
package androidx.constraintlayout.core

class LinearSystem {
    companion object { @JvmField var USE_DEPENDENCY_ORDERING = false }
}
