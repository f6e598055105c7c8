// Stand-in for the line-chart data classes of MPAndroidChart, which no registry serves: only the
// members the team stats widget (app/ui/garroza2/ModuleGarroZaMatchWeek.kt) calls.
package com.github.mikephil.charting.data

/** One point of a line: x and y in data units. */
class Entry(val x: Float, val y: Float)

/** A labelled series of entries with the colours and width its line is drawn in. */
class LineDataSet(val entries: List<Entry>, val label: String) {
    var color: Int = 0xFF000000.toInt()
    var circleHoleColor: Int = 0xFFFFFFFF.toInt()
    var circleColor: Int = 0xFF000000.toInt()
        private set
    var lineWidth: Float = 1f
    var drawValues: Boolean = true
        private set

    fun setCircleColor(color: Int) { circleColor = color }
    fun setDrawValues(enabled: Boolean) { drawValues = enabled }
}

/** The series a line chart draws. */
class LineData(vararg dataSets: LineDataSet) {
    val dataSets: List<LineDataSet> = dataSets.toList()
}
