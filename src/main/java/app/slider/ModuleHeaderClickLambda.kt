/*
 * Wraps a news callback in a named function type that forwards each call.
 */
package app.slider

import news.News

class ModuleHeaderClickLambda(val function: (News) -> Unit) : (News) -> Unit {
    override fun invoke(p1: News) = function(p1)
}
