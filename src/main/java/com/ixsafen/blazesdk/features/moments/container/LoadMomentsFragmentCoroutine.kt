/*
 * Runs the lenient preparation path (strictCheck false) for the container's settings, then picks
 * one of three outcomes: plain success for an empty list, ContentReady once a
 * MomentsPlayerFragment is reused or created under the container's fragment tag, or an error
 * carrying only the message. The container's momentsFragment field is assigned on every non-empty
 * success, so other code can read the fragment after ContentReady.
 */
package com.ixsafen.blazesdk.features.moments.container

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.ixsafen.blazesdk.shared.results.BlazeResult
import app.blaze.internal.MomentsPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prepares the moments and, when there are any, attaches the moments fragment to the parent view.
 * The result is reported on the main thread.
 */
private suspend fun loadMomentsFragmentCoroutine(
    self: BlazeMomentsPlayerContainer,
    fragmentManager: FragmentManager,
    parent: FragmentContainerView,
    result: (BlazeResult<*>) -> Unit,
) {
    val momentsList =
        BlazeMomentsPlayerContainer.internalPrepareMoments(
            containerId = self.containerId,
            dataSource = self.dataSource,
            cachingLevel = self.cachePolicyLevel,
            shouldOrderMomentsByReadStatus = self.shouldOrderMomentsByReadStatus,
            strictCheck = false,
        )

    // A result that is neither Success nor Error passes both checks without invoking the callback.
    if (momentsList is BlazeResult.Success<*>) {
        // The value is cast to List<*>; an empty list is reported as Success(Unit) and no fragment
        // is attached.
        if ((momentsList.value as List<*>).isEmpty()) {
            withContext(Dispatchers.Main) {
                result.invoke(BlazeResult.Success(Unit))
            }
        } else {
            // Looking up the tag first lets a repeated load reuse the fragment already added
            // instead of replacing it again.
            val momentsFragment =
                fragmentManager.findFragmentByTag(self.fragmentTag) as? MomentsPlayerFragment
            if (momentsFragment == null) {
                val newFragment = MomentsPlayerFragment()
                // Arguments are set before the transaction so the new fragment has them when it is
                // created.
                newFragment.arguments = bundleOf("moment_fragment_args" to self.momentsArgs)
                self.momentsFragment = newFragment

                // commitAllowingStateLoss() runs the transaction later, so ContentReady can be reported before the
                // fragment is attached.
                fragmentManager.beginTransaction()
                    .replace(parent.id, self.momentsFragment!!, self.fragmentTag)
                    .commitAllowingStateLoss()
            } else {
                // A reused fragment keeps the arguments it was created with; momentsArgs is not
                // applied again.
                self.momentsFragment = momentsFragment
            }
            withContext(Dispatchers.Main) {
                result.invoke(BlazeResult.ContentReady)
            }
        }
    }

    if (momentsList is BlazeResult.Error) {
        // Only the message is forwarded; the second Error argument is passed as null.
        val errorMessage = momentsList.message
        withContext(Dispatchers.Main) {
            result.invoke(BlazeResult.Error(errorMessage, null))
        }
    }
}
