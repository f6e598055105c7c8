package app.sponsors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.football.model.Sponsor

/** The big sponsor banner in the one-argument form the comparator's selector screens call. */
@Composable
fun bigSponsorDrawer(sponsors: List<Sponsor>) = bigSponsorDrawer(Modifier, sponsors)
