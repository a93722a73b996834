// Stand-in for androidx.constraintlayout.core: the solver's metrics switch.
package androidx.constraintlayout.core

class LinearSystem {
    companion object { @JvmField var I11iLlLIiIi1l = false }
}
