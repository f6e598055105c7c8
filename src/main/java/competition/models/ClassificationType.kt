package competition.models

/** How a competition round is drawn: a league table, a table per group, or a cup bracket. */
enum class ClassificationType {
    CLASSIFICATION,
    CLASSIFICATIONGROUPS,
    CUP,
}
