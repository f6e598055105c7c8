/*
 * Inflates the moments player layout and binds its required child views into a PagerBinding. Each
 * child is looked up by id in a fixed order. If any child is missing, inflation fails with an
 * error naming that child. The object is used as a three-argument function, so callers pass it
 * wherever such an inflater function is expected.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.first_time_slide.ui.FirstTimeSlideCustomView

object MomentsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PagerBinding {
    override fun invoke(
        token: LayoutInflater,
        holder: ViewGroup?,
        attached: Boolean,
    ): PagerBinding {
        // Inflation never attaches through the inflater; attaching happens in the next step, so
        // the view is added to the holder before the children are checked.
        val view = token.inflate(R.layout.blaze_layout_moments, holder, false)
        if (attached) {
            // With attached true the holder must be non-null, or this throws. If a child is
            // missing later, the view stays added to the holder even though an exception follows.
            holder!!.addView(view)
        }
        // The layout root must be a ConstraintLayout; any other root type fails here with a
        // ClassCastException.
        val layoutMoments = view as ConstraintLayout
        // id of the view being looked up, reported when it is missing
        var missingId = R.id.blaze_momentFragmentSafeAreaBottom
        // Each step sets missingId before its lookup, so when a lookup returns null the whole
        // block yields null and missingId still names that view. Example: if the close button is
        // absent, the first three lookups succeed, missingId becomes blaze_momentsCloseButton, and
        // that name goes into the error. The order of the lookups decides which missing view gets
        // reported when several are absent.
        val binding = run {
            val safeAreaBottom = ViewBindings.findChildViewById<Guideline>(view, missingId)
            if (safeAreaBottom != null) {
                missingId = R.id.blaze_momentFragmentSafeAreaTop
                val safeAreaTop = ViewBindings.findChildViewById<Guideline>(view, missingId)
                if (safeAreaTop != null) {
                    missingId = R.id.blaze_momentsBlockUserInteraction
                    val blockUserInteraction = ViewBindings.findChildViewById<View>(view, missingId)
                    if (blockUserInteraction != null) {
                        missingId = R.id.blaze_momentsCloseButton
                        val momentsCloseButton = ViewBindings.findChildViewById<ImageView>(view, missingId)
                        if (momentsCloseButton != null) {
                            missingId = R.id.blaze_momentsFirstTimeSlide
                            val momentsFirstTimeSlide = ViewBindings.findChildViewById<FirstTimeSlideCustomView>(view, missingId)
                            if (momentsFirstTimeSlide != null) {
                                missingId = R.id.blaze_momentsSoundButton
                                val momentsSoundButton = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                if (momentsSoundButton != null) {
                                    missingId = R.id.blaze_momentsViewPager
                                    val momentsViewPager = ViewBindings.findChildViewById<ViewPager2>(view, missingId)
                                    if (momentsViewPager != null) {
                                        missingId = R.id.blaze_player_container_mockup
                                        val blazePlayerContainerMockup = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (blazePlayerContainerMockup != null) {
                                            // Reached only when all eight lookups found their
                                            // view.
                                            PagerBinding(
                                                rootView = layoutMoments,
                                                blazeMomentFragmentSafeAreaBottom = safeAreaBottom,
                                                blazeMomentFragmentSafeAreaTop = safeAreaTop,
                                                blazeMomentsBlockUserInteraction = blockUserInteraction,
                                                blazeMomentsCloseButton = momentsCloseButton,
                                                blazeMomentsFirstTimeSlide = momentsFirstTimeSlide,
                                                blazeMomentsSoundButton = momentsSoundButton,
                                                blazeMomentsViewPager = momentsViewPager,
                                                blazePlayerContainerMockup = blazePlayerContainerMockup
                                            )
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        return binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
