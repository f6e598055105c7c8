/*
 * Renders a video's detail screen in Compose. It shows a full-screen progress bar while loading,
 * an error view with a retry action on failure, or a scaffold holding the loaded video.
 * VideoDetailDrawer reads the view model's state and passes the video, campaign, a shared
 * bottom-sheet state and a coroutine scope to the top bar and sheet content. VideoDetailContent
 * stacks the header, reactions bar, excerpt, player and next and related videos, and can draw a
 * reaction overlay and an exclusive-content warning over them. ShowVideoPlayer picks a YouTube
 * view or a WebView by provider and ties each one to lifecycle events.
 */
package app.video.detail

import app.either.Either
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import android.content.Intent
import android.content.res.Configuration
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.campaign.Campaign
import com.weldaria.maker.common.video.ui.detailvideo.FullScreenActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.ui.components.ProgressBarFullScreen
import app.ui.components.WebViewText
import app.repositories.ReactionsRepository.ReactionSection
import app.error.ui.ErrorView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.football.model.Video
import app.football.model.VideoProvider
import app.effects.LifecycleListener
import app.reactions.ReactionsContent
import app.reactions.ReactionsBar
import app.reactions.ReactionsViewModel
import app.ui.utils.ExclusiveContentWarningUtils.displayExclusiveContentWarning
import app.ui.utils.getPackageName
import app.sponsors.bigSponsorDrawer
import config.TelemetryScreen
import ui.theme.LocalColors
import ui.theme.LocalColorsOverrides
import ui.theme.getSpacings
import ui.theme.getTypography
import app.video.list.VideoListCardVariant
import app.theme.videos.ProvideMakerDetailVideosColor
import app.theme.videos.getVideosDetailColors

