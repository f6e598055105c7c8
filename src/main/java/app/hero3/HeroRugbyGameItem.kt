package app.hero3

import app.hero2.HeroItem

class HeroRugbyGameItem : HeroItem() {
    // The rugby game is never set, so all instances compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HeroRugbyGameItem
    }

    // Hashing the never-set rugby game fails.
    override fun hashCode(): Int = throw NullPointerException()

    /**
     * The text matches a data class toString, with rugby_game always shown as null.
     */
    override fun toString(): String = "HeroRugbyGameItem(rugby_game=null)"
}
