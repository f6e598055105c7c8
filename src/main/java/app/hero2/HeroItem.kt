package app.hero2

/**
 * One item of a hero carousel: news, gallery, video, football game or call to action.
 */
abstract class HeroItem
