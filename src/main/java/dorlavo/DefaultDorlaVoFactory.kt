/*
 * Builds the all-null DorlaVo that LocalDorlaVo returns when nothing provides one.
 */
package dorlavo

object DefaultDorlaVoFactory: () -> DorlaVo {
    override operator fun invoke(): DorlaVo = DorlaVo(
        titleColor = null,
        subtitleColor = null,
        cardColor = null,
        dateColor = null
    )
}