/**
 * Picks one of three branches. While loading it shows the progress bar. Either.Left shows
 * ErrorView, whose retry calls reload. Either.Right with a non-null video builds the scaffold, and
 * a Right holding null renders nothing. The bottom-sheet state starts hidden and is remembered, so
 * the same instance reaches the sheet content on every recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoDetailDrawer(
  telemetry: AnalyticsTracker,
  viewModel: VideoDetailViewModel,
  videoVariant: VideoListCardVariant,
  snackbarHostState: SnackbarHostState,
  reactionsViewModel: ReactionsViewModel = hiltViewModel(),
  onBack: () -> Unit,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  onVideoClick: (Video) -> Unit
) {
  val videoState = viewModel.videoState
  val optionalVideo = videoState.value.video
  val loading: Boolean = videoState.value.loading
  val campaign = viewModel.loadingProgressState.value.campaign.value
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  val bottomSheetState =
    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

  if (loading) {
    ProgressBarFullScreen()
  } else {
    when (optionalVideo) {
      is Either.Right -> {
        val video = optionalVideo.value
        if (video != null) {
          // Keyed on Unit, so the tracking event is sent once when this branch enters composition,
          // not on every recomposition.
          LaunchedEffect(Unit) {
            val urlFormatCountry = ""
            // The route is built from the videos slug screen and the video's slug, then passed to
            // trackEvent with null as its second argument.
            val path = ScreenRouteMapper(TelemetryScreen.VIDEOS_SLUG).routeWith(video.slug, urlFormatCountry)
            telemetry.trackEvent(path, null)
          }
          val colorsOverrides = LocalColorsOverrides.current
          ProvideMakerDetailVideosColor(colorsOverrides) {
            // DrawerContent and DrawerSheetContent each return a function that is invoked at once.
            // The body one receives the scaffold's padding values so its content sits below the
            // top bar.
            Scaffold(
              topBar = { DrawerContent(video, onBack, context, video)() },
              containerColor = LocalColors.current.backgroundColor
            ) { paddingValues ->
              DrawerSheetContent(
                reactionsViewModel,
                bottomSheetState,
                video,
                campaign,
                viewModel,
                videoVariant,
                scope,
                snackbarHostState,
                onVideoClick,
                onLoginClick,
                onRegisterClick,
                telemetry
              )(paddingValues)
            }
          }
        }
      }
      is Either.Left ->
        ErrorView(
          optionalVideo.leftValue,
          onTryAgain = { viewModel.reload() }
        )
    }
  }
}

/**
 * Puts a vertically scrolling column inside a full-size Box, so the reaction overlay and the
 * exclusive-content warning can draw over the scrolled content. The caller's modifier goes on the
 * outer Box only.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoDetailContent(
  modifier: Modifier,
  video: Video,
  campaign: Campaign?,
  viewModel: VideoDetailViewModel,
  videoVariant: VideoListCardVariant,
  reactionsViewModel: ReactionsViewModel,
  coroutineScope: CoroutineScope,
  bottomSheetState: ModalBottomSheetState,
  snackbarHostState: SnackbarHostState,
  onVideoClick: (Video) -> Unit,
  onLoginClick: () -> Unit,
  onRegisterClick: () -> Unit,
  telemetry: AnalyticsTracker
) {
  Box(
    modifier = modifier.fillMaxSize()
  ) {
    Column(
      modifier = Modifier.verticalScroll(rememberScrollState())
    ) {
      Column(
        modifier = Modifier.padding(getSpacings().medium, getSpacings().medium),
        verticalArrangement = Arrangement.spacedBy(14.dp)
      ) {
        // Skipped when there is no campaign or the campaign has no sponsors. The 16 dp top padding
        // adds to the column's 14 dp item spacing.
        campaign?.sponsors?.let { sponsors ->
          val spacing = 16.dp
          bigSponsorDrawer(
            Modifier.padding(top = spacing),
            sponsors
          )
        }

        val title = video.title
        val typography = getTypography()
        val color = getVideosDetailColors().headerTitleColor!!
        Text(text = title, color = color, style = typography.headline)

        Row(
          modifier = Modifier,
          horizontalArrangement = Arrangement.Start
        ) {
          val mainCategory = video.mainCategory
          val name = mainCategory.name
          val typographyN = getTypography()
          val categoryColor = getVideosDetailColors().headerCategoryColor!!
          Text(text = name, color = categoryColor, style = typographyN.label)

          val spacerPadding = getSpacings().small
          // The spacer has only start padding, which gives a small horizontal gap between the
          // category and the date.
          Spacer(modifier = Modifier.padding(start = spacerPadding))

          // publishedAt is shown exactly as stored, with no date formatting here.
          val publishedAt = video.publishedAt
          val typographyO = getTypography()
          val dateColor = getVideosDetailColors().headerDateColor!!
          Text(text = publishedAt, color = dateColor, style = typographyO.caption)
        }
      }

      // The bar is shown when reactions are enabled for every section or for videos
      val reactionsConfig = reactionsViewModel.session.config.reactionsConfig
      // status gates everything; only then must the content list hold the ALL value or the VIDEOS
      // value. For example, status true with a list holding only VIDEOS shows the bar, while
      // status false hides it whatever the list holds.
      if (reactionsConfig.status) {
        val all = ReactionSection.ALL.value
        if (reactionsConfig.content.contains(all) ||
          reactionsViewModel.session.config.reactionsConfig.content.contains(ReactionSection.VIDEOS.value)
        ) {
          // The bar is bound to the VIDEOS section and this video's id, and it uses the shared
          // bottom-sheet state, scope and snackbar host from the caller.
          ReactionsBar(
            reactionsViewModel,
            coroutineScope,
            bottomSheetState,
            snackbarHostState,
            onLoginClick,
            onRegisterClick,
            ReactionSection.VIDEOS,
            video.id,
            telemetry
          )
        }
      }

      Box(
        modifier = Modifier.padding(horizontal = getSpacings().small)
      ) {
        // The excerpt goes through WebViewText with body typography rather than a plain Text.
        WebViewText(video.excerpt, getTypography().body)
      }

      Column(
        modifier = Modifier.padding(horizontal = getSpacings().medium)
      ) {
        ShowVideoPlayer(video, viewModel)
        // Keyed on Unit, NextVideoCoroutine runs once per entry into composition inside this
        // effect's scope, and it is cancelled when the content leaves composition.
        LaunchedEffect(Unit) {
          NextVideoCoroutine(viewModel, video).run(this)
        }
        Spacer(modifier = Modifier.height(getSpacings().large))
        // nextVideoState is read during composition, so the next-video section recomposes when
        // that state changes.
        nextVideo(viewModel.nextVideoState.value.video, videoVariant, onVideoClick)
        Spacer(modifier = Modifier.height(getSpacings().large))
        RelatedVideos(viewModel, video, videoVariant, onVideoClick)
      }
    }

    // The reaction animation overlay is hidden again after two seconds
    LaunchedEffect(reactionsViewModel._hasUserReacted.value) {
      // The effect restarts whenever the flag changes. Clearing it below restarts it once more,
      // and on that run the check skips the delay.
      if (reactionsViewModel._hasUserReacted.value) {
        delay(2000L)
        reactionsViewModel._hasUserReacted.value = false
      }
    }
    // While the flag is true, the overlay covers the whole Box on a transparent surface. It
    // disappears when the effect above clears the flag.
    if (reactionsViewModel._hasUserReacted.value) {
      Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.Transparent
      ) {
        ReactionsContent(Modifier, 10, reactionsViewModel.getSelectedType(), true)
      }
    }

    // Exclusive videos ask for login when there is no session token
    if (video.exclusiveContent) {
      val appState = viewModel.session
      // This is true when auth is null, its token is null, or the token is empty; any of these
      // shows the warning.
      if (appState.auth?.authToken?.isNotEmpty() != true) {
        displayExclusiveContentWarning(
          appState.config,
          onLoginClick,
          onRegisterClick,
          telemetry
        )
      }
    }
  }
}

/**
 * Chooses the player by playerInfo.videoType. YOUTUBE builds a YouTubePlayerView, OTHER returns
 * without drawing, and any other provider loads an embedded player page in a WebView. A video with
 * no playerInfo shows PlayerError. The view references are held in local variables that the
 * lifecycle listeners read.
 */
