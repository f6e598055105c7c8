/*
 * Maps a size to minus half of it, truncating toward zero, so 5 gives -2.
 */
package comparator.ui

object NegateHalfInt : (Int) -> Int {
    override fun invoke(size: Int): Int = size.unaryMinus().div(2)
}
