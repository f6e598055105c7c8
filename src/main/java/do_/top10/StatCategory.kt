/*
 * Maps each rugby statistic category to the label text that the chip row displays through
 * getValue.
 */
package do_.top10

/**
 * The label is private, so getValue is the only way to read it.
 */
enum class StatCategory(private val value: String) {
    TOTAL_POINTS("Total points"),
    TRIES_SCORED("Tries scored"),
    METRES_GAINED("Metres gained"),
    OFFLOADS("Offloads"),
    SUCCESSFULL_CONVERSIONS("Succesfull conversions"),
    TRY_ASSITS("Try assists"),
    SUCCESSFULL_TACKLES("Successfull tackles"),
    BREAKDOWN_STEALS("Breakdown steals"),
    DEFENDERS_BEATEN("Defenders beaton"),
    CARRIES("Carries"),
    MINUTES_PLAYED("Minutes played"),
    TOTAL_PASSES("Total passes"),
    ;

    fun getValue(): String = value
}
