/*
 * Defines a reusable composable lambda that draws the add_reaction icon matching the theme's icon
 * type.
 */
package app.reactions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

internal val reactionsBarLambda = @Composable { 
            val uiStyle = AppTheme.objectStyle
            // The resource ID depends on the current objectStyle icon type.
            val resourceIdentifier = IconUtils.getIconResourceId("add_reaction", uiStyle.iconType)
            Image(painter = painterResource(resourceIdentifier), contentDescription = "mas") 
        }
