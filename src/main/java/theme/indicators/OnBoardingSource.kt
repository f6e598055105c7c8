package theme.indicators

/** Where a pager's indicators are drawn, which picks their fallback colors. */
enum class OnBoardingSource {
    SLIDER,
    ONBOARDING,
    HERO
}
