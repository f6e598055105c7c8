/*
 * Exposes the form color set currently provided through LocalFormColors to composables.
 */
package ui.form

import androidx.compose.runtime.Composable

val formColors: ModuleStyleFormItem @Composable get() = LocalFormColors.current
