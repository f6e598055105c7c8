/*
 * Holds typed references to the views of one moment item layout. bind looks up every required
 * child of the given root by resource ID in a fixed order. At the first ID it cannot find, it
 * throws with that ID's resource name. Otherwise it passes the found views to the constructor,
 * which stores them in final fields. getRoot exposes the outer layout.
 */
package app.blaze.internal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsafen.blazesdk.R;
import com.ixsafen.blazesdk.custom_views.BlazeExpandableAndScrollableTextView;
import com.ixsafen.blazesdk.custom_views.BlazeShadingEdgeLayout;
import com.ixsafen.blazesdk.custom_views.BlazeTextView;
import com.ixsafen.blazesdk.custom_views.BlazeTextWithIconButton;
import com.ixsafen.blazesdk.features.moments.players.ui.seekbar.BlazeDefaultTimeBar;

public final class MomentItemBinding implements ViewBinding {
    /**
     * When the binding comes from bind, rootLayout and containerLayout are the same
     * ConstraintLayout, because bind passes the root view for both.
     */
    public final ConstraintLayout rootLayout,
            containerLayout,
            interactionLayout;
    public final Guideline interactionHorizontalGuideline,
            interactionVerticalGuideline;
    public final Barrier momentFooterBarrier;
    public final View momentFooterGradient,
            momentHeaderGradient;
    public final Guideline momentHolderSafeAreaBottom,
            momentHolderSafeAreaTop;
    /**
     * Body text view, which ScrollFractionRunnable can scroll by a fraction of its overflow.
     */
    public final BlazeExpandableAndScrollableTextView momentsBodyTextView;
    public final BlazeShadingEdgeLayout momentsBodyTextViewShadingContainer;
    public final BlazeTextView momentsChip,
            momentsHeadingTextView,
            momentsLikesCount;
    public final BlazeTextWithIconButton momentsCtaButton;
    public final LinearLayout momentsIconsContainer;
    public final ImageView momentsLikeButton,
            momentsPlayPauseButton,
            momentsShareButton,
            previewImage;
    public final FrameLayout playerContainer;
    public final ProgressBar momentsProgressBar;
    public final BlazeDefaultTimeBar momentsSeekBar;

