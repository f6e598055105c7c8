/*
 * Shows a comment's score card, then for about ten seconds swaps it for three try animations
 * played in turn. The static column reports its measured height, which the animated card reuses. A
 * timed coroutine flips shared flags that choose between the static and animated views.
 */
package app.ui.comments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.theme.getSpacings
import kotlinx.coroutines.launch
import app.teamscore.PeltaVioModels
import app.animation2.ThirdStackedTryAnimationWithElements
import app.animation2.FirstLetterSpacingAnimation
import app.animation2.secondStackedTryAnimation

@Composable
fun CommentScoreAnimationSection(
    modifier: Modifier = Modifier, comment: PeltaVioModels.CommentScore,

) {
    val isInitial = remember {
        mutableStateOf(true)
    }
    val isFirstTry = remember {
        mutableStateOf(false)
    }
    val isSecondTry = remember {
        mutableStateOf(false)
    }
    val isFinal = remember {
        mutableStateOf(false)
    }

    // Height of the static column in dp. It stays 0.dp until the first measurement, which happens
    // in the first second because the static view is shown first.
    val height = remember {
        mutableStateOf(0.dp)
    }



    val coroutineScope = rememberCoroutineScope()

    // Runs once when the section enters composition. The timeline is static from 0 to 1 s, first
    // from 1 to 2 s, second from 2 to 5 s, final from 5 to 11 s, then static again.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            scoreAnimationSequence(isInitial, isFirstTry, isSecondTry, isFinal)
        }
    }

    Box(modifier = modifier.padding(16.dp))
    {


    // Any set try flag keeps the animated card composed. When all three are false, before the
    // first step and after the last, the static section returns.
    if (isFirstTry.value || isSecondTry.value || isFinal.value) {
        TryAnimationInsideCard(comment = comment, showFirst = isFirstTry.value, showSecond = isSecondTry.value, showThird = isFinal.value, height = height.value)
    } else {
        CommentStaticTryScoreSection(comment = comment, onColumnHeightMeasured = {
            height.value = it
        })
    }
    }


}

@Composable
fun CommentStaticTryScoreSection(
    modifier: Modifier = Modifier, comment: PeltaVioModels.CommentScore,
    onColumnHeightMeasured: (Dp) -> Unit,
) {

    Column(
        modifier = modifier
            .padding(
                horizontal = getSpacings().horizontal, vertical = 0.dp
            )
            .padding(top = getSpacings().top, bottom = getSpacings().bottom)
            .onSizeChanged {
                // onSizeChanged reports pixels, so dividing by the system display density converts
                // to dp; for example 600 px at density 3.0 gives 200.dp.
                val density = android.content.res.Resources.getSystem().displayMetrics.density
                onColumnHeightMeasured((it.height / density).dp)
            },
        verticalArrangement = Arrangement.Top
    ) {
        SectionScoreHeader(
            time = comment.time,
            homeTeamScore = comment.homeTeamScore,
            awayTeamScore = comment.awayTeamScore
        )

        SectionScoreBody(
            type = comment.type, image = comment.image, description = comment.description
        )
    }
}

@Composable
fun TryAnimationInsideCard(
    modifier: Modifier = Modifier, comment: PeltaVioModels.CommentScore,
    showFirst: Boolean,
    showSecond: Boolean,
    showThird: Boolean,
    height: Dp
) {
    // The three layers overlap in this Box, each fading on its own flag, so during a handover the
    // outgoing and incoming layers show together.
    Box(modifier = modifier.height(height)) {

        AnimatedVisibility(
            visible = showFirst, enter = fadeIn(), exit = fadeOut()
        ) {
            FirstLetterSpacingAnimation()
        }

        AnimatedVisibility(
            visible = showSecond, enter = fadeIn(), exit = fadeOut()
        ) {
            secondStackedTryAnimation()
        }

        AnimatedVisibility(
            visible = showThird, enter = fadeIn(), exit = fadeOut()
        ) {
            // The final layer passes the comment's description as the player name.
            ThirdStackedTryAnimationWithElements(
                image = comment.image, playerName = comment.description,
            )
        }
    }
}
