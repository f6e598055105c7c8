package com.weldaria.styles.ui.theme

/**
 * The app theme under the package of the styles module.
 */
typealias Theme = ui.theme.AppTheme