    /**
     * Stores each argument as given, with no null checks. The parameter order is not the field
     * declaration order: momentsCtaButton is the fourteenth argument, between momentsChip and
     * momentsHeadingTextView. Direct callers must follow this list, not the field list.
     */
    public MomentItemBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout, ConstraintLayout interactionLayout, Guideline interactionHorizontalGuideline, Guideline interactionVerticalGuideline, Barrier momentFooterBarrier, View momentFooterGradient, View momentHeaderGradient, Guideline momentHolderSafeAreaBottom, Guideline momentHolderSafeAreaTop, BlazeExpandableAndScrollableTextView momentsBodyTextView, BlazeShadingEdgeLayout momentsBodyTextViewShadingContainer, BlazeTextView momentsChip, BlazeTextWithIconButton momentsCtaButton, BlazeTextView momentsHeadingTextView, LinearLayout momentsIconsContainer, ImageView momentsLikeButton, BlazeTextView momentsLikesCount, ImageView momentsPlayPauseButton, ProgressBar momentsProgressBar, BlazeDefaultTimeBar momentsSeekBar, ImageView momentsShareButton, FrameLayout playerContainer, ImageView previewImage) {
         this.rootLayout = rootLayout;
         this.containerLayout = containerLayout;
         this.interactionLayout = interactionLayout;
         this.interactionHorizontalGuideline = interactionHorizontalGuideline;
         this.interactionVerticalGuideline = interactionVerticalGuideline;
         this.momentFooterBarrier = momentFooterBarrier;
         this.momentFooterGradient = momentFooterGradient;
         this.momentHeaderGradient = momentHeaderGradient;
         this.momentHolderSafeAreaBottom = momentHolderSafeAreaBottom;
         this.momentHolderSafeAreaTop = momentHolderSafeAreaTop;
         this.momentsBodyTextView = momentsBodyTextView;
         this.momentsBodyTextViewShadingContainer = momentsBodyTextViewShadingContainer;
         this.momentsChip = momentsChip;
         this.momentsCtaButton = momentsCtaButton;
         this.momentsHeadingTextView = momentsHeadingTextView;
         this.momentsIconsContainer = momentsIconsContainer;
         this.momentsLikeButton = momentsLikeButton;
         this.momentsLikesCount = momentsLikesCount;
         this.momentsPlayPauseButton = momentsPlayPauseButton;
         this.momentsProgressBar = momentsProgressBar;
         this.momentsSeekBar = momentsSeekBar;
         this.momentsShareButton = momentsShareButton;
         this.playerContainer = playerContainer;
         this.previewImage = previewImage;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Requires rootView to be a ConstraintLayout holding every looked-up ID among its descendants.
     * It returns a new binding on success. A missing ID ends in a NullPointerException naming it.
     * A root of another class ends in a ClassCastException once the first lookup succeeds.
     */
    public static MomentItemBinding bind(View rootView) {
        // Keeps the ID of the latest lookup, so the error after the block names exactly the view
        // that was absent.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. A full success
        // returns from inside the block, so the throw runs only when a view is missing.
        missingId: {
            id = R.id.blaze_extraSpaceBelowMomentHeaderBarrier;
            // findChildViewById searches the descendants of rootView and returns null if none
            // matches. The inferred generic type is cast at assignment, so a view with this ID but
            // a different class fails with ClassCastException rather than null.
            Space extraSpaceBelowMomentHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (extraSpaceBelowMomentHeaderBarrier == null) {
                break missingId;
            }

            // The cast comes after the first lookup. A wrong root type is reported only if that
            // first child exists; otherwise the missing-ID error wins.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.blaze_heading_text_space_top_for_barrier;
            Space headingTextSpaceTopForBarrier = ViewBindings.findChildViewById(rootView, id);
            if (headingTextSpaceTopForBarrier == null) {
                break missingId;
            }

            id = R.id.blaze_icons_space_top_for_barrier;
            Space iconsSpaceTopForBarrier = ViewBindings.findChildViewById(rootView, id);
            if (iconsSpaceTopForBarrier == null) {
                break missingId;
            }

            // The layout's interactionContainer ID is kept in the interactionLayout field.
            id = R.id.blaze_interactionContainer;
            ConstraintLayout interactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (interactionLayout == null) {
                break missingId;
            }

            id = R.id.blaze_interaction_horizontal_guideline;
            Guideline interactionHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (interactionHorizontalGuideline == null) {
                break missingId;
            }

            id = R.id.blaze_interaction_vertical_guideline;
            Guideline interactionVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
            if (interactionVerticalGuideline == null) {
                break missingId;
            }

            id = R.id.blaze_momentFooterBarrier;
            Barrier momentFooterBarrier = ViewBindings.findChildViewById(rootView, id);
            if (momentFooterBarrier == null) {
                break missingId;
            }

            id = R.id.blaze_momentFooterGradient;
            View momentFooterGradient = ViewBindings.findChildViewById(rootView, id);
            if (momentFooterGradient == null) {
                break missingId;
            }

            id = R.id.blaze_momentHeaderBarrier;
            Barrier momentHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (momentHeaderBarrier == null) {
                break missingId;
            }

            id = R.id.blaze_momentHeaderGradient;
            View momentHeaderGradient = ViewBindings.findChildViewById(rootView, id);
            if (momentHeaderGradient == null) {
                break missingId;
            }

            id = R.id.blaze_momentHolderSafeAreaBottom;
            Guideline momentHolderSafeAreaBottom = ViewBindings.findChildViewById(rootView, id);
            if (momentHolderSafeAreaBottom == null) {
                break missingId;
            }

            id = R.id.blaze_momentHolderSafeAreaTop;
            Guideline momentHolderSafeAreaTop = ViewBindings.findChildViewById(rootView, id);
            if (momentHolderSafeAreaTop == null) {
                break missingId;
            }

            // The body text view and its shading container are looked up separately; bind does not
            // check that one contains the other.
            id = R.id.blaze_momentsBodyTextView;
            BlazeExpandableAndScrollableTextView momentsBodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (momentsBodyTextView == null) {
                break missingId;
            }

            id = R.id.blaze_momentsBodyTextViewShadingContainer;
            BlazeShadingEdgeLayout momentsBodyTextViewShadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (momentsBodyTextViewShadingContainer == null) {
                break missingId;
            }

            id = R.id.blaze_momentsChip;
            BlazeTextView momentsChip = ViewBindings.findChildViewById(rootView, id);
            if (momentsChip == null) {
                break missingId;
            }

            id = R.id.blaze_momentsCollectionTitle;
            BlazeTextView momentsCollectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (momentsCollectionTitle == null) {
                break missingId;
            }

            // The view found under the momentsCta ID becomes the momentsCtaButton field.
            id = R.id.blaze_momentsCta;
            BlazeTextWithIconButton momentsCta = ViewBindings.findChildViewById(rootView, id);
            if (momentsCta == null) {
                break missingId;
            }

            id = R.id.blaze_momentsHeadingTextView;
            BlazeTextView momentsHeadingTextView = ViewBindings.findChildViewById(rootView, id);
            if (momentsHeadingTextView == null) {
                break missingId;
            }

            id = R.id.blaze_momentsIconsContainer;
            LinearLayout momentsIconsContainer = ViewBindings.findChildViewById(rootView, id);
            if (momentsIconsContainer == null) {
                break missingId;
            }

            id = R.id.blaze_momentsLikeButton;
            ImageView momentsLikeButton = ViewBindings.findChildViewById(rootView, id);
            if (momentsLikeButton == null) {
                break missingId;
            }

            id = R.id.blaze_momentsLikesCount;
            BlazeTextView momentsLikesCount = ViewBindings.findChildViewById(rootView, id);
            if (momentsLikesCount == null) {
                break missingId;
            }

            // The view found under the momentsPlayPause ID becomes momentsPlayPauseButton.
            id = R.id.blaze_momentsPlayPause;
            ImageView momentsPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (momentsPlayPause == null) {
                break missingId;
            }

            id = R.id.blaze_momentsProgressbar;
            ProgressBar momentsProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (momentsProgressbar == null) {
                break missingId;
            }

            // Must be a BlazeDefaultTimeBar; a plain seek bar with this ID fails the cast.
            id = R.id.blaze_momentsSeekBar;
            BlazeDefaultTimeBar momentsSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (momentsSeekBar == null) {
                break missingId;
            }

            id = R.id.blaze_momentsShareButton;
            ImageView momentsShareButton = ViewBindings.findChildViewById(rootView, id);
            if (momentsShareButton == null) {
                break missingId;
            }

            id = R.id.blaze_player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            // Last lookup. If only the preview image is missing, the error names
            // blaze_preview_image after every earlier check has passed.
            id = R.id.blaze_preview_image;
            ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            // The arguments follow the constructor's order. The root view fills both the
            // rootLayout and containerLayout slots.
            return new MomentItemBinding(rootLayout, rootLayout, interactionLayout,
                    interactionHorizontalGuideline, interactionVerticalGuideline,
                    momentFooterBarrier, momentFooterGradient, momentHeaderGradient,
                    momentHolderSafeAreaBottom, momentHolderSafeAreaTop, momentsBodyTextView,
                    momentsBodyTextViewShadingContainer, momentsChip, momentsCta,
                    momentsHeadingTextView, momentsIconsContainer, momentsLikeButton, momentsLikesCount,
                    momentsPlayPause, momentsProgressbar, momentsSeekBar, momentsShareButton,
                    playerContainer, previewImage);
        }
        // getResourceName turns the numeric ID into its package-qualified name, such as one ending
        // in id/blaze_momentsChip when the chip is absent. It throws Resources.NotFoundException
        // if the ID is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a layout lacking a required view must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
