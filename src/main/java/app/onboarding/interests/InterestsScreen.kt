/*
 * Shows the interests drawer, with animation and the given padding, or an empty-state message when
 * there are no interests. The canContinue state belongs to the caller and is passed down to the
 * drawer.
 */
package app.onboarding.interests

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.error.ui.EmptyView
import app.model.Interest
import com.weldaria.maker.common.R

/**
 * remember is used here only for its side effect and returns Unit, which this lint check would
 * otherwise flag.
 */
@SuppressLint("RememberReturnType")
@Composable
fun InterestsScreen(
    interests: List<Interest>,
    canContinue: MutableState<Boolean>,
    paddingValues: PaddingValues
) {
    // Continuing is allowed once, on the first composition.
    remember { canContinue.value = true }

    // canContinue has already been set to true, so the empty-state branch still lets the user
    // continue.
    if (interests.isNotEmpty()) {
        InterestDrawer(
            contentPadding = paddingValues,
            interest = interests,
            onSelect = canContinue,
            withAnimation = true,
        )
    } else {
        EmptyView(stringResource(R.string.no_results_available))
    }
}
