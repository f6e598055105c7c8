/*
 * A shared callback that accepts a string value and ignores it.
 */
package editprofile

object NewValueAction: (String) -> Unit{
    override fun invoke(p1: String) = Unit
}
