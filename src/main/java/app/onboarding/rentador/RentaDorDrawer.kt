/*
 * Renders a player-picking drawer: a list that fades in one second after first composition, and a
 * reusable circular player tile. The drawer passes the grouped players, the shared selection state
 * and the selection callback to RentaDorLazyContent, which builds the rows inside its LazyColumn.
 * Each tile only reads selectedId to decide its highlight border and check badge, and reports taps
 * through onSelected with the player's id. Tile photos go through a chain of URL fallbacks before
 * loading.
 */
package app.onboarding.rentador

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import ui.match.resolveLabel
import unnamed.TextColorContext
import app.football.players.NameLength
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.onboarding.rentador.RentaDorLazyContent
import kotlinx.coroutines.delay
import ui.theme.AppTheme
import ui.theme.Theme
import ui.theme.ThemeMode
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.pickReadableTextColor
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps the drawer hidden for one second after it enters composition, then fades it in. Players,
 * selection state and the callback are forwarded to RentaDorLazyContent to build the rows.
 */
@Composable
fun RentaDorDrawer(
    players: Map<String, List<Player2>>,
    playersList: List<Player2>,
    selectedId: MutableState<String>?,
    selectedFlag: MutableState<Boolean>? = null,
    contentPadding: PaddingValues?,
    showFlag: Boolean = false,
    onSelectedPlayer: (String) -> Unit
) {
    // 1. Tạo State để theo dõi trạng thái hiển thị
    val isVisible = remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()
    // The list state is remembered outside AnimatedVisibility, so the scroll position is kept
    // while the animated content leaves and re-enters composition.
    val lazyListState = rememberLazyListState()

    // 2. Thực thi hiệu ứng một lần khi Composable được vẽ lần đầu
    LaunchedEffect(Unit) {
        // Chờ 1 giây
        if (!isVisible.value) {
            // With the Unit key the delay runs once each time the drawer enters composition. The
            // isVisible guard skips the wait if the state is already true when the effect starts.
            delay(1.seconds)
            // Hiển thị đối tượng
            isVisible.value = true
        }
    }

    // 3. Hiển thị Khung chứa (Container) với trạng thái isVisible
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A null contentPadding is treated as zero. Padding comes before background in the chain,
        // so the padded margin stays outside the themed background.
        Column(
            modifier = Modifier.fillMaxSize()
                .padding(contentPadding ?: PaddingValues(0.dp))
                .background(AppTheme.colors.background.base)
        ) {
            LazyColumn(
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = AppTheme.spacings.medium)
            ) {
                // The value returned by RentaDorLazyContent is invoked with this LazyColumn's
                // scope, so the rows it builds become this list's items.
                RentaDorLazyContent(
                    groups = players,
                    selectedId = selectedId,
                    selectedFlag = selectedFlag,
                    onSelect = onSelectedPlayer
                )(this)
            }
        }
    }
}

/**
 * Draws one player tile: a 96dp rotated ring holding the photo, a check badge, then an optional
 * shirt number, the name and an optional secondary name. Two separate signals drive it: selected
 * controls the gradient ring and the image background, while equality with selectedId controls the
 * highlight border and the badge. A null selectedId never matches.
 */
