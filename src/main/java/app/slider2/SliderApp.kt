/*
 * Two slider app variants, each carrying its own string key.
 */
package app.slider2

enum class SliderApp(val key: String) {
    A("slider-app-a"),
    B("slider-app-b")
}
