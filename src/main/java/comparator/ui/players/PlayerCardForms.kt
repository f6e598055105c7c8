package comparator.ui.players

import app.match.TeamMatch

/** The squad team's logo URL (small image, else its shield). */
fun TeamMatch.getShieldLabel(): String = shieldLabel
