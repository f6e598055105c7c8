/*
 * Base fragment that inflates a view binding through the constructor-supplied inflater function
 * and clears it when the view is destroyed. Each lifecycle override wraps its work in a try block
 * and passes any Throwable to the SDK's global catcher instead of letting it propagate.
 */
package app.blaze.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ixsafen.blazesdk.shared.BlazeSDK

abstract class BindingFragment<B : ViewBinding>(
        val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> B
) : Fragment() {

    /**
     * Non-null only between a successful onCreateView and onDestroyView, so subclasses must
     * null-check it outside that window.
     */
    var binding: B? = null

    final override fun onAttach(context: Context) {
        try {
            super.onAttach(context)
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        try {
            // attachToParent is false because the fragment manager adds the returned root itself;
            // if inflation throws, null is returned.
            binding = bindingInflater(inflater, container, false)
            view = binding?.root
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
        return view
    }

    override fun onDestroyView() {
        try {
            binding = null
            super.onDestroyView()
        } catch (e: Throwable) {
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }
}
