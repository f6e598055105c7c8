package app.login2

/**
 * The routes a login type can register; each login service lists the ones it uses.
 */
enum class NavRoute {
    NAVBARLOADING,
    MAINSCREEN,
    NOTIFICATIONS,
    ONBOARDING,
    WEBVIEW,
    WELNELIO,
    CONSENTSDSP,
    LEGALCONDITIONSDSP,
    LEGALCONDITIONSDRUID,
    LOGINDSP,
    LOGINDRUID,
    LOGINUNIDY,
    LOGINUENO,
    LOGINALLIANCE,
    PROFILEDSP,
    PROFILEDRUID,
    PROFILEUNIDY,
    PROFILEUENO,
    PROFILEACTIONSUENO,
    PROFILEALLIANCE
}
