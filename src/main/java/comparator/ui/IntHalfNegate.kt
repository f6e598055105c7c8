/*
 * Negates and halves using integer division toward zero: 5 gives -2.
 */
package comparator.ui

class IntHalfNegate: Function1<Int, Int> {
    override fun invoke(p1: Int): Int {
        return -p1 / 2
    }
    companion object{
        val INSTANCE = IntHalfNegate()
    }
}
