/*
 * Exercises the reactions view model against the server withStandInServer runs. It covers a news
 * item's counts, how a user's single reaction moves between types, the token a signed-in fan
 * sends, and how members-only reactions turn a guest away. clickReaction is called outside
 * runBlocking, so each click is followed by idleUntil before reactionsState or getSelectedType is
 * read.
 */
package app.reactions

import app.database.entity.GuestTable
import app.either.Either
import app.repositories.ReactionsRepository.ReactionSection
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.signInSampleFan
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: the reactions bar of a news item: its counts, a guest's reaction and the user's own choice. */
@RunWith(RobolectricTestRunner::class)
class ReactionsViewModelTest {

    @Test
    fun aGuestReactsAndTheCountsFollowTheChoice() {
        withStandInServer {
            // A guest row with uuid guest-1 is stored before the view model is made, so the
            // reactions in this test are that guest's.
            runBlocking { appGraph().databaseProvider.get().guestDao().insertGuest(GuestTable(uuid = "guest-1")) }
            val viewModel = graphViewModel(ReactionsViewModel::class.java)
            runBlocking { viewModel.getReactions(ReactionSection.NEWS, "n1") }
            // counts is the object held in the Right, and the asserts after the clicks read this
            // same object again. They therefore pass only if clickReaction updates it in place
            // rather than replacing it.
            val counts = (viewModel.reactionsState.value.reactions as Either.Right).value!!
            assertEquals(2, counts.celebration)
            assertEquals(1, counts.sad)

            viewModel.clickReaction(ReactionSection.NEWS, "n1", "sad")
            idleUntil { viewModel.getSelectedType() == "sad" }
            // The guest's reaction takes sad from 1 to 2.
            assertEquals(2, counts.sad)
            // Another type moves the user's one reaction; the server keeps one reaction per user.
            viewModel.clickReaction(ReactionSection.NEWS, "n1", "champions")
            idleUntil { viewModel.getSelectedType() == "champions" }
            // Moving to champions takes sad back from 2 to 1 and puts champions at 1.
            assertEquals(1, counts.sad)
            assertEquals(1, counts.champions)

            // Reading the user's reactions and the counts again from the server shows that the
            // selection and the count of 1 hold beyond the view model's local state.
            runBlocking { viewModel.getUserReactions(ReactionSection.NEWS, "n1") }
            assertEquals("champions", viewModel.getSelectedType())
            runBlocking { viewModel.getReactions(ReactionSection.NEWS, "n1") }
            assertEquals(1, (viewModel.reactionsState.value.reactions as Either.Right).value!!.champions)
        }
    }

    @Test
    fun aSignedInFanReactsWithTheIdTokenTheAppSends() = withStandInServer {
        signInSampleFan()
        val token = appGraph().sessionStore.get().auth?.authToken
        val viewModel = graphViewModel(ReactionsViewModel::class.java)
        viewModel.clickReaction(ReactionSection.NEWS, "n1", "sad")
        // The wait also ends if loginRequiredFlow turns true, so a refused reaction reaches the
        // asserts below and fails there.
        idleUntil { viewModel.getSelectedType() == "sad" || viewModel.loginRequiredFlow.value }
        runBlocking { viewModel.getUserReactions(ReactionSection.NEWS, "n1") }
        assertEquals("sad", viewModel.getSelectedType())
        // Taken as sent: no refresh of the fan's tokens was needed.
        assertEquals(token, appGraph().sessionStore.get().auth?.authToken)
    }

    @Test
    fun membersOnlyReactionsTurnAGuestToTheLoginWarning() {
        withStandInServer {
            val session = appGraph().sessionStore.get()
            val reactions = session.config.reactionsConfig
            // Only the exclusive status is switched on, with the rest of the session's reactions
            // config copied, and this happens before the view model is created.
            session.config = session.config.copy(reactionsConfig = reactions.copy(exclusive = reactions.exclusive.copy(status = true)))
            val viewModel = graphViewModel(ReactionsViewModel::class.java)
            viewModel.clickReaction(ReactionSection.VIDEOS, "vd1", "sad")
            idleUntil { viewModel.isGuestUser.value }

            // The click leaves nothing submitting and nothing selected (an empty string), and the
            // video's sad count on the server stays 0.
            assertFalse(viewModel.isSubmittingFlow.value)
            assertEquals("", viewModel.getSelectedType())
            runBlocking { viewModel.getReactions(ReactionSection.VIDEOS, "vd1") }
            assertEquals(0, (viewModel.reactionsState.value.reactions as Either.Right).value!!.sad)
        }
    }
}
