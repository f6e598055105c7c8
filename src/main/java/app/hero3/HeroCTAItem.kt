package app.hero3

import app.football.model.Cta
import app.hero2.HeroItem

/**
 * As a data class, equality and hashing depend on cta alone.
 */
data class HeroCTAItem(val cta: Cta) : HeroItem()

/** The name the hero and its mapper give the CTA item. */
typealias HeroCtaItem = HeroCTAItem
