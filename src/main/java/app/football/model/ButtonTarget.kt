package app.football.model

/**
 * Where a button opens its link: SELF inside the app (the backend's "_self" target), EXTERNAL
 * outside it.
 */
enum class ButtonTarget {
    SELF, EXTERNAL
}
