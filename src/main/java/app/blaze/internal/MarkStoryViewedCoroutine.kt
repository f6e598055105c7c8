/*
 * Marks a story page as viewed when the playable item is a StoryPage; other item types do nothing.
 */
package app.blaze.internal

class MarkStoryViewedCoroutine(
    private val storySource: PlayableItem,
    private val viewModel: StoriesViewModel,
) {
    suspend operator fun invoke() {
        when (val storySource = storySource.type) {
            is StoryPage -> {
                // Syncs currentPageIndex to this page first; indexOf gives -1 if the page is
                // missing from pages.
                storySource.story.currentPageIndex = storySource.story.pages.indexOf(storySource.page)

                viewModel.storiesRepository.markPageViewed(
                    storySource.story,
                    storySource.page.id,
                    false,
                    viewModel.getCurrentPlaylistIndex(),
                    viewModel.getEnrichedDuplicationKey(),
                )
            }
            else -> Unit
        }
    }
}
