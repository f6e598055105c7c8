package ui.theme.classification

/** The layouts the standings table is drawn in, which pick some of its header and text colors. */
enum class ClassificationLayout {
    TEAM_DETAIL,
    CLASSIFICATION_HORIZONTAL
}
