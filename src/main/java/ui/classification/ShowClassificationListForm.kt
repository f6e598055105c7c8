package ui.classification

import androidx.compose.runtime.Composable
import standing.ClassificationInfo

/**
 * The standings table in the form its preview callers use: no team is picked out, and showNotes
 * shows the legend under it.
 */
@Composable
fun showClassificationList(
    classificationInfo: ClassificationInfo,
    imageSize: String,
    showNotes: Boolean,
    onClickTeam: (params: String, text: String, url: String) -> Unit
) = ShowClassificationList(classificationInfo, "", showNotes, onClickTeam)
