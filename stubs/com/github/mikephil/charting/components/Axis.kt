// Stand-in for MPAndroidChart's chart components, which no registry serves: the axis settings,
// description and legend switches that app/ui/garroza2/ModuleGarroZaMatchWeek.kt sets or resets.
package com.github.mikephil.charting.components

/** Settings shared by both axes; a NaN minimum or maximum means "from the data". */
open class AxisBase {
    var isEnabled: Boolean = true
    var textColor: Int = 0xFF000000.toInt()
    var granularity: Float = 0f
    var axisMinimum: Float = Float.NaN
    var axisMaximum: Float = Float.NaN

    /** Takes the minimum, or the maximum, from the data again. */
    fun resetAxisMinimum() { axisMinimum = Float.NaN }
    fun resetAxisMaximum() { axisMaximum = Float.NaN }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM }

    var position: XAxisPosition = XAxisPosition.TOP
}

class YAxis : AxisBase() {
    /** When set, the axis minimum is drawn at the top. */
    var isInverted: Boolean = false
}

class Description {
    var isEnabled: Boolean = true
}

class Legend {
    var isEnabled: Boolean = true
}
