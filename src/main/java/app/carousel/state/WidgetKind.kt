package app.carousel.state

/**
 * The family a module type belongs to, which picks the renderer a page uses for it: the widget
 * modules, the football and rugby match centres, the competition hub, the venue page and the
 * comparator. NONE is every other module, drawn by the common renderer.
 */
enum class WidgetKind {
    WIDGET, FOOTBALL, RUGBY, COMPETITION_HUB, VENUE, COMPARATOR, NONE
}
