/*
 * Binds one story item in a RecyclerView: its player slot, its interaction web view, an optional
 * banner ad, the preview image, the CTA, the chip, the side buttons and the progress bar. The init
 * block routes taps, long presses and close presses to the DragListenerHost. bindItem is the main
 * entry point: it stores the new item, loads that item's interaction, then binds the visible
 * content. playerStyle should be set before bindItem, or the CTA, chip and buttons are skipped.
 * adapterData sets the slide count. The mute state lives in the companion object, so every holder
 * shares it. attachPlayerView moves a single player view between holders.
 */
package app.blaze.internal

import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import blaze.helpers.BlazeHelpers
import com.ixsafen.blazesdk.R
import com.ixsafen.blazesdk.ads.models.ui.BlazeBannerAdInfo
import com.ixsafen.blazesdk.interactions.models.ui.InteractionModel
import com.ixsafen.blazesdk.shared.BlazeSDK
import com.ixsafen.blazesdk.style.players.BlazeTextCase
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerButtonsStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerCtaStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerProgressBarStyle
import com.ixsafen.blazesdk.style.players.stories.BlazeStoryPlayerStyle
import kotlin.math.roundToInt

internal class StoryViewHolder(
    val binding: ItemStoryBinding,
    private val listener: DragListenerHost,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created in code rather than inflated; the generated id lets the ConstraintSet calls below
     * target it.
     */
    val interactionView: InteractionWebView
    /**
     * Read only by countSlides; while it is null, an indexed item gets zero progress segments.
     */
    var adapterData: BlazePlaylist? = null
    /**
     * While null, bindItem skips the CTA, chip and button binding, and no custom mute image is
     * set.
     */
    var playerStyle: BlazeStoryPlayerStyle? = null
    /**
     * Replaced at the start of bindItem. Its index sets the progress position, and its content
     * type decides whether attachPlayerView inserts the player.
     */
    var currentItem: PlayableItem? = null
    val touchCallback: DragTouchListener

    init {
        val context = binding.root.context.applicationContext
        interactionView = InteractionWebView(context).apply {
            // ConstraintSet connects and sizes views by id, so the view needs an id before it is
            // added.
            id = View.generateViewId()
        }

        binding.blazeStoryClose.setOnClickListener { listener.handleClosePress() }
        binding.blazeStoryTapLeft.setOnClickListener { listener.handleTap(TapDirection.LEFT) }
        // Returning true consumes the long press, so the tap click does not also fire. Both sides
        // report isPressed = true.
        binding.blazeStoryTapLeft.setOnLongClickListener {
            listener.handleLongPress(isPressed = true)
            true
        }

        binding.blazeStoryTapRight.setOnClickListener { listener.handleTap(TapDirection.RIGHT) }
        binding.blazeStoryTapRight.setOnLongClickListener {
            listener.handleLongPress(isPressed = true)
            true
        }

        // Size 0x0 means match-constraint; the real size comes from the percent width and height
        // set in applyInteractionLayout.
        binding.constraintContainer.addView(
            interactionView,
            ConstraintLayout.LayoutParams(0, 0)
        )
        // Pins the web view's top-start corner to the two guidelines, so moving the guideline
        // percentages later moves the view with them.
        ConstraintSet().apply {
            clone(binding.constraintContainer)
            connect(interactionView.id, ConstraintSet.START, binding.startGuideline.id, ConstraintSet.START)
            connect(interactionView.id, ConstraintSet.TOP, binding.topGuideline.id, ConstraintSet.TOP)
            applyTo(binding.constraintContainer)
        }

        // Long presses on these controls are consumed with no haptic feedback, so they do nothing
        // and do not count as a click.
        listOf(binding.blazeStoryClose, binding.blazeStoryMute, binding.blazeStoryCta).forEach { view ->
            view.isHapticFeedbackEnabled = false
            view.setOnLongClickListener { true }
        }

        // Built last, after every view above exists, and given this holder.
        touchCallback = DragTouchListener(this)
    }

    /**
     * Offsets and sizes are fractions of the container. For example, startOffset 0.1, topOffset
     * 0.2 and relativeWidth 0.5 put the left edge at 10% of the width, the top at 20% of the
     * height, and make the view half the container's width.
     */
    internal fun applyInteractionLayout(model: InteractionModel) {
        ConstraintSet().apply {
            clone(binding.constraintContainer)
            setGuidelinePercent(binding.startGuideline.id, model.startOffset)
            setGuidelinePercent(binding.topGuideline.id, model.topOffset)
            constrainPercentWidth(interactionView.id, model.relativeWidth)
            constrainPercentHeight(interactionView.id, model.relativeHeight)
            applyTo(binding.constraintContainer)
        }
    }

    companion object {
        /**
         * Shared by every holder, so a mute toggle on one story carries over to the next; it
         * starts muted.
         */
        private var isMuted = true
    }

    /**
     * The container is emptied first, so a null ad, a null request or a missing handler leaves no
     * stale banner.
     */
    internal fun bindBannerAd(ad: BlazeBannerAdInfo?) {
        binding.adBannerViewContainer.removeAllViews()
        val googleRequest = ad?.asRequestData() ?: return
        val googleAdHandler = BlazeSDK.googleBannerAdHandler

        // When BlazeSDK has no Google banner handler, bannerView is null and nothing is added.
        val bannerView = googleAdHandler?.createAndLoadAdBannerView(
            binding.root.context,
            googleRequest,
            AdEventTracker(this)
        )

        bannerView?.let {
            binding.adBannerViewContainer.addView(it)
        }
    }

    internal fun bindButtons(styles: BlazeStoryPlayerButtonsStyle, item: PlayableItem) {
        // Share is enabled only if the item has a content source and the sharing config is valid.
        val isShareEnabled = BlazeHelpers.getContentSource(item) != null && BlazeHelpers.hasValidSharingConfig()
        binding.blazeStoryShare.setPlayerButtonUi(styles.share, isShareEnabled, item.type)
        binding.blazeStoryMute.setPlayerButtonUi(styles.mute, type = item.type)

        // GONE is used only when the exit style itself is not visible; a GONE close button drops
        // out of the button chain built below.
        val closeGoneIfHidden = if (styles.exit.isVisible) VisibilityMode.HIDE else VisibilityMode.GONE
        applyButtonStyle(
            view = binding.blazeStoryClose,
            style = styles.exit,
            enabled = item.shouldShowCloseButton,
            type = item.type,
            hiddenVisibility = closeGoneIfHidden,
        )

        val titleContainer = binding.blazeStoryTitleAndChipContainer
        val progressBar = binding.blazeStoryProgressBar

        var previousButton: View? = null
        val rightButtons = listOf(binding.blazeStoryClose, binding.blazeStoryMute, binding.blazeStoryShare)

        // Stacks the visible buttons in the order close, mute, share. Example: if mute is GONE,
        // close hangs under the progress bar, share hangs under close, and the title ends at
        // close's start edge.
        for (button in rightButtons) {
            if (button.visibility == View.GONE) continue

            if (previousButton != null) {
                // Chain to the previous visible button
                val previousId = previousButton.id
                button.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = previousId }
            } else {
                // First visible button - attach to progress bar
                button.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = progressBar.id }
                // Constrain title container to left of the first visible button
                titleContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { endToStart = button.id }
            }
            previousButton = button
        }

        // With no visible buttons, the title container stretches to the progress bar's end.
        if (previousButton == null) {
            titleContainer.setEndToEnd(progressBar.id)
        }

        // Only UPPERCASE changes the time text; every other case, or a missing style, keeps it as
        // given.
        val lastUpdatedTextCase = playerStyle?.lastUpdate?.textCase
        val lastUpdated = when (lastUpdatedTextCase) {
            BlazeTextCase.UPPERCASE -> item.itemTime?.uppercase()
            else -> item.itemTime
        }
        // The title is null when there is no style or the title style is hidden; it becomes an
        // empty string below.
        val title = if (playerStyle?.title?.isVisible == true) item.title else null

        // The text is applied once, after layout and before the title view next draws, so the
        // updater sees the view's laid-out size.
        OneShotPreDrawListener.add(
            binding.blazeStoryTitle,
            TruncatedSpannableTextUpdater(
                view = binding.blazeStoryTitle,
                message = binding.blazeStoryTitle,
                text = title.orEmpty(),
                lastUpdate = if (playerStyle?.lastUpdate?.isVisible == true) lastUpdated.orEmpty() else "",
                color = R.color.blaze_gray,
                textSizeId = R.dimen.blaze_common_small_text_size,
            )
        )
    }

    internal fun bindCta(styles: BlazeStoryPlayerCtaStyle, item: PlayableItem) {
        val cta = item.cta

        // A missing or blank CTA becomes INVISIBLE, not GONE, so it keeps its layout space.
        if (cta == null || cta.text.isBlank()) {
            binding.blazeStoryCta.visibility = View.INVISIBLE
            return
        }

        binding.blazeStoryCta.apply {
            setTextSize(styles.textSize)
            setTypefaceFromResource(styles.fontResId)
            setText(cta.text)
            radius = styles.cornerRadius.toPx.toFloat()
            // Each colour is parsed on its own. A parse failure is logged and a null result is
            // skipped, and in both cases the previous colour stays. The text colour catches only
            // IllegalArgumentException, so other errors reach bindItem's catch.
            try {
                ColorParser.rgbaToColorInt(cta.backgroundColor)?.let { setCardBackgroundColor(it) }
            } catch (e: Exception) {
                Log.e("Color exception - background", cta.backgroundColor)
            }
            try {
                ColorParser.rgbaToColorInt(cta.textColor)?.let { setTextColor(it) }
            } catch (e: IllegalArgumentException) {
                Log.e("Color exception - text, ", cta.textColor)
            }
            setOnClickListener { listener.handleCtaAction(item) }
            show()
        }
    }

    /**
     * The mute button state comes from the shared flag first, so it is right even when the player
     * is already here.
     */
    fun attachPlayerView(appPlayerView: PlayerController) {
        binding.blazeStoryMute.isSelected = !isMuted
        setPlayerButtonCustomImage(binding.blazeStoryMute, playerStyle?.buttons?.mute?.customImage)
        val parent = appPlayerView.view.parent
        val targetContainer = binding.playerContainer
        // The player is already in this holder's container, so nothing needs to move.
        if (targetContainer == parent) return

        // If the player sits inside another story root, that holder's preview image is shown again
        // and the player is detached from it.
        val last = appPlayerView.view.findAncestorWithId(binding.root.id)
        if (last != null) {
            val lastBinding = ItemStoryBinding.bind(last)
            lastBinding.blazePreviewImage.show()
            lastBinding.playerContainer.removeView(appPlayerView.view)
        }
        // Only video items receive the player; for other content it stays detached and the preview
        // image remains.
        if (currentItem?.content is VideoContent) {
            targetContainer.addView(appPlayerView.view)
        }
    }

    internal fun bindProgressBar(
        item: PlayableItem,
        progressBarStyle: BlazeStoryPlayerProgressBarStyle?,
    ) {
        // One segment for an item with a null index; otherwise one per indexed playable in
        // adapterData.
        val slidesSize = countSlides(item)
        val progressBar = binding.blazeStoryProgressBar
        // Taken from currentItem rather than item; bindItem sets both to the same value before
        // calling this method.
        val currentIndex = currentItem?.index ?: 0

        // A failure while clearing is reported and the rebuild still runs; a failure anywhere else
        // is reported and swallowed.
        runCatching {
            runCatching {
                progressBar.removeAllViews()
                progressBar.progressViews.clear()
            }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }

            // Example: with 3 slides and currentIndex 1, segment 0 is filled, segments 1 and 2 are
            // empty, and a separator follows segments 0 and 1 but not the last, giving 5 children.
            repeat(slidesSize) { index ->
                progressBar.addSingleProgressBarView(progressBarStyle)
                if (index < currentIndex) {
                    // Slides before the current one are shown as fully watched
                    val progressView = progressBar.progressViews[index]
                    progressView.updateProgress(
                        progressView.binding.progressBar.max,
                        progressView.binding.progressBar.max,
                    )
                }
                if (index >= slidesSize - 1) return@repeat
                runCatching {
                    progressBar.addView(
                        View(progressBar.context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                // The width replaces MATCH_PARENT as a raw pixel value, without
                                // the toPx conversion used for other sizes here.
                                width = 7
                            }
                        }
                    )
                }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }
    }

    /**
     * Writing the shared flag means holders attached later show the same mute state; selected
     * means sound is on.
     */
    fun setMuted(muted: Boolean) {
        isMuted = muted
        binding.blazeStoryMute.isSelected = !muted
        setPlayerButtonCustomImage(binding.blazeStoryMute, playerStyle?.buttons?.mute?.customImage)
    }

    /**
     * Gives the player container and preview image a 9:16 portrait ratio, with a vertical bias of
     * 0 so both sit at the top.
     */
    fun applyPortraitRatio() {
        ConstraintSet().apply {
            clone(binding.root)
            setVerticalBias(binding.playerContainer.id, 0.0f)
            setVerticalBias(binding.blazePreviewImage.id, 0f)
            setVerticalBias(binding.root.id, 0f)
            setDimensionRatio(binding.playerContainer.id, "9:16")
            setDimensionRatio(binding.blazePreviewImage.id, "9:16")
            setVerticalBias(binding.playerContainer.id, 0.0f)
            applyTo(binding.root)
        }
    }

    internal fun bindLiveChip(item: PlayableItem, style: BlazeStoryPlayerStyle) {
        // Live is checked first, so a live ad shows the live chip and not the ad chip.
        val (liveChip, chipStyle) = when {
            item.isLive -> true to style.chips.live
            item.type is AdItem -> true to style.chips.ad
            else -> false to null
        }

        val title = binding.blazeStoryTitle
        val chip = binding.blazeStoryLiveChip

        // The chip shows only for a live or ad item whose chip style is visible; otherwise the
        // title's start margin goes back to 0.
        if (liveChip && chipStyle?.isVisible == true) {
            chip.background = GradientDrawable().also { shape ->
                shape.shape = GradientDrawable.RECTANGLE
                // GradientDrawable reads eight values, an x and y radius for each of the four
                // corners, so every corner is rounded the same.
                shape.cornerRadii = FloatArray(8) { 32f }
                chipStyle.backgroundColor?.let { shape.setColor(it) }
                shape.setStroke(0, Color.TRANSPARENT)
            }
            chip.text = chipStyle.text
            chip.setTextColor(chipStyle.textColor)
            chip.setPadding(
                chipStyle.padding.start.toPx,
                chipStyle.padding.top.toPx,
                chipStyle.padding.end.toPx,
                chipStyle.padding.bottom.toPx
            )
            // Leaves a small gap between the chip and the title.
            BlazeHelpers.setMarginStartCompat(title, binding.root.context.resources.getDimension(R.dimen.blaze_common_small_margin).roundToInt())
            chip.show()
        } else {
            BlazeHelpers.setMarginStartCompat(title, 0)
            chip.hide()
        }
    }

    fun bindItem(playableItem: PlayableItem, shouldBindProgressBar: Boolean) {
        val oldItem = currentItem
        currentItem = playableItem

        val playableType = playableItem.type
        // Only moments and story pages carry an interaction model; ads and placeholders load none.
        val interactionModel = when (playableType) {
            is MomentState -> playableType.moment.interactionModel
            is StoryPage -> playableType.page.interactionModel
            is AdItem -> null
            is PlaceholderState -> null
        }

        // Each bind clears any animation and leaves the view INVISIBLE; nothing in this method
        // shows it again.
        runCatching {
            interactionView.apply {
                clearAnimation()
                visibility = View.INVISIBLE

                interactionModel?.let {
                    // Captures the item being bound, so both callbacks stay tied to this item.
                    val newItem = currentItem
                    applyInteractionLayout(interactionModel)

                    loadInteraction(
                        interactionId = interactionModel.id,
                        htmlUrl = interactionModel.htmlUrl,
                        initData = interactionModel.initData,
                        designOverrides = interactionModel.designOverrides,
                        userAnswer = interactionModel.userAnswer,
                        onEventReceived = InteractionResponseHandler(this@StoryViewHolder, newItem, it),
                        onInitialLoad = InteractionViewAction(this@StoryViewHolder, newItem),
                    )
                }
            }
        }.onFailure { BlazeSDK.globalThrowableCatcher(it, null) }

        try {
            val bannerContainer = binding.adBannerViewContainer
            val image = binding.blazePreviewImage

            // The banner container shows only when a banner is already loaded and the new item is
            // not an ad or placeholder.
            val hasBannerPresent = bannerContainer.childCount > 0
            val newIsBanner = playableType is AdItem || playableType is PlaceholderState
            val newIsImage = currentItem?.content is ImageSource
            val switchedFromAd = currentItem?.type !is AdItem && oldItem?.type is AdItem

            setVisible(binding.adBannerViewContainer, hasBannerPresent && !newIsBanner)
            image.show()

            val url = when (val content = playableItem.content) {
                is ImageSource -> content.urlString
                is VideoContent -> content.loadingImageUrl
                is EmptyContent -> null
            }
            // A video shows its loading image until the player covers it; empty content passes a
            // null url.
            image.loadAndCacheImage(url = url, onError = ImageAssetErrorHandler)

            playerStyle?.let {
                bindCta(it.cta, playableItem)
                bindLiveChip(playableItem, it)
                bindButtons(it.buttons, playableItem)
            }

            // Segments are rebuilt only on request, but the current segment is always restarted at
            // currentItem's index, or 0.
            if (shouldBindProgressBar) bindProgressBar(playableItem, playerStyle?.progressBar)
            binding.blazeStoryProgressBar.startCurrentProgressBar(currentItem?.index ?: 0)
        } catch (e: Exception) {
            // Failures while binding the visible content are reported
            BlazeSDK.globalThrowableCatcher(e, null)
        }
    }

    /**
     * Example: if adapterData has 4 playables and 3 of them have an index, the count is 3; a null
     * adapterData gives 0, so no segments are added.
     */
    private fun countSlides(item: PlayableItem): Int =
        if (item.index == null) {
            1
        } else {
            adapterData
                ?.playables
                ?.count { inner -> inner.index != null }
                ?: 0
        }
}
