/*
 * Holds welcome content in which every field may be null except the team list.
 */
package app.model

import app.model2.TeamCommon

data class Welcome(
    val id: String?,
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val benefits: List<String>?,
    val teams: List<TeamCommon>,
    val interestList: List<Interest>?
)
