/*
 * Lists the known hero targets; HeroItemDto uses each constant's name, such as NEWS, as its
 * target.
 */
package com.weldaria.maker.repositories.remote.dto.hero

enum class HeroTargetType {
    NEWS, GALLERY, VIDEO, CTA, FOOTBALLGAME
}