@Composable
fun ShowVideoPlayer(video: Video, viewModel: VideoDetailViewModel) {
  val context = LocalContext.current
  var youTubePlayerView: YouTubePlayerView? = null
  var playerWeb: WebView? = null

  video.playerInfo?.let { playerInfo ->
    when (playerInfo.videoType) {
      VideoProvider.YOUTUBE -> {
        var initializationFailed = false
        // remember builds the view and attaches the listener on first composition. Later
        // recompositions reuse the same view, so initialize runs once per remembered view.
        val youtubePlayer = remember {
          val view = YouTubePlayerView(context)
          youTubePlayerView = view
          try {
            val listener = object : AbstractYouTubePlayerListener() {
              // When the player reports ready, full-screen handling is attached and the video
              // loads from 0.0 seconds. A null videoCode is passed as an empty id.
              override fun onReady(youTubePlayer: YouTubePlayer) {
                // The player's own full-screen button opens the full-screen screen.
                view.addFullscreenListener(object : FullscreenListener {
                  override fun onEnterFullscreen(fullscreenView: android.view.View, exitFullscreen: () -> Unit) {
                    val intent = Intent(context, FullScreenActivity::class.java)
                    // The whole Video is put as an extra under "video_extra" for
                    // FullScreenActivity. This putExtra call needs Video to be Parcelable or
                    // Serializable.
                    intent.putExtra("video_extra", video)
                    context.startActivity(intent)
                  }
                  // Exit is ignored, because full screen is shown by the separate activity started
                  // above.
                  override fun onExitFullscreen() {}
                })
                youTubePlayer.loadVideo(playerInfo.videoCode.orEmpty(), 0.0F)
              }
            }
            // The served player's own controls, full-screen button included
            view.initialize(listener, IFramePlayerOptions.Builder().controls(1).fullscreen(1).build())
          } catch (e: Throwable) {
            // Any throwable from initialize is caught and recorded, so the branch below draws
            // PlayerError instead of the view.
            initializationFailed = true
          }
          view
        }

        // Stop and resume events are forwarded to the player view, and destroy releases it; all
        // other events are ignored.
        LifecycleListener { owner, event ->
          if (youTubePlayerView != null) {
            when (event) {
              Lifecycle.Event.ON_STOP -> youTubePlayerView?.onStateChanged(owner, event)
              Lifecycle.Event.ON_RESUME -> youTubePlayerView?.onStateChanged(owner, event)
              Lifecycle.Event.ON_DESTROY -> youTubePlayerView?.release()
              else -> {}
            }
          }
        }

        if (initializationFailed) {
          PlayerError()
        } else {
          // The factory runs when the AndroidView is first created. Before returning the
          // remembered player view, it makes the view model's language the default Locale and
          // applies it to the context's resource configuration. For example, a locale of "es"
          // makes Locale("es") the default.
          AndroidView(
            factory = { ctx ->
              val language = viewModel.language.locale.orEmpty()
              val resources = ctx.resources
              val locale = Locale(language)
              val updateConfiguration = Configuration(resources.configuration)
              ctx.createConfigurationContext(resources.configuration)
              Locale.setDefault(locale)
              updateConfiguration.setLocale(locale)
              ctx.resources.updateConfiguration(updateConfiguration, resources.displayMetrics)
              youtubePlayer
            }
          )
        }
      }
      // Unsupported providers render nothing
      VideoProvider.OTHER -> return
      else -> {
        // The box keeps a 16:9 width-to-height ratio (1.7777778) with 16 dp of vertical padding.
        Box(
          modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxSize()
            .aspectRatio(1.7777778F)
        ) {
          AndroidView(
            factory = { ctx ->
              WebView(ctx).apply {
                // The WebView fills the box, so the player page takes the box's size.
                layoutParams = ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.MATCH_PARENT
                )
                alpha = 0.99F
                // JavaScript and DOM storage are turned on for the embedded player page.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.allowContentAccess = true

                // The user agent is replaced by getPackageName's result only when that result is
                // non-empty; otherwise the WebView keeps its default.
                val userAgent = getPackageName(ctx)
                if (userAgent.isNotEmpty()) {
                  this.settings.userAgentString = userAgent
                }
                // The page address is the player path with playerInfo.videoCode appended.
                val vimeoUrl = "https://player.vimeo.com/video/${playerInfo.videoCode}"
                if (vimeoUrl.isNotEmpty()) {
                  this.loadUrl(vimeoUrl)
                }
                // The created WebView is stored so the destroy listener below can reach it, and
                // update stores it again each time it runs.
                playerWeb = this
              }
            },
            update = {
              playerWeb = it
            }
          )
          // On destroy, the WebView's child views are removed and the WebView is destroyed; other
          // events are ignored.
          LifecycleListener { _, event ->
            if (playerWeb != null) {
              when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                  playerWeb?.removeAllViews()
                  playerWeb?.destroy()
                }
                else -> {}
              }
            }
          }
        }
      }
    }
  } ?: PlayerError()
}

/**
 * Draws ErrorView with no arguments; it is used when there is no playerInfo or when YouTube
 * initialization threw.
 */
@Composable
fun PlayerError() {
  ErrorView()
}
