package app.blaze.internal

/**
 * Points to a page within a story.
 */
internal class StoryPageRef(val storyId: String, val pageId: String) : StoryPosition()
