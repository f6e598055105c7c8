/*
 * Inflates the stories fragment layout and binds its required child views. If a view is missing,
 * it throws an error that names the first one it could not find.
 */
package app.blaze.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.first_time_slide.ui.FirstTimeSlideCustomView

public object StoriesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> StoriesBinding {
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): StoriesBinding {
    // Inflates unattached so the view can be added by hand. The parent, when given, still supplies
    // the layout params.
    val view = inflater.inflate(R.layout.blaze_layout_fragment_stories, parent, false)
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent!!.addView(view)
    }
    val root = view as ConstraintLayout
    // Holds the id of the view currently being looked up, reported if it is missing
    var id = R.id.blaze_player_container_mockup
    // Each lookup sets id first, so the error names the first view that is missing. For example,
    // if the view pager is absent, the error reports blaze_storiesViewPager.
    val playerContainerMockup = ViewBindings.findChildViewById<View>(view, id)
    if (playerContainerMockup != null) {
      id = R.id.blaze_storiesBlockUserInteraction
      val blockUserInteraction = ViewBindings.findChildViewById<View>(view, id)
      if (blockUserInteraction != null) {
        id = R.id.blaze_storiesFirstTimeSlide
        val firstTimeSlide = ViewBindings.findChildViewById<FirstTimeSlideCustomView>(view, id)
        if (firstTimeSlide != null) {
          id = R.id.blaze_storiesViewPager
          val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
          if (viewPager != null) {
            id = R.id.blaze_viewPagerCoordinatorLayoutContainer
            // The coordinator container must exist, but it is not stored in the binding.
            if (ViewBindings.findChildViewById<CoordinatorLayout>(view, id) != null) {
              return StoriesBinding(root, playerContainerMockup, blockUserInteraction, firstTimeSlide, viewPager)
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
