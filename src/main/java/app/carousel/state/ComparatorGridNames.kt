package app.carousel.state

/** A module's kind under the names the comparator's content screen reads. */
typealias ModuleGroup = WidgetKind

val Module.type: ModuleType get() = moduleType

fun ModuleType.group(): WidgetKind = widgetKind()

/** A grid's tab areas. */
val Grid.tabs: List<GridTabArea> get() = gridTabsAreas

/** A grid's background colour (hex), which the comparator's list items are drawn on. */
val Styles.name: String get() = backgroundColor
