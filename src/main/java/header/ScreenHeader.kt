package header

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ads.ShowAds

/** The banner slot above a page's content, under the name the comparator's scaffold imports. */
@Composable
fun ScreenHeader(navController: NavController, bannerType: String) = ShowAds(navController, bannerType)
