/*
 * Binds one playable item, either an image or a video, into a list item holder. It loads the
 * preview image and styles the gradients, buttons, CTA, ad chip, heading, body text and seek bar
 * from a player style. It positions the bottom components through ConstraintSet passes on the
 * item's root layout. Some of those passes read measured view bounds, so they run at once when the
 * root is already laid out, or else from a one-shot layout listener. The holder also owns a
 * percentage-placed interaction web view, moves a shared player view between holders and reflects
 * play/pause and like state. momentData should be set before the constraint, text and player
 * helpers run, because they return early or capture it when it is null.
 */
package app.blaze.internal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.media3.common.util.Assertions
import androidx.recyclerview.widget.RecyclerView
import app.blaze.layout.setMarginEndCompat
import app.blaze.layout.setMarginStartCompat
import app.html.HtmlTagHandler
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazePlayerDisplayMode
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerBodyTextStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerButtonStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaIconStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaStyle.BlazeCTAHorizontalAlignment
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerCtaStyle.BlazeCTAPositioning
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerFooterGradientStyle.BlazeEndPositioning
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerHeadingTextStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerSeekBarStyle
import com.ixsafen.blazesdk.style.players.moments.BlazeMomentsPlayerStyle
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Holder for one item; binding gives every child view, listener receives CTA and like clicks, and
 * playerConfig (nullable) supplies safe-area insets, the base display mode and the activity used
 * for the tablet check.
 */
