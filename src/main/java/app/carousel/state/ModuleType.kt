/*
 * Names every page module type by its backend type string and sorts each one into a WidgetKind
 * family. Each entry is built with only its type string, so every subtype is the default empty
 * string, and value returns the same string as type. widgetKind maps entries by name, and any
 * entry it does not list, such as the LIST_ entries, MODULE_HERO or EMPTY_VIEW, falls to NONE.
 */
package app.carousel.state

/**
 * Kind of a page module. type is the entry name in lower case and subtype "" (none); toModule
 * picks the first entry whose type and subtype match the module dto. value is the type string
 * callers compare.
 */
enum class ModuleType(val type: String, val subtype: String = "") {
    /**
     * The list page types: widgetKind names none of them, so each has the kind NONE.
     */
    LIST_NEWS("list_news"),
    LIST_GALLERY("list_gallery"),
    LIST_VIDEO("list_video"),
    LIST_PLAYER("list_player"),
    LIST_CALENDAR("list_calendar"),
    LIST_MAGAZINE("list_magazine"),
    LIST_FAN_DIRECTORY("list_fan_directory"),
    MODULE_LATEST_NEWS("module_latest_news"),
    MODULE_LATEST_VIDEO("module_latest_video"),
    MODULE_LATEST_GALLERY("module_latest_gallery"),
    MODULE_RELATED_NEWS("module_related_news"),
    MODULE_RELATED_VIDEO("module_related_video"),
    MODULE_RELATED_GALLERY("module_related_gallery"),
    MODULE_STORE("module_store"),
    MODULE_FORM("module_form"),
    MODULE_MENU("module_menu"),
    MODULE_TIFO("module_tifo"),
    MODULE_HIGHLIGHT("module_highlight"),
    MODULE_SPONSORS("module_sponsors"),
    MODULE_BANNER("module_banner"),
    MODULE_FAQS("module_faqs"),
    MODULE_FOOTBALL_HEADER("module_football_header"),
    MODULE_FOOTBALL_CONTENT("module_football_content"),
    MODULE_RUGBY_MATCH_CENTER_HEADER("module_rugby_match_center_header"),
    MODULE_RUGBY_MATCH_CENTER_CONTENT("module_rugby_match_center_content"),
    RUGBY_SQUAD_TABS("rugby_squad_tabs"),
    MODULE_COMPETITION_HUB_HEADER("module_competition_hub_header"),
    MODULE_COMPETITION_HUB_CONTENT("module_competition_hub_content"),
    MODULE_VENUE_HEADER("module_venue_header"),
    MODULE_VENUE_CONTENT("module_venue_content"),
    MODULE_TABS_COMPARATOR("module_tabs_comparator"),
    MODULE_TAB_COMPARATOR_PLAYER("module_tab_comparator_player"),
    MODULE_TAB_COMPARATOR_TEAM("module_tab_comparator_team"),
    MODULE_HERO("module_hero"),
    MODULE_GAMES("module_games"),
    MODULE_CALENDAR_COMPETITION("module_calendar_competition"),
    MODULE_CALENDAR_CAROUSEL("module_calendar_carousel"),
    MODULE_CURRENT_GAMEWEEK("module_current_gameweek"),
    MODULE_CLASSIFICATION("module_classification"),
    MODULE_CLASSIFICATION_COMPETITION("module_classification_competition"),
    MODULE_STATS("module_stats"),
    MODULE_TOP10("module_top10"),
    MODULE_SQUAD("module_squad"),
    MODULE_COMPETITION_PLAYERS("module_competition_players"),
    MODULE_TEAMS("module_teams"),
    MODULE_CLUBS("module_clubs"),
    MODULE_TICKETING("module_ticketing"),
    MODULE_NEXT_EVENTS("module_next_events"),
    MODULE_MAGAZINE("module_magazine"),
    MODULE_STORIES("module_stories"),
    /**
     * These eleven WIDGET_ entries, from WIDGET_CTA to WIDGET_SIGN_IN, are exactly the ones
     * widgetKind maps to WidgetKind.WIDGET.
     */
    WIDGET_CTA("widget_cta"),
    WIDGET_TITLE("widget_title"),
    WIDGET_SUBTITLE("widget_subtitle"),
    WIDGET_TEXT("widget_text"),
    WIDGET_IMAGE("widget_image"),
    WIDGET_VIDEO("widget_video"),
    WIDGET_AUDIO("widget_audio"),
    WIDGET_SLIDER("widget_slider"),
    WIDGET_ACCORDION("widget_accordion"),
    WIDGET_GAM("widget_gam"),
    WIDGET_SIGN_IN("widget_sign_in"),
    EMPTY_VIEW("empty_view");

    /**
     * Returns type unchanged, so comparing value or type gives the same result.
     */
    val value: String
        get() = type

    /**
     * The kind of this module type, read from the family its type string names; the venue's FAQs and related
     * sliders are drawn by the venue page's renderer alone, so they are of its kind.
     */
    fun widgetKind(): WidgetKind =
        when (this) {
            // Because the when has an else branch, the compiler does not force a new entry to be
            // listed here, and an unlisted entry is drawn as NONE. For example,
            // MODULE_TAB_COMPARATOR_TEAM lands in COMPARATOR, while MODULE_STORE reaches else and
            // gets NONE.
            WIDGET_CTA, WIDGET_TITLE, WIDGET_SUBTITLE, WIDGET_TEXT, WIDGET_IMAGE, WIDGET_VIDEO,
            WIDGET_AUDIO, WIDGET_SLIDER, WIDGET_ACCORDION, WIDGET_GAM, WIDGET_SIGN_IN -> WidgetKind.WIDGET
            MODULE_FOOTBALL_HEADER, MODULE_FOOTBALL_CONTENT -> WidgetKind.FOOTBALL
            MODULE_RUGBY_MATCH_CENTER_HEADER, MODULE_RUGBY_MATCH_CENTER_CONTENT -> WidgetKind.RUGBY
            MODULE_COMPETITION_HUB_HEADER, MODULE_COMPETITION_HUB_CONTENT -> WidgetKind.COMPETITION_HUB
            // The venue group holds six entries, more than any other family except WIDGET. Moving
            // one of them to another branch changes which renderer draws it.
            MODULE_VENUE_HEADER, MODULE_VENUE_CONTENT, MODULE_FAQS,
            MODULE_RELATED_NEWS, MODULE_RELATED_VIDEO, MODULE_RELATED_GALLERY -> WidgetKind.VENUE
            MODULE_TABS_COMPARATOR, MODULE_TAB_COMPARATOR_PLAYER, MODULE_TAB_COMPARATOR_TEAM -> WidgetKind.COMPARATOR
            else -> WidgetKind.NONE
        }
}
