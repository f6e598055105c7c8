package app.navigation2

import androidx.navigation.NavOptionsBuilder

object PopUpToMoreNotInclusiveBuilder : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // Pops back to "more"; PopUpToNotInclusive decides whether "more" itself goes.
        builder.popUpTo("more", PopUpToNotInclusive)
    }
}
