/*
 * Shares profile data through Compose composition; unprovided readers get a ProfileData with empty
 * names.
 */
package app.model

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalProfileData: ProvidableCompositionLocal<ProfileData> = compositionLocalOf { ProfileData() }