@Composable
fun RentaDorItemDrawer(
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    player: Player2,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = Theme.typography.body,
    showFlag: Boolean = false,
    selectedId: MutableState<String>?,
    onSelected: (String) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            contentAlignment = Alignment.TopEnd
        ) {
            // For example, selectedId.value "p7" and player.id "p7" give the highlight border; any
            // other id leaves the border transparent.
            val borderColor = if (selectedId?.value == player.id) {
                Theme.colors.border.highlight
            } else {
                Color.Transparent
            }

            // In dark theme the ring sweeps from the raised background colour to the accent
            // colour. In light theme both stops are white, giving a solid white ring. Unselected
            // tiles get a fully transparent ring.
            val borderBrush = if (selected) {
                Brush.sweepGradient(
                    if (AppTheme.currentTheme == ThemeMode.DARK)
                        listOf(AppTheme.colors.background.raised, AppTheme.colors.surface.accent)
                    else {
                        listOf(Color.White, Color.White)
                    }
                )
            } else {
                Brush.sweepGradient(listOf(Color.Transparent, Color.Transparent))
            }

            // Modifier order matters here: clickable and border come before rotate, and background
            // comes after it. Only the gradient fill and the content are turned by 165 degrees,
            // and the tap area is the whole 96dp box.
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clickable { onSelected.invoke(player.id) }
                    .border(2.dp, borderColor, RoundedCornerShape(100.dp))
                    .rotate(165f)
                    .background(borderBrush, RoundedCornerShape(96.dp)),
                contentAlignment = Alignment.Center
            ) {
                // Falls back to the team badge, then to the plain photo URL
                var model = resolveImageUrl(
                    player.image,
                    WallpaperSize.MEDIUM
                )
                // Traced: if player.image resolves to "" and team is null, teamModel is null and
                // the model becomes imageMainUrl. A badge that resolves to "" gives the same
                // result.
                if (model.isEmpty()) {
                    val badge = player.team?.image
                    val teamModel = if (badge != null) {
                        resolveImageUrl(badge, WallpaperSize.MEDIUM)
                    } else {
                        null
                    }
                    model = teamModel?.takeIf { it.isNotEmpty() } ?: player.imageMainUrl
                }

                val placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()

                // The -165 degree rotation cancels the parent's rotation so the photo appears
                // upright. A 72dp image inside the 96dp box leaves 12dp of ring on each side.
                // Unselected tiles show the accent colour behind the image.
                ImageLoaderUtils.loadGifImage(
                    url = model,
                    modifier = Modifier
                        .size(72.dp)
                        .rotate(-165f)
                        .clip(RoundedCornerShape(72.dp))
                        .background(if (selected) Color.Transparent else Theme.colors.surface.accent),
                    contentScale = ContentScale.Crop,
                    placeholder = placeholder,
                    alignment = Alignment.TopCenter
                )
            }

            // Separate check icon with background
            if (selectedId?.value == player.id) {
                // The parent Box aligns TopEnd, so the badge sits at the top-right corner, moved
                // 4dp left and 2dp down.
                Box(
                    modifier = Modifier
                        .offset(x = (-4).dp, y = 2.dp)
                        .background(AppTheme.colors.feedback.error, RoundedCornerShape(24.dp))
                        .padding(4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The check icon resource is looked up by the name "check" for the current
                    // asset variant.
                    Icon(
                        painter = painterResource(
                            id = IconUtils.getIconResourceId("check", AppTheme.assets.variant)
                        ),
                        contentDescription = "Check",
                        modifier = Modifier.size(16.dp),
                        tint = pickReadableTextColor(
                            AppTheme.colors.surface.muted,
                            "TEXT_STRONG",
                            TextColorContext.current()
                        )
                    )
                }
            }
        }

        Spacer(Modifier.height(8.dp))

        // A shirtNumber of -1 means no number: the caption is left out and the name moves up under
        // the spacer.
        if (player.shirtNumber != -1) {
            Text(
                text = player.shirtNumber.toString(),
                color = AppTheme.textColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption
            )
        }

        // A non-empty resolved label takes priority; an empty label falls back to player.name.
        val displayName = player.resolveLabel()
        Text(
            text = if (displayName.isEmpty()) player.name else displayName,
            color = AppTheme.textColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = style
        )

        // Here showFlag adds a second name line under the main name, plus a trailing 8dp spacer.
        if (showFlag) {
            val names = player.playerName
            // Shortest non-empty name form wins
            val secondaryName = when {
                // When names is null, or every form is empty, an empty Text is still added under
                // the main name.
                names != null && names.nickname.isNotEmpty() -> names.nickname
                // The nickname is used whenever it is non-empty, otherwise the name. For example,
                // nickname "" and name "Silva" give "Silva".
                names != null && names.name.isNotEmpty() -> names.name
                else -> ""
            }
            // Always uses body typography, whatever the style parameter is, but shares maxLines
            // with the main name.
            Text(
                text = secondaryName,
                color = AppTheme.textColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = AppTheme.typography.body
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}