class MomentsViewHolder(
    val binding: MomentItemBinding,
    val listener: MomentClickListener,
    val playerConfig: MomentsPlayerContext?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Item currently bound; the constraint helpers, attachPlayerView, updatePlayPauseState,
     * showInteraction and bindHeadingAndBody all read it, and most of them do nothing or fall back
     * when it is null.
     */
    var momentData: PlayableItem? = null

    /**
     * Created once per holder in init and reused for every interaction shown in this holder; its
     * position and size come only from applyInteractionLayout.
     */
    val interactionView: InteractionWebView

    // Single listener instance for current seek bar style; remove before adding new one
    var _tmpScrubberListener: ScrubberListener? = null

    companion object {
        val DEFAULT_INDEX = 0

        /**
         * Shows the preview image and loads the image of the playable's content into it.
         */
        fun loadPreviewImage(binding: MomentItemBinding, playable: PlayableItem) {
            // The preview image is made visible before loading, so it covers the player area until
            // something hides it again; attachPlayerView shows it on the holder the player view
            // leaves.
            val previewImage = binding.blazePreviewImage
            previewImage.show()

            // The exhaustive when picks the image source: image items use their own URL, video
            // items use their loading image, and empty content passes null to the loader.
            val imageUrl = when (val content = playable.content) {
                is ImageSource -> content.urlString
                is VideoContent -> content.loadingImageUrl
                is EmptyContent -> null
            }
            // Uses the preview cache strategy for every content type, including the null URL of
            // empty content.
            binding.blazePreviewImage.loadAndCacheImage(imageUrl, cacheStrategy = ImageCacheStrategy.PREVIEW)
        }

        /**
         * Constrains the CTA, the body text and the icons once the layout is measured,
         * anchoring them to the player or to the safe area depending on which ends higher.
         */
        fun constrainCtaPosition(
            holder: MomentsViewHolder,
            constraintSet: ConstraintSet,
            style: BlazeMomentsPlayerStyle,
            hasCta: Boolean
        ) {
            // Works on a holder and a caller-owned ConstraintSet; the caller clones the root
            // before this call and applies the set afterwards, so nothing here changes the views
            // directly.
            val binding = holder.binding
            // With no bound item there is nothing to position, and the set is left exactly as the
            // caller cloned it.
            val moment = holder.momentData ?: return

            val isSeekBarShown = isSeekBarShown(moment, style)
            val bottomMargin = binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
            val ctaTopMargin = binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_top_margin)
            val playerContainer = binding.playerContainer

            // Seek bar exists and overlaps with player container
            if (isSeekBarShown && binding.momentsSeekBar.top <= playerContainer.bottom) {
                holder.constrainBottomComponents(constraintSet, style, hasCta)
                return
            }

            val shadingContainer = binding.momentsBodyTextViewShadingContainer
            val iconsContainer = binding.momentsIconsContainer
            val ctaPosition = style.cta.layoutPositioning

            if (hasCta) {
                val ctaButton = binding.momentsCtaButton
                // Picks whichever of the safe-area guideline and the player ends higher on screen.
                // For example, a safe-area bottom of 1800 px and a player bottom of 1900 px anchor
                // the CTA to the safe area; with equal bottoms the player wins.
                val anchorView = binding.momentHolderSafeAreaBottom.let { safeArea ->
                    if (safeArea.bottom < playerContainer.bottom) safeArea.id else playerContainer.id
                }
                // The CTA bottom sits on the chosen anchor with the standard bottom margin, and
                // the body text shading container is chained above the CTA.
                constraintSet.connect(ctaButton.id, ConstraintSet.BOTTOM, anchorView, ConstraintSet.BOTTOM, bottomMargin)
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)

                when (ctaPosition) {
                    // The CTA spans under the icons, so the icons sit above it and its end side is
                    // aligned to the player end.
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX -> {
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)
                        holder.constrainCtaHorizontal(constraintSet, style, playerContainer.id, ConstraintSet.END)
                    }
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // Icons and CTA share a bottom edge with zero margin, and the CTA end is
                        // tied to the icons' start so the two sit side by side.
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.BOTTOM, 0)
                        holder.constrainCtaHorizontal(constraintSet, style, iconsContainer.id, ConstraintSet.START)
                    }
                    else -> {}
                }
            } else {
                // no CTA
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, binding.momentsSeekBar.id, ConstraintSet.TOP, bottomMargin)

                when (ctaPosition) {
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX,
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // With no CTA both positioning modes put the icons on the player bottom,
                        // and the CTA horizontal constraint is still set to the player end for the
                        // hidden button.
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, playerContainer.id, ConstraintSet.BOTTOM, bottomMargin)
                        holder.constrainCtaHorizontal(constraintSet, style, playerContainer.id, ConstraintSet.END)
                    }
                    else -> {}
                }
            }
        }

        /**
         * True only for video content whose style has the seek bar visible and at least one of the
         * playing or paused states visible; a null style or any missing flag counts as false, so
         * image and empty items never show it.
         */
        fun isSeekBarShown(v: PlayableItem, style: BlazeMomentsPlayerStyle?): Boolean {
            val isVideoContent = v.content is VideoContent
            val isSeekVisible = style?.seekBar?.isVisible ?: false
            val isInPlayingState = style?.seekBar?.playingState?.isVisible ?: false
            val isInPausedState = style?.seekBar?.pausedState?.isVisible ?: false
            return isVideoContent && isSeekVisible && (isInPlayingState || isInPausedState)
        }
    }

    init {
        // The application context is used for the web view, so it does not hold the activity that
        // hosts the list.
        val appContext = binding.root.context.applicationContext
        // A generated id is required because ConstraintSet addresses views by id and this view is
        // not declared in the layout.
        interactionView = InteractionWebView(appContext).apply {
            id = View.generateViewId()
        }
        // Zero width and height mean match-constraint in ConstraintLayout, so the real size comes
        // from the percent width and height set in applyInteractionLayout.
        binding.interactionLayout.addView(interactionView, ConstraintLayout.LayoutParams(0, 0))
        ConstraintSet().apply {
            clone(binding.interactionLayout)
            // Start and top are tied to the two guidelines; moving the guideline percentages later
            // moves the web view without touching its own constraints.
            connect(interactionView.id, ConstraintSet.START, binding.interactionVerticalGuideline.id, ConstraintSet.START)
            connect(interactionView.id, ConstraintSet.TOP, binding.interactionHorizontalGuideline.id, ConstraintSet.TOP)
            applyTo(binding.interactionLayout)
        }

        // Apply the safe area insets to the top and bottom guidelines
        playerConfig?.emptyInsets?.let {
            // The top guideline is offset from the top by the top inset and the bottom one from
            // the bottom by the bottom inset; when playerConfig or its insets are null the
            // guidelines keep their layout values.
            binding.momentHolderSafeAreaTop.setGuidelineBegin(it.top)
            binding.momentHolderSafeAreaBottom.setGuidelineEnd(it.bottom)
        }
    }

    /**
     * Applies the player style to the gradients, the buttons, the CTA and the ad chip.
     */
    fun applyStyle(v: PlayableItem, layout: BlazeMomentsPlayerStyle?) {
        // A null style leaves every styled view as it was from the previous binding.
        if (layout == null) return
        with(binding) {
            val headerGradient = layout.headerGradient
            blazeMomentHeaderGradient.apply {
                // The gradient colors are only set when it is visible, but visibility is updated
                // in both cases, so hiding a gradient keeps its old colors.
                if (headerGradient.isVisible) {
                    applyGradient(
                        listOf(
                            headerGradient.startColor,
                            headerGradient.endColor,
                            headerGradient.endColor
                        )
                    )
                }
                setVisible(headerGradient.isVisible)
            }
            val footerGradient = layout.footerGradient
            blazeMomentFooterGradient.apply {
                if (footerGradient.isVisible) {
                    // The end color is passed twice, as in the header gradient, giving a
                    // three-stop list.
                    applyGradient(
                        listOf(
                            footerGradient.startColor,
                            footerGradient.endColor,
                            footerGradient.endColor
                        )
                    )
                }
                setVisible(footerGradient.isVisible)
            }

            // Button appearance depends on both its style and the item type, so it is reapplied on
            // every bind.
            blazeMomentsShareButton.setPlayerButtonUi(
                buttonStyle = layout.buttons.share,
                playableType = v.type
            )

            // CTA text, font, corner radius and colors
            val ctaStyle = layout.cta
            val ctaData = v.cta
            // The CTA counts as present only when the CTA subtitle is non-blank; this flag drives
            // every visibility and positioning call below, and the same subtitle is the button
            // text.
            val isVisible = !ctaData?.subtitle.isNullOrBlank()
            val title = ctaData?.subtitle

            momentsCtaButton.apply {
                setText(title)
                setTextSize(ctaStyle.textSize)
                setTypefaceFromResource(ctaStyle.fontResId)
                // Corner radius comes from the style in dp and is converted to pixels.
                setRadius(layout.cta.cornerRadius.toPx)
                // Colors are only touched when the item has CTA data; otherwise the button keeps
                // the colors from whatever was bound before.
                if (ctaData != null) {
                    try {
                        val colorString = ctaData.url
                        // White is the fallback, kept when the string has a length other than 6 or
                        // 8 after trimming, or when parsing throws.
                        var backgroundColor = Color.parseColor("#FFFFFF")
                        try {
                            // RRGGBB gets an opaque alpha, RRGGBBAA is moved to AARRGGBB
                            val hex = colorString.trim().trimStart('#')
                            val argb = when (hex.length) {
                                6 -> "FF$hex"
                                // Example: "#11223344" trims to "11223344", its last two digits
                                // move to the front to give "44112233", and that is parsed as
                                // alpha 0x44 with red 0x11, green 0x22 and blue 0x33. "#112233"
                                // becomes "FF112233", fully opaque.
                                8 -> hex.takeLast(2) + hex.dropLast(2)
                                else -> null
                            }
                            if (argb != null) {
                                backgroundColor = Color.parseColor("#$argb")
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                        setCardBackgroundColor(backgroundColor)
                    } catch (e: Exception) {
                        Log.e("Color exception - background", ctaData.url)
                    }
                    try {
                        val colorString = ctaData.text
                        // Black is the fallback text color, kept under the same length and parse
                        // rules as the background.
                        var textColor = Color.parseColor("#000000")
                        try {
                            // RRGGBB gets an opaque alpha, RRGGBBAA is moved to AARRGGBB
                            val hex = colorString.trim().trimStart('#')
                            val argb = when (hex.length) {
                                6 -> "FF$hex"
                                8 -> hex.takeLast(2) + hex.dropLast(2)
                                else -> null
                            }
                            if (argb != null) {
                                textColor = Color.parseColor("#$argb")
                            }
                        } catch (e: IllegalArgumentException) {
                        }
                        setTextColor(textColor)
                    } catch (e: Exception) {
                        // Only failures outside the inner parse, such as one thrown by the view
                        // setters, reach this log.
                        Log.e("Color exception - text, ", ctaData.text)
                    }
                }

                // CTA icon and its tint, falling back to the CTA text color
                ctaStyle.icon?.let { iconStyle ->
                    when (iconStyle.iconPositioning) {
                        BlazeMomentsPlayerCtaIconStyle.BlazeIconPositioning.START -> {
                            // Only the start position sets a drawable; any other icon position
                            // leaves the button's drawables unchanged.
                            setDrawableStart(iconStyle.iconResId)
                            val iconTint = iconStyle.iconTint
                            // An explicit tint in the style wins; otherwise the same string used
                            // for the text color is parsed by ColorParser and applied only if it
                            // yields a color.
                            if (iconTint != null) {
                                setDrawableStartTintColor(iconTint)
                            } else if (ctaData != null) {
                                try {
                                    ColorParser.rgbaToColorInt(ctaData.text)?.let { color ->
                                        setDrawableStartTintColor(color)
                                    }
                                } catch (e: Exception) {
                                    Log.e("Color exception - text, ", ctaData.text)
                                }
                            }
                        }
                        else -> {}
                    }
                }

                // The click handler reads the CTA action at click time and does nothing when the
                // item has no CTA or no action.
                setOnClickListener {
                    val action = v.cta?.action ?: return@setOnClickListener
                    listener.onCtaClicked(v, action)
                }
            }

            // Position the bottom components; matched by declaration order of the alignment constants
            when (layout.bottomComponentsAlignment.ordinal) {
                // This alignment positions everything in one pass without measuring, using the
                // seek bar and safe area as anchors.
                0 -> {
                    ConstraintSet().apply {
                        clone(root)
                        // Height is set in pixels from the style before the width and the vertical
                        // chain are built, so both live in the same cloned set.
                        constrainHeight(momentsCtaButton.id, layout.cta.height.toPx)
                        constrainCtaWidth(this, layout)
                        constrainBottomComponents(this, layout, isVisible)
                        setCtaVisibility(this, isVisible)
                        applyTo(root)
                    }
                }

                1 -> {
                    ConstraintSet().apply {
                        clone(root)
                        constrainHeight(momentsCtaButton.id, layout.cta.height.toPx)
                        constrainCtaWidth(this, layout)
                        // The CTA is laid out but INVISIBLE, which keeps its space, unlike GONE;
                        // the second pass then reads real bounds before the final visibility is
                        // set.
                        setVisibility(momentsCtaButton.id, View.INVISIBLE)
                        applyTo(root)
                    }

                    // When the root is already laid out with no pending layout, the measured
                    // positions can be read at once; otherwise the second pass waits for the next
                    // layout.
                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        ConstraintSet().apply {
                            clone(root)
                            constrainCtaPosition(this@MomentsViewHolder, this, layout, isVisible)
                            setCtaVisibility(this, isVisible)
                            applyTo(root)
                        }
                    } else {
                        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // The listener removes itself first, so the applyTo below, which
                                // triggers another layout, does not run this pass again.
                                view.removeOnLayoutChangeListener(this)
                                ConstraintSet().apply {
                                    clone(root)
                                    constrainCtaPosition(this@MomentsViewHolder, this, layout, isVisible)
                                    setCtaVisibility(this, isVisible)
                                    applyTo(root)
                                }
                            }
                        })
                    }
                }

                // This alignment first places the components with the seek bar-based layout,
                // measures, then checks whether the CTA fits below the player.
                2 -> {
                    val bottomMargin = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
                    // The extra margin is the room required between the player bottom and the CTA
                    // top before the CTA counts as fitting below the player.
                    val fitTopMarginExtra = root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_fit_top_margin_extra)

                    ConstraintSet().apply {
                        clone(root)
                        constrainHeight(momentsCtaButton.id, layout.cta.height.toPx)
                        constrainCtaWidth(this, layout)
                        constrainBottomComponents(this, layout, isVisible)
                        setVisibility(momentsCtaButton.id, View.INVISIBLE)
                        applyTo(root)
                    }

                    if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                        ConstraintSet().apply {
                            clone(root)
                            // Example: a player bottom of 1600 px, an extra margin of 24 px and a
                            // CTA top of 1630 px give 1630 >= 1624, so the icons and body text
                            // move onto the player bottom and the CTA stays below. A CTA top of
                            // 1610 px falls back to constrainCtaPosition.
                            if (momentsCtaButton.top >= playerContainer.bottom + fitTopMarginExtra) {
                                connect(momentsIconsContainer.id, ConstraintSet.BOTTOM, playerContainer.id, ConstraintSet.BOTTOM, bottomMargin)
                                connect(momentsBodyTextViewShadingContainer.id, ConstraintSet.BOTTOM, playerContainer.id, ConstraintSet.BOTTOM, bottomMargin)
                                constrainCtaHorizontal(this, layout, playerContainer.id, ConstraintSet.END)
                            } else {
                                constrainCtaPosition(this@MomentsViewHolder, this, layout, isVisible)
                            }
                            setCtaVisibility(this, isVisible)
                            applyTo(root)
                        }
                    } else {
                        root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                            ) {
                                // Same one-shot rule as the other deferred pass: detach before
                                // applying so the relayout does not re-enter.
                                view.removeOnLayoutChangeListener(this)
                                ConstraintSet().apply {
                                    clone(root)
                                    // Repeats the fit check with bounds measured by the layout
                                    // that triggered this listener.
                                    if (momentsCtaButton.top >= playerContainer.bottom + fitTopMarginExtra) {
                                        connect(momentsIconsContainer.id, ConstraintSet.BOTTOM, playerContainer.id, ConstraintSet.BOTTOM, bottomMargin)
                                        connect(momentsBodyTextViewShadingContainer.id, ConstraintSet.BOTTOM, playerContainer.id, ConstraintSet.BOTTOM, bottomMargin)
                                        constrainCtaHorizontal(this, layout, playerContainer.id, ConstraintSet.END)
                                    } else {
                                        constrainCtaPosition(this@MomentsViewHolder, this, layout, isVisible)
                                    }
                                    setCtaVisibility(this, isVisible)
                                    applyTo(root)
                                }
                            }
                        })
                    }
                }
            }

            // Ad chip, only for ad items
            val isAd = v.type is AdItem
            val adChipStyle = if (isAd) layout.chips.ad else null
            val identifierChip = blazeMomentsChip
            if (isAd && adChipStyle != null && adChipStyle.isVisible) {
                identifierChip.apply {
                    val adChipColor = adChipStyle.backgroundColor
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // Eight values give x and y radii in pixels for each of the four corners,
                        // all 32.
                        cornerRadii = floatArrayOf(32f, 32f, 32f, 32f, 32f, 32f, 32f, 32f)
                        // Without a background color the new drawable gets no fill color.
                        if (adChipColor != null) {
                            setColor(adChipColor)
                        }
                        // A zero-width stroke draws no border.
                        setStroke(0, 0)
                    }
                    text = adChipStyle.text
                    setTextColor(adChipStyle.textColor)
                    // Padding is given in dp per side by the style and converted to pixels.
                    setPadding(
                        adChipStyle.padding.start.toPx,
                        adChipStyle.padding.top.toPx,
                        adChipStyle.padding.end.toPx,
                        adChipStyle.padding.bottom.toPx
                    )
                    show()
                }
            } else {
                identifierChip.hide()
            }

            // The play button is restyled on every bind; its visibility is controlled separately
            // by updatePlayPauseState.
            blazeMomentsPlayPause.setPlayerButtonUi(
                buttonStyle = layout.buttons.play,
                playableType = v.type
            )
        }
    }

    /**
     * Constrains the bottom components basing on the style, CTA visibility, and the seekbar visibility
     */
    fun constrainBottomComponents(constraintSet: ConstraintSet, layout: BlazeMomentsPlayerStyle, hasCta: Boolean) {
        // Returns without touching the set when no item is bound, because seek bar visibility
        // depends on the item's content.
        val v = momentData ?: return
        // The four branches below cover every combination of seek bar shown and CTA present.
        val isSeekBarShown = isSeekBarShown(v, layout)
        // Three margins are read from dimension resources in pixels: a bottom margin against
        // anchors, a margin above the seek bar and a margin above the CTA.
        val bottomMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_bottom_components_bottom_margin)
        val seekBarTopMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_progress_top_margin)
        val ctaTopMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.blaze_moments_cta_top_margin)

        val playerContainer = binding.playerContainer
        val shadingContainer = binding.momentsBodyTextViewShadingContainer
        val seekBar = binding.momentsSeekBar
        val iconsContainer = binding.momentsIconsContainer
        val ctaButton = binding.momentsCtaButton
        val ctaPosition = layout.cta.layoutPositioning

        when {
            isSeekBarShown && hasCta -> {
                // CTA sits above the seek bar, the body text above the CTA
                constraintSet.connect(ctaButton.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, seekBarTopMargin)
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)

                when (ctaPosition) {
                    // The CTA runs under the icons, so its end can extend to the player end.
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX -> {
                        // Icons above the CTA
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)
                        constrainCtaHorizontal(constraintSet, layout, playerContainer.id, ConstraintSet.END)
                    }
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // Icons bottom aligned with the CTA bottom
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.BOTTOM, 0)
                        // The CTA end is anchored to the icons' start, so it stops where the icons
                        // begin.
                        constrainCtaHorizontal(constraintSet, layout, iconsContainer.id, ConstraintSet.START)
                    }
                    else -> {}
                }
            }

            isSeekBarShown && !hasCta -> {
                // Body text above the seek bar
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, seekBarTopMargin)

                when (ctaPosition) {
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX,
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // Icons above the seek bar
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, seekBarTopMargin)
                        // No CTA is shown, but its horizontal constraint is still refreshed
                        // against the player end.
                        constrainCtaHorizontal(constraintSet, layout, playerContainer.id, ConstraintSet.END)
                    }
                    else -> {}
                }
            }

            !isSeekBarShown && !hasCta -> {
                // Without a seek bar or a CTA the icons rest on the safe-area bottom guideline.
                val safeAreaBottom = binding.momentHolderSafeAreaBottom
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, seekBar.id, ConstraintSet.TOP, seekBarTopMargin)
                constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, safeAreaBottom.id, ConstraintSet.BOTTOM, bottomMargin)

                when (ctaPosition) {
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX,
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // Icons at the bottom of the safe area
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, safeAreaBottom.id, ConstraintSet.BOTTOM, bottomMargin)
                        constrainCtaHorizontal(constraintSet, layout, playerContainer.id, ConstraintSet.END)
                    }
                    else -> {}
                }
            }

            else -> {
                // The remaining case, a CTA without a seek bar, anchors the CTA to the safe-area
                // bottom.
                val safeAreaBottom = binding.momentHolderSafeAreaBottom
                // CTA at the bottom of the safe area, the body text above the CTA
                constraintSet.connect(ctaButton.id, ConstraintSet.BOTTOM, safeAreaBottom.id, ConstraintSet.BOTTOM, bottomMargin)
                constraintSet.connect(shadingContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)

                when (ctaPosition) {
                    BlazeCTAPositioning.CTA_BELLOW_BOTTOM_BUTTONS_BOX -> {
                        // Icons above the CTA
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.TOP, ctaTopMargin)
                        constrainCtaHorizontal(constraintSet, layout, playerContainer.id, ConstraintSet.END)
                    }
                    BlazeCTAPositioning.CTA_NEXT_TO_BOTTOM_BUTTONS_BOX -> {
                        // Icons bottom aligned with the CTA bottom
                        constraintSet.connect(iconsContainer.id, ConstraintSet.BOTTOM, ctaButton.id, ConstraintSet.BOTTOM, 0)
                        constrainCtaHorizontal(constraintSet, layout, iconsContainer.id, ConstraintSet.START)
                    }
                    else -> {}
                }
            }
        }
    }

    fun constrainCtaWidth(constraintSet: ConstraintSet, layout: BlazeMomentsPlayerStyle) {
        // A width from the style is a dp value and becomes a fixed pixel width.
        val width = layout.cta.width

        binding.momentsCtaButton.apply {
            width?.let {
                constraintSet.constrainWidth(this.id, it.toPx)
            } ?: run {
                // With no fixed width, start, center and end alignments wrap the button's content;
                // any other alignment keeps the width already in the set.
                when (layout.cta.horizontalAlignment) {
                    BlazeCTAHorizontalAlignment.START,
                    BlazeCTAHorizontalAlignment.CENTER,
                    BlazeCTAHorizontalAlignment.END -> {
                        constraintSet.constrainWidth(this.id, ConstraintSet.WRAP_CONTENT)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Constrains the CTA end side to the given container side according to the CTA horizontal alignment.
     */
    fun constrainCtaHorizontal(
        constraintSet: ConstraintSet,
        layout: BlazeMomentsPlayerStyle,
        containerId: Int,
        anchorId: Int
    ) {
        // Only the CTA end and start sides change here; its start connection comes from the layout
        // or earlier passes.
        val ctaHorizontalAlignment = layout.cta.horizontalAlignment
        // Matched by declaration order of the alignment constants
        when (ctaHorizontalAlignment.ordinal) {
            // This alignment clears the end side, leaving the CTA held by its start.
            0 -> {
                constraintSet.clear(binding.momentsCtaButton.id, ConstraintSet.END)
            }

            1, 3 -> {
                // The end side is connected to the given container side with no margin; when the
                // start side is also connected, the button is centered between the two.
                constraintSet.connect(binding.momentsCtaButton.id, ConstraintSet.END, containerId, anchorId)
            }

            2 -> {
                // The end is connected and the start cleared, so the button hugs the given side.
                constraintSet.connect(binding.momentsCtaButton.id, ConstraintSet.END, containerId, anchorId)
                constraintSet.clear(binding.momentsCtaButton.id, ConstraintSet.START)
            }
        }
    }

    /**
     * Sets the CTA button visibility.
     */
    fun setCtaVisibility(constraintSet: ConstraintSet, hasCta: Boolean) {
        // GONE rather than INVISIBLE, so constraints chained to the CTA collapse when it is
        // absent.
        val visibility = if (hasCta) View.VISIBLE else View.GONE
        constraintSet.setVisibility(binding.momentsCtaButton.id, visibility)
    }

    /**
     * Applies interaction layout configuration using constraint widgets.
     */
    fun applyInteractionLayout(interactionModel: InteractionModel) {
        ConstraintSet().apply {
            // Cloning the interaction layout keeps the web view's constraints from init; only the
            // guidelines and percentages change.
            clone(binding.interactionLayout)
            // Offsets and sizes are fractions of the interaction layout. For example, a start
            // offset of 0.1 with a relative width of 0.5 places the view from 10% to 60% of the
            // width.
            setGuidelinePercent(binding.interactionVerticalGuideline.id, interactionModel.startOffset)
            setGuidelinePercent(binding.interactionHorizontalGuideline.id, interactionModel.topOffset)
            constrainPercentWidth(interactionView.id, interactionModel.relativeWidth)
            constrainPercentHeight(interactionView.id, interactionModel.relativeHeight)
            applyTo(binding.interactionLayout)
        }
    }

    /**
     * Applies customized moment seek bar styling configurations.
     */
    fun applySeekBarStyle(momentSeekBarStyle: BlazeMomentsPlayerSeekBarStyle?) {
        // A null style, or one with isVisible false, leaves the seek bar styling as it was.
        if (momentSeekBarStyle?.isVisible == true) {
            binding.momentsSeekBar.apply {
                // Each state has its own color, height, thumb size, visibility and radius; the bar
                // switches between the two sets from its own paused flag.
                setScrubberPlayingColor(momentSeekBarStyle.playingState.thumbColor)
                setScrubberPausedColor(momentSeekBarStyle.pausedState.thumbColor)
                setUnplayedPausedColor(momentSeekBarStyle.pausedState.backgroundColor)
                setUnplayedPlayingColor(momentSeekBarStyle.playingState.backgroundColor)
                setPlayedPaintPlayingColor(momentSeekBarStyle.playingState.progressColor)
                setPlayedPaintPausedColor(momentSeekBarStyle.pausedState.progressColor)
                setBarPlayingHeight(momentSeekBarStyle.playingState.height.toPx)
                setBarPausedHeight(momentSeekBarStyle.pausedState.height.toPx)
                setScrubberPausedSize(momentSeekBarStyle.pausedState.thumbSize.toPx)
                setScrubberPlayingSize(momentSeekBarStyle.playingState.thumbSize.toPx)
                setPlayingScrubberIsVisible(momentSeekBarStyle.playingState.isThumbVisible)
                setPausedScrubberIsVisible(momentSeekBarStyle.pausedState.isThumbVisible)
                setPlayingSeekbarIsVisible(momentSeekBarStyle.playingState.isVisible)
                setPausedSeekbarIsVisible(momentSeekBarStyle.pausedState.isVisible)
                setSeekbarPlayingCornerRadius(momentSeekBarStyle.playingState.cornerRadius.toPx)
                setSeekbarPausedCornerRadius(momentSeekBarStyle.pausedState.cornerRadius.toPx)

                // Dimensions are dp values from the style converted to pixels; the horizontal
                // margin is used on both start and end.
                setBottomMargin(momentSeekBarStyle.bottomMargin.toPx)
                setMarginStartCompat(momentSeekBarStyle.horizontalMargin.toPx)
                setMarginEndCompat(momentSeekBarStyle.horizontalMargin.toPx)

                // Apply optional thumb image resources if provided
                momentSeekBarStyle.playingState.thumbImageResId?.let { setPlayingThumbImage(it) }
                momentSeekBarStyle.pausedState.thumbImageResId?.let { setPausedThumbImage(it) }

                // Remove previous listener before adding new one to avoid stacking
                val scrubListeners = listeners
                _tmpScrubberListener?.let { listenerToDetach -> scrubListeners.remove(listenerToDetach) }
                // A new listener bound to this holder replaces the previous one, and
                // _tmpScrubberListener keeps the reference for the next removal.
                val scrubberListener = ScrubberListener(this@MomentsViewHolder)
                _tmpScrubberListener = scrubberListener
                Assertions.checkNotNull(scrubberListener)
                scrubListeners.add(scrubberListener)
            }
        }
    }

    /**
     * Applies start/end constraints to the footer gradient based on [BlazeEndPositioning] style
     */
    fun applyFooterGradientConstraints(layout: BlazeMomentsPlayerStyle?) {
        val footerBarrier = binding.momentFooterBarrier
        // The gradient top follows the barrier, so it starts at whichever views the barrier
        // references.
        binding.blazeMomentFooterGradient.setTopToTop(footerBarrier.id)

        val gradientView = binding.blazeMomentFooterGradient
        val playerContainer = binding.playerContainer
        // Start and end always match the player, whatever the end positioning.
        gradientView.setStartToStart(playerContainer.id)
        gradientView.setEndToEnd(playerContainer.id)

        // Default to a container
        val containerId = when (layout?.footerGradient?.endPositioning ?: BlazeEndPositioning.BOTTOM_TO_CONTAINER) {
            BlazeEndPositioning.BOTTOM_TO_CONTAINER -> {
                binding.containerLayout.id
            }

            BlazeEndPositioning.BOTTOM_TO_PLAYER -> {
                playerContainer.id
            }
        }

        // The bottom anchor is the only constraint that varies with the style.
        gradientView.setBottomToBottom(containerId)
    }

    /**
     * Applies player display mode constraints and image scaling
     */
    fun applyPlayerDisplayMode(
        binding: MomentItemBinding,
        mobMomentLayout: BlazeMomentsPlayerStyle?,
        v: PlayableItem
    ) {
        // Without a style the player keeps whatever constraints it had.
        if (mobMomentLayout == null) return
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        // Ads and tablets always use the 9:16 ratio
        val displayMode = playerConfig?.let {
            val originalContentMode = it.playerStyle.playerDisplayMode
            if (v.type is AdItem) {
                BlazePlayerDisplayMode.FIXED_RATIO_9_16
            } else {
                val activity = it.activityRef.get()
                if (activity != null && DeviceUtils.isTablet(activity)) {
                    BlazePlayerDisplayMode.FIXED_RATIO_9_16
                } else originalContentMode
            }
        }

        val playerContainer = binding.playerContainer
        val previewImage = binding.blazePreviewImage
        val rootLayout = binding.root

        // Clearing every constraint of the player first means no connection from an earlier
        // display mode survives into the new one.
        constraintSet.clear(playerContainer.id)

        binding.momentsSeekBar.id.let {
            // The seek bar bottom sits on the safe-area bottom with the style's margin in pixels,
            // in every display mode.
            constraintSet.connect(
                it,
                ConstraintSet.BOTTOM,
                binding.momentHolderSafeAreaBottom.id,
                ConstraintSet.BOTTOM,
                mobMomentLayout.seekBar.bottomMargin.toPx
            )
        }

        when (displayMode) {
            BlazePlayerDisplayMode.FIXED_RATIO_9_16,
            null -> {
                // A 9:16 ratio between both safe-area guidelines, with a vertical bias of 0, pins
                // the player to the top of the safe area. Any spare height goes below it, where
                // the CTA and bottom components can sit.
                constraintSet.setDimensionRatio(playerContainer.id, "9:16")
                constraintSet.setVerticalBias(playerContainer.id, 0f)
                constraintSet.connect(playerContainer.id, ConstraintSet.TOP, binding.momentHolderSafeAreaTop.id, ConstraintSet.TOP)
                constraintSet.connect(playerContainer.id, ConstraintSet.START, rootLayout.id, ConstraintSet.START)
                constraintSet.connect(playerContainer.id, ConstraintSet.END, rootLayout.id, ConstraintSet.END)
                constraintSet.connect(playerContainer.id, ConstraintSet.BOTTOM, binding.momentHolderSafeAreaBottom.id, ConstraintSet.BOTTOM)

                // FIT_START keeps the preview aligned with the top-anchored player.
                previewImage.scaleType = ImageView.ScaleType.FIT_START
            }
            else -> {
                // Other modes fill the whole root, ignoring the safe area, and the preview is
                // cropped to fill it.
                constraintSet.connect(playerContainer.id, ConstraintSet.TOP, rootLayout.id, ConstraintSet.TOP)
                constraintSet.connect(playerContainer.id, ConstraintSet.START, rootLayout.id, ConstraintSet.START)
                constraintSet.connect(playerContainer.id, ConstraintSet.END, rootLayout.id, ConstraintSet.END)
                constraintSet.connect(playerContainer.id, ConstraintSet.BOTTOM, rootLayout.id, ConstraintSet.BOTTOM)

                previewImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // A single applyTo commits the cleared and new constraints together.
        constraintSet.applyTo(rootLayout)
    }

    fun updateLikedAndCountState(binding: MomentItemBinding, playable: PlayableItem, likeStyle: BlazeMomentsPlayerButtonStyle?) {
        // Only MomentState carries a moment; for any other type the count is hidden and the like
        // button keeps its previous selection and click handler.
        val state = playable.type

        val moment = if (state is MomentState) state.moment else null
        val likeButton = binding.momentsLikeButton
        if (moment != null) {
            likeButton.apply {
                isSelected = moment.isLiked
                // The count is taken from the holder's own binding, while the like button comes
                // from the binding passed in.
                val likesCount = this@MomentsViewHolder.binding.blazeMomentsLikesCount
                likesCount.text = moment.likesCount.toString()
                // A zero count is hidden with INVISIBLE, which keeps its space so the button row
                // does not shift.
                if (moment.likesCount > 0) {
                    likesCount.visibility = View.VISIBLE
                } else {
                    likesCount.visibility = View.INVISIBLE
                }
                setOnClickListener {
                    // The captured moment is the one bound now; the listener receives it along
                    // with the button and the like style.
                    listener.onLikeClicked(moment, this, likeStyle)
                }
            }
        } else binding.blazeMomentsLikesCount.visibility = View.INVISIBLE

        // The button style is applied for every item type, after the selection state above.
        likeButton.setPlayerButtonUi(
            buttonStyle = likeStyle,
            playableType = state,
        )
    }

    fun attachPlayerView(appPlayerView: PlayerController) {
        // A player view can have only one parent; when it is already inside this container, there
        // is nothing to move.
        if (binding.playerContainer == appPlayerView.view.parent) {
            // Already attached
            return
        }

        // Remove view from non-visible holder if moving from there.
        val foundParent = findAncestorWithId(appPlayerView.view, binding.root.id)
        if (foundParent != null) {
            MomentItemBinding.bind(foundParent).apply {
                // The preview is shown on the old holder before the player view is removed, so
                // that holder does not go blank.
                blazePreviewImage.show()
                playerContainer.removeView(appPlayerView.view)
            }
        }
        // Only video items receive the player view; for other items it is detached from its old
        // holder and left without a parent.
        if (momentData?.content is VideoContent) {
            binding.playerContainer.addView(appPlayerView.view)
        }
    }

    fun updatePlayPauseState(
        playPauseState: PlayerPlayButtonState
    ) {
        val isVideoContent = momentData?.content is VideoContent
        // Non-video items never show the play button and lose any tap-to-toggle listener.
        if (!isVideoContent) {
            binding.blazeMomentsPlayPause.visibility = View.GONE
            binding.playerContainer.setOnClickListener(null)
            return
        }

        binding.momentsSeekBar.apply {
            // The seek bar's paused flag mirrors the player, and on pause its key times are
            // refreshed using its current bounds.
            isVideoPaused = !playPauseState.isPlaying
            if (isVideoPaused) {
                updateKeyTimes(left, top, right, bottom)
            }
        }

        binding.blazeMomentsPlayPause.visibility =
            if (playPauseState.isPlaying) View.GONE else View.VISIBLE
        if (playPauseState.isUserInteractionEnabled) {
            // The listener captures the current playing flag, so this method must be called again
            // on every state change for the toggle to stay correct.
            binding.playerContainer.setOnClickListener(
                ToggleClickListener(
                    viewHolder = this@MomentsViewHolder,
                    isPlaying = playPauseState.isPlaying,
                )
            )
        } else {
            // When interaction is disabled, taps on the player are cleared rather than ignored by
            // the listener.
            binding.playerContainer.setOnClickListener(null)
        }
    }

    fun showInteraction(items: InteractionModel?) {
        try {
            // The previous interaction is stopped and hidden before anything loads, so a null
            // model simply leaves the view hidden.
            interactionView.clearAnimation()
            interactionView.visibility = View.INVISIBLE
            items?.let { interaction ->
                val currentMoment = momentData
                // Layout is applied before loading so the web view already has its final position
                // and size.
                applyInteractionLayout(interaction)

                interactionView.loadInteraction(
                    interaction.id,
                    interaction.htmlUrl,
                    interaction.initData,
                    interaction.designOverrides,
                    interaction.userAnswer,
                    handler = InteractionResponseHandler(this@MomentsViewHolder, currentMoment, interaction),
                    animator = MomentViewAnimator(this@MomentsViewHolder, currentMoment)
                )
            }
        } catch (e: Throwable) {
            // Any failure, including one from the web view, goes to the SDK's global catcher
            // instead of propagating to the list.
            BlazeSDK.globalThrowableCatcher.invoke(e, null)
        }
    }

    fun bindHeadingAndBody(playable: PlayableItem, style: BlazeMomentsPlayerStyle?) {
        if (style == null) return
        // The heading source is either the title or the subtitle; the text is set even when the
        // heading view is hidden.
        val heading = when (style.headingText.contentSource) {
            BlazeMomentsPlayerHeadingTextStyle.BlazeContentSource.TITLE -> playable.title
            BlazeMomentsPlayerHeadingTextStyle.BlazeContentSource.SUBTITLE -> playable.subtitle
        }
        binding.blazeMomentsHeadingTextView.apply {
            setTextSize(style.headingText.textSize)
            setTextColor(style.headingText.textColor)
            setTypefaceFromResource(style.headingText.fontResId)
            visibility = if (style.headingText.isVisible) View.VISIBLE else View.GONE
        }
        binding.blazeMomentsHeadingTextView.text = heading

        val body = when (style.bodyText.contentSource) {
            BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.TITLE -> playable.title
            BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.SUBTITLE -> playable.subtitle
            BlazeMomentsPlayerBodyTextStyle.BlazeContentSource.DESCRIPTION -> playable.description
        }
        val bodyView = binding.blazeMomentsBodyTextView
        // The body is hidden first, so it stays hidden when no item is bound or the chosen text is
        // null or blank.
        bodyView.hide()

        val currentMoment = momentData
        if (currentMoment == null || body.isNullOrBlank()) return

        bodyView.apply {
            setTextSize(style.bodyText.textSize)
            setTextColor(style.bodyText.textColor)
            setTypefaceFromResource(style.bodyText.fontResId)
            // After the early return, the style's visibility flag decides between VISIBLE and
            // GONE.
            visibility = if (style.bodyText.isVisible) View.VISIBLE else View.GONE
            val deepLinkHandler = DeepLinkHandler(this@MomentsViewHolder, currentMoment)
            // The bound moment is stored on the view and given to the deep link handler, so links
            // act on this item.
            deepLinkTargetView = currentMoment
            // Replace the HTML links with spans handled by the body text view
            val spannable = try {
                // The body is URL-decoded before HTML parsing. For example, "a%20b" becomes "a b",
                // and a plus sign also becomes a space. Malformed percent escapes throw, which
                // ends in the empty text below.
                val decodedBody = URLDecoder.decode(body, StandardCharsets.UTF_8.toString())
                val html = HtmlCompat.fromHtml(decodedBody, HtmlCompat.FROM_HTML_MODE_LEGACY, HtmlTagHandler(), null)
                val linkedText = SpannableString(html)
                // Each URLSpan is replaced over the same start and end range by a LinkSpan bound
                // to this view. For example, an anchor around "go" yields a LinkSpan covering only
                // those two characters.
                html.getSpans(0, html.length, URLSpan::class.java).forEach { urlSpan ->
                    val start = html.getSpanStart(urlSpan)
                    val end = html.getSpanEnd(urlSpan)
                    val url = urlSpan.url
                    val linkSpan = LinkSpan(this, url)
                    linkedText.setSpan(linkSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    linkedText.removeSpan(urlSpan)
                }
                linkedText
            } catch (e: Throwable) {
                BlazeSDK.globalThrowableCatcher.invoke(e, null)
                // On any parse failure the error is reported and the view gets empty text rather
                // than raw HTML.
                SpannableString("")
            }
            // The processed text is stored as the original before refreshText runs, so the view
            // renders from it together with the deep link handler just set.
            originalText = spannable
            this.deepLinkHandler = deepLinkHandler
            refreshText()
        }
    }
}
