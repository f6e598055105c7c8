/*
 * Binds a video to a callback, returning a no-argument lambda calling it.
 */
package app.ui.slider

import app.football.model.Video

@Suppress("FunctionName")
fun ItemClickHandler(onClick: (Video) -> Unit, item: Video) = { onClick(item) }
