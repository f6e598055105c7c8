/*
 * Pairs a root FragmentContainerView with a primary container behind the ViewBinding interface, so
 * callers can reach both views; getRoot always hands back the root field, never the primary
 * container.
 */
package app.blaze.internal;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {

    public final FragmentContainerView rootView;

    public final FragmentContainerView primaryContainer;

    public FragmentContainerBinding(FragmentContainerView rootView, FragmentContainerView primaryContainer) {
        this.rootView = rootView;
        this.primaryContainer = primaryContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
