// Stand-in for androidx.constraintlayout.core.widgets: the root widget; it measures nothing and stays 0x0.
package androidx.constraintlayout.core.widgets

class BasicMeasure { fun updateHierarchy(container: ConstraintWidgetContainer) {} }

class ConstraintWidgetContainer {
    @JvmField val mBasicMeasureSolver = BasicMeasure()
    /** Optimization level flags. */
    @JvmField var mOptimizationLevel = 0
    fun optimizeFor(flag: Int) = mOptimizationLevel and flag == flag
    fun iilIilLll(level: Int) { mOptimizationLevel = level }
    fun getWidth() = 0
    fun getHeight() = 0
}
