package ui.theme

import androidx.compose.runtime.Composable
import app.theme.AppColorScheme
import app.theme4.AppThemeOverrides
import app.typography.Typography
import ui.style.CompoundObjectStyle

/**
 * The AppTheme values as functions, for callers outside a class. They read composition locals,
 * so they work only during composition.
 */
@Composable
fun getColors(): AppColorScheme = AppTheme.colors

@Composable
fun getColorsOverrides(): AppThemeOverrides = AppTheme.colorsOverrides

@Composable
fun getTypography(): Typography = AppTheme.typography

@Composable
fun getObjectStyle(): CompoundObjectStyle = AppTheme.objectStyle

@Composable
fun getCurrentTheme(): ThemeMode = AppTheme.currentTheme

@Composable
fun getSpacings(): Spacings = AppTheme.spacings

/** The same getters in the short form the stats bars call. */
@Composable
fun colors(): AppColorScheme = AppTheme.colors

@Composable
fun typography(): Typography = AppTheme.typography

@Composable
fun spacings(): Spacings = AppTheme.spacings
