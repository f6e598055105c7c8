package app.blaze.internal;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that:
 * - Receives page lists emitted through a Flow.
 * - Submits each non-empty list to the page adapter.
 * - The first time, moves the pager to the view model's start page and shows it.
 */
public final class PageQueueCollector implements FlowCollector {
    public final PagerHost this$0;

    public PageQueueCollector(PagerHost pagerHost) {
        this.this$0 = pagerHost;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        // Empty lists are dropped entirely, so the pager stays hidden and unpositioned until the
        // first non-empty list arrives.
        if (!list.isEmpty()) {
            ListAdapter pageAdapter = this.this$0.pageAdapter;
            if (pageAdapter != null) {
                pageAdapter.submitList(list);
            }
            if (!this.this$0.viewReady) {
                PagerBinding binding = (PagerBinding) this.this$0.binding;
                if (binding != null) {
                    int mockPage = this.this$0.getPlayerViewModel().mockPage;
                    ViewPager2 viewPager2 = binding.viewPager;
                    // Passing false jumps straight to the start page with no scroll animation.
                    viewPager2.setCurrentItem(mockPage, false);
                    ViewUtilsKt.show(viewPager2);
                }
                // This is set even when binding is null, so positioning is attempted at most once.
                this.this$0.viewReady = true;
            }
        }
        return Unit.INSTANCE;
    }
}
