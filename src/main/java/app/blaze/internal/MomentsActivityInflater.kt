/*
 * Inflates the moments activity layout without a parent and wraps its root view as a
 * FragmentContainerBinding.
 */
package app.blaze.internal

import android.view.LayoutInflater
import androidx.fragment.app.FragmentContainerView
import com.ixsafen.blazesdk.R

object MomentsActivityInflater : ((LayoutInflater) -> FragmentContainerBinding) {
    override fun invoke(layoutInflater: LayoutInflater): FragmentContainerBinding {
        // The root must be a FragmentContainerView or the cast throws; the same view fills both
        // binding arguments.
        return (layoutInflater.inflate(
            R.layout.blaze_layout_activity_moments,
            null,
            false,
        ) ?: throw NullPointerException("rootView"))
            .let { it as FragmentContainerView }.let { FragmentContainerBinding(it, it) }
    }
}
