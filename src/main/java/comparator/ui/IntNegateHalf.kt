/*
 * Returns -p1 / 2, like IntHalfNegate: -3 gives 1 and 4 gives -2.
 */
package comparator.ui

class IntNegateHalf: Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return -p1 / 2
    }

    companion object {
        val INSTANCE = IntNegateHalf()
    }

}
