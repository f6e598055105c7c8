/*
 * Builds the default player overlay. It inflates the layout, looks up its views, registers the
 * seek bar, the control fader and a VideoClickStateListener on the player, and attaches click
 * handlers. Property initializers and the init block run in declaration order, so menuBuilder and
 * both listener fields exist before init wires them. A fullscreen click goes from
 * ContinueClickListener to fullscreenClickListener, which toggles the view state and then runs
 * fullscreenCallback.
 */
package app.youtube.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.weldaria.maker.player.R
import com.weldaria.maker.player.youtube.ui.views.YouTubePlayerSeekBar
import app.blaze.internal.ActionClickListener
import app.player.overlay.YouTubeOverlayListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.io.Serializable
import menu2.MenuItemList

class YouTubePlayerUi(
    val youTubePlayerView: YouTubePlayerView,
    val youTubePlayer: YouTubePlayer,
    fullscreenCallback: () -> Unit
) {
    val rootView: View
    /**
     * Holds the popup menu items; MenuOrDismissClickListener reads its items and context on each
     * menu click.
     */
    val menuBuilder = MenuItemList(youTubePlayerView.context)
    val panel: View
    val controlsContainer: View
    val extraViewsContainer: LinearLayout
    private val videoTitle: TextView
    val liveVideoIndicator: TextView
    val progressBar: ProgressBar
    val menuButton: ImageView
    val playPauseButton: ImageView
    val youtubeButton: ImageView
    val fullscreenButton: ImageView
    val customActionLeftButton: ImageView
    val customActionRightButton: ImageView
    val seekBar: YouTubePlayerSeekBar

    private val controlsFader: YouTubeOverlayListener
    var controlsVisible: Boolean = true

    /**
     * Read by PlayPauseOrBadgeClickListener to choose between pause and play; nothing in this
     * class writes it.
     */
    var isPlaying: Boolean = false

    /**
     * Carries the fullscreen callback as its payload and is reached from fullscreenButton through
     * ContinueClickListener.
     */
    val fullscreenClickListener = ClickDispatchListener(0, this, fullscreenCallback as Serializable)
    val menuClickListener = MenuOrDismissClickListener(this, 0)

    init {
        // Inflated with a null root, so rootView is not attached to any parent here.
        rootView = View.inflate(youTubePlayerView.context, R.layout.ayp_default_player_ui, null)
        panel = rootView.findViewById(R.id.panel)
        controlsContainer = rootView.findViewById(R.id.controls_container)
        extraViewsContainer = rootView.findViewById(R.id.extra_views_container)
        videoTitle = rootView.findViewById(R.id.video_title)
        liveVideoIndicator = rootView.findViewById(R.id.live_video_indicator)
        progressBar = rootView.findViewById(R.id.progress)
        menuButton = rootView.findViewById(R.id.menu_button)
        playPauseButton = rootView.findViewById(R.id.play_pause_button)
        youtubeButton = rootView.findViewById(R.id.youtube_button)
        fullscreenButton = rootView.findViewById(R.id.fullscreen_button)
        customActionLeftButton = rootView.findViewById(R.id.custom_action_left_button)
        customActionRightButton = rootView.findViewById(R.id.custom_action_right_button)
        seekBar = rootView.findViewById(R.id.youtube_player_seekbar)
        // Created after controlsContainer is looked up, because the fader is built around that
        // view.
        controlsFader = YouTubeOverlayListener(controlsContainer)

        youTubePlayer.addListener(seekBar)
        youTubePlayer.addListener(controlsFader)
        youTubePlayer.addListener(VideoClickStateListener(this))

        seekBar.setYoutubePlayerSeekBarListener(SeekBarListener(this))

        // Panel clicks go to ActionClickListener with clickType 1.
        panel.setOnClickListener(ActionClickListener(this, 1))
        playPauseButton.setOnClickListener(PlayPauseOrBadgeClickListener(this, 0))
        fullscreenButton.setOnClickListener(ContinueClickListener(this, 0))
        // Each click delegates to the same menuClickListener instance.
        menuButton.setOnClickListener { menuClickListener.onClick(it) }
    }

    /**
     * Only swaps the icon; the parameter shadows the isPlaying property, which this method leaves
     * unchanged.
     */
    fun updatePlayPauseIcon(isPlaying: Boolean) {
        playPauseButton.setImageResource(if(isPlaying) R.drawable.ayp_ic_pause_36dp else R.drawable.ayp_ic_play_36dp)
    }
}
