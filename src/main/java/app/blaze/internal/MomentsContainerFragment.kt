/*
 * Hosts a moments player container inside a full-size FragmentContainerView. The state handler
 * must be set through stateHandlerArg before the view is created. onCreateView copies it into the
 * view model so it survives recreation, and onViewCreated starts playback into the child fragment
 * manager. A fragment recreated after its view model lost the handler removes itself and shows an
 * empty view.
 */
package app.blaze.internal

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import com.ixsafen.blazesdk.features.moments.container.compose.BlazeMomentsPlayerContainerComposeStateHandler

@StabilityInferred(parameters = 0)
internal class MomentsContainerFragment : Fragment() {

    /**
     * The view model is scoped to this fragment and holds the state handler across configuration
     * changes.
     */
    val viewModel: MomentsPlayerState by viewModels()

    /**
     * It is not set again when the system recreates the fragment, which is why onCreateView checks
     * isInitialized.
     */
    lateinit var stateHandlerArg: BlazeMomentsPlayerContainerComposeStateHandler

    /**
     * This is assigned only when a handler exists.
     */
    lateinit var momentsContainerRoot: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the fragment is being recreated. A retained view model still has
        // its handler, so only a recreation that lost it leads to removal.
        if (savedInstanceState != null && viewModel.stateHandler == null) {
            // Restored without a state handler, remove this fragment from the fragment manager
            runCatching {
                parentFragmentManager.beginTransaction()
                    .remove(this)
                    .commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Reading an unset lateinit property would throw, so the check is needed.
        if (::stateHandlerArg.isInitialized) {
            viewModel.stateHandler = stateHandlerArg
        }
        // Without a handler there is nothing to host, so a bare View is returned.
        if (viewModel.stateHandler == null) return View(requireContext())

        return FragmentContainerView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Deriving the id from the containerId hash gives the same container the same view id
            // after recreation. The !! holds because the null case returned above.
            id = "MomentContainerComposeFragment.ViewID-${viewModel.stateHandler!!.containerId}"
                .hashCode()
            setBackgroundColor(Color.TRANSPARENT)
            momentsContainerRoot = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Depends on onCreateView having set momentsContainerRoot and the handler; a missing
        // handler skips playback here.
        viewModel.stateHandler?.momentsPlayerContainer
            ?.startPlaying(childFragmentManager, momentsContainerRoot)
    }

}
