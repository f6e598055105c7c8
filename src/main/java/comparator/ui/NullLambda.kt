package comparator.ui

/** Function that ignores its argument and always returns null. */
object NullLambda : Function1<Any?, Any?>
{
    /**
     * Returns null for every input, including null, and ignores the argument.
     */
    override fun invoke(p1: Any?): Any? = null
}
