// Stand-in for androidx.constraintlayout.core.widgets: the root widget; it measures nothing and stays 0x0.
package androidx.constraintlayout.core.widgets

class BasicMeasure { fun IIILLlIi1IilI(container: ConstraintWidgetContainer) {} }

class ConstraintWidgetContainer {
    @JvmField val i1i1ilL = BasicMeasure()
    /** Optimization level flags. */
    @JvmField var iLIiiLL1lLI = 0
    fun IlLliiiI(flag: Int) = iLIiiLL1lLI and flag == flag
    fun iilIilLll(level: Int) { iLIiiLL1lLI = level }
    fun IlLL1ILilL() = 0
    fun iILLIILii() = 0
}
