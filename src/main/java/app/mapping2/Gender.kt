/*
 * Two gender values, each carrying a lowercase string key.
 */
package app.mapping2

@Suppress("detekt: EnumNaming")
enum class Gender(
    val key: String,
) {
    MALE("male"),
    FEMALE("female"),
}
