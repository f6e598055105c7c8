/*
 * Uses the provider's raw tabBar color as the ShadowColors shadow, read once at construction.
 */
package app.theme.palettes

import app.theme.ShadowColors
import app.theme.providers.ColorProvider

/**
 * 그림자 컬러 팔레트
 */
class TabBarPalette(cp: ColorProvider) : ShadowColors() {
    private val tabBar = cp.rawColors.tabBar
    private val tabBarItem = cp.colors.onSecondary

    override val shadowColor = tabBar
    
}
