/*
 * Same computation as NegateHalfInt: 7 is negated to -7, and integer division by 2 then gives -3.
 */
package comparator.ui

object NegateHalfIntCopy : (Int) -> Int {
    override fun invoke(size: Int): Int = size.unaryMinus().div(2)
}
