/*
 * Holds a language's code and name with an Image config and two URLs.
 */
package model2

import app.football.model.Image

class LanguageItem(
    id: String,
    val code: String,
    val name: String,
    val config : Image,
    val iconUrl: String,
    val imageUrl: String,
)
