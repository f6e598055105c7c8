package onboarding

/**
 * The onboarding pages in order, where key is the one-based page number.
 */
enum class OnBoardingStep(val key: Int) {
    WELCOME(1),
    TEAMS(2),
    PLAYERS(3),
    INTERESTS(4),
}
