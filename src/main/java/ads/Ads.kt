/*
 * Renders the ads from AdViewModel's current ad data for one placement. With "bottom", every
 * banner ad positioned at "bottom" is drawn. Any other placement also checks the view model's
 * banner state, so a matching banner or a modal dialog appears only while its shown flag is false.
 * Nothing renders while the data is Left or null.
 */
package ads

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either

@Composable
fun ShowAds(
    navController: NavController, bannerType: String, viewModel: AdViewModel = hiltViewModel()
) {
    when (bannerType) {
        "bottom" -> {
            val ads = viewModel.adDataState.value.adData
            if (ads is Either.Right) {
                ads.value?.data?.forEach{
                    // The type match is case-sensitive and accepts any type string that contains
                    // "banner", so a type that also mentions other formats still qualifies.
                    if (it.type.contains("banner", false) &&
                        (it.banner.position == bannerType)) {
                        BannerAd(navController, it, viewModel)
                    }

                }
            }
        }
        else -> {
            val ads = viewModel.adDataState.value.adData
            if (ads is Either.Right) {
                ads.value?.data?.forEach{
                    // A banner that is shown takes precedence over a modal for the same ad
                    when {
                        // A null isBannerShown blocks the banner just as true does. The when takes
                        // only the first matching branch per ad.
                        it.type.contains("banner", false) &&
                            (it.banner.position == bannerType) &&
                            viewModel.currentBannerState().isBannerShown != null &&
                            !viewModel.currentBannerState().isBannerShown!! -> {
                            BannerAd(navController, it, viewModel)
                        }
                        // A null isDialogShown also suppresses the dialog. This is the only path
                        // to AdDialog, so "bottom" never shows modals.
                        it.type.contains("modal", false) &&
                            viewModel.currentBannerState().isDialogShown != null &&
                            !viewModel.currentBannerState().isDialogShown!! -> {
                            AdDialog(navController, it, viewModel)
                        }
                    }
                }


            }
        }
    }

}
