package app.module

/**
 * Layout of the competition matches carousel, named by the module config's distribution key.
 * Only MODULE_A has a layout; an unknown key falls back to it.
 */
enum class ModuleType(val id: String) {
    MODULE_A("football-app-calendar-carousel-a")
}
