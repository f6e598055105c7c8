package app.navigation2

import app.carousel.state.PageTarget

//event handler
object IgnoreEventHandler : (PageTarget) -> Unit {

    /**
     * Every PageTarget event is discarded, and the object holds no state.
     */
    override fun invoke(event: PageTarget) {
        //do nothing
    }
}
