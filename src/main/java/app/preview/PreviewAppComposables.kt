/*
 * Supplies the two top-bar pieces of the preview screen: a one-line title from a string resource
 * that is cut with an ellipsis when too long, and a close icon picked by the name "close" and the
 * current icon type. Both read their colors from LocalModuleTopBarColors. They must run where
 * textColor and iconColor are set, or the non-null assertions throw.
 */
package app.preview

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.LocalObjectStyle
import ui.theme.LocalTypography

/**
 * The pieces are composable lambda values rather than functions, so a caller can pass them
 * straight into slots such as a TopAppBar title or actions block.
 */
object PreviewAppComposables {
    // Preview Title Composable
    val titleComposable: @Composable () -> Unit = {
        val previewTitle = stringResource(R.string.preview_title)
        val typography = LocalTypography.current

        Text(
            text = previewTitle,
            color = LocalModuleTopBarColors.current.textColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title40
        )
    }

    // Close Icon Composable
    val closeIconComposable: @Composable () -> Unit = {
        val objectStyle = LocalObjectStyle.current

        Icon(
            painter = painterResource(
                id = IconUtils.getIconResourceId(
                    "close",
                    objectStyle.iconType
                )
            ),
            contentDescription = "close",
            tint = LocalModuleTopBarColors.current.iconColor!!
        )
    }
}
