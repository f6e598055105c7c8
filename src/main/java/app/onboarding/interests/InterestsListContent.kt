/*
 * Builds the content of a lazy list for picking interests: a shared header item, then one item
 * that lays out every interest as a card in a flow row. Each card's toggle handler is built from
 * its own interest and the caller's canContinue state.
 */
package app.onboarding.interests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.Interest
import ui.theme.spacings

/**
 * Because it implements the function type (LazyListScope) -> Unit, an instance can be passed
 * directly wherever a lazy list content lambda is expected.
 */
class InterestsListContent(
    private val interests: List<Interest>,
    private val canContinue: MutableState<Boolean>
) : (LazyListScope) -> Unit
{

    // Header item, then the interests laid out at most two per row.
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(scope: LazyListScope) {
            // The header lambda comes from a singleton, so it is reused instead of being rebuilt
            // on each call.
            scope.item(content = InterestsDrawerSingletons.interestsDrawerLambda)
            scope.item {
                FlowRow(
                    modifier = Modifier,
                    maxItemsInEachRow = 2,
                    horizontalArrangement = Arrangement
                        .spacedBy(spacings.spacing),
                    verticalArrangement = Arrangement.spacedBy(spacings.spacing)) {
                    // A new InterestToggleHandler is created for each interest every time this row
                    // is composed.
                    interests.forEach { interest ->
                        FavInterestItemDrawer(
                            interest = interest,
                            onSelected = InterestToggleHandler(
                                onSelect = canContinue,
                                interest = interest
                            )
                        )
                    }
                }
            }
    }
}
