/*
 * Compose view factory that takes the container view from the state handler, publishes it through
 * viewState and removes it from any old parent. It then ensures a MomentsContainerFragment tagged
 * fragmentTag sits in that container. A new fragment is added by replace. A reused fragment
 * receives the current handler and is reattached.
 */
package app.blaze.internal

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

// Creates the fragment container view and attaches the moments fragment to it
internal class MomentsContainerInjector(
    private val stateHandler: BlazeMomentsPlayerContainerComposeStateHandler,
    private val viewState: MutableState<View?>,
    private val fragmentManager: FragmentManager,
    private val fragmentTag: String,
) : (Context) -> View {
    override fun invoke(context: Context): View {
        val containerView = stateHandler.getFragmentContainerView(context)
        viewState.value = containerView

        // Remove the view from its previous parent
        if (containerView.parent != null) {
            (containerView.parent as? ViewGroup)?.removeView(containerView)
        }

        // Get or create a fragment
        val fragment = fragmentManager.findFragmentByTag(fragmentTag) as? MomentsContainerFragment
        if (fragment == null) {
            val newFragment = MomentsContainerFragment()
            // This is set before the asynchronous commit, so the handler is in place before the
            // fragment is added.
            newFragment.stateHandlerArg = stateHandler
            // replace targets containerView.id, so the container needs a view id.
            fragmentManager
                .beginTransaction()
                .replace(containerView.id, newFragment, fragmentTag)
                .commit()
        } else {
            // Update for reused fragment
            fragment.stateHandlerArg = stateHandler
            if (!fragment.isDetached) {
                // Detaching in its own commit before attaching tears down the fragment's view so
                // that it is recreated.
                fragmentManager.beginTransaction().detach(fragment).commit()
            }
            fragmentManager.beginTransaction().attach(fragment).commit()
        }

        return containerView
    }
}
