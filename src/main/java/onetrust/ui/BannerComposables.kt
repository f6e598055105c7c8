/*
 * Builds a consent screen's layout from composable lambdas nested inside one another.
 * scaffoldLambda hosts a Scaffold whose top bar is colorsOverrideLambda and whose content is
 * backgroundBoxLambda. colorsOverrideLambda passes AppTheme.colorsOverrides and topBarLambda to
 * MakerTopBar. topBarLambda stacks a TopAppBar showing titleLambda above a Divider. The title
 * text, bar background and divider colours are all read from TopBarColor.colors.
 */
package onetrust.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.topbar.MakerTopBar
import app.theme.topbar.TopBarColor
import com.weldaria.maker.common.R
import ui.theme.AppTheme

object BannerComposables {

    /**
     * Each !! here and in topBarLambda throws a NullPointerException during composition if
     * TopBarColor.colors leaves that colour null.
     */
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.ot_ads_consents),
            color = TopBarColor.colors.textColor!!,
            style = AppTheme.typography.title50m,
        )
    }

    val topBarLambda: @Composable () -> Unit = {
        Column(modifier = Modifier) {
            TopAppBar(title = titleLambda, backgroundColor = TopBarColor.colors.backgroundColor!!)

            Divider(color = TopBarColor.colors.borderBottomColor!!)
        }
    }


    val colorsOverrideLambda: @Composable () -> Unit = {
        MakerTopBar(AppTheme.colorsOverrides, topBarLambda)
    }


    /**
     * Fills the whole content slot with the primary background and has no children, so the screen
     * below the top bar is one plain colour.
     */
    val backgroundBoxLambda: @Composable (PaddingValues) -> Unit = { padding: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background.primary),
        ) {}
    }


    /**
     * The Scaffold and its content box both use the primary background colour, so no second colour
     * shows behind the content.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        val bg = AppTheme.colors.background.primary
        Scaffold(topBar = colorsOverrideLambda, backgroundColor = bg, content = backgroundBoxLambda)
    }
}
