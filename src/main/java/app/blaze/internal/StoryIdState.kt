/*
 * Empty state variant that carries only a story id string.
 */
package app.blaze.internal

internal class StoryId(val storyId: String) : Empty()
