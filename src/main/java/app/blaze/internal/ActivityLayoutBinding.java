/*
 * Holds direct references to an activity layout's root coordinator layout and its fragment
 * container, so callers reach both views without lookups; getRoot hands back the coordinator as
 * the layout's root.
 */
package app.blaze.internal;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityLayoutBinding implements ViewBinding {
    public final FragmentContainerView container;
    public final CoordinatorLayout rootView;

    public ActivityLayoutBinding(CoordinatorLayout coordinatorLayout, FragmentContainerView fragmentContainerView) {
        this.rootView = coordinatorLayout;
        this.container = fragmentContainerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
