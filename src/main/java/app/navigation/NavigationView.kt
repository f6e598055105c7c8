package app.navigation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import app.collection.DataCollection
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme

/**
 * [NavigationViewA] representa uma barra de navegação horizontal composta por múltiplas tabs.
 *
 * ---
 * ### **Funcionamento**
 * - Constrói a lista de tabs para exibição via [TabRowContent].
 * - Mantém controle do estado da lista (`LazyListState`) e do pager (`PagerState`).
 * - Encontra o índice da tab correspondente à página atual (`currentPage`).
 * - A renderização principal é feita via [Theme] e [NavigationTabsContent], aplicando os estilos customizados.
 *
 * ---
 * ### **Efeito: LaunchedEffect**
 * - Se existir uma tab para a página atual, rola a lista até ela ao entrar na composição.
 *
 */
@Composable
fun NavigationViewA(
    currentPage: String,
    tabs: List<DataCollection>,
    onTabSelect: (Int) -> Unit,
) {
    // Estados para controlar a posição da lista e do carousel
    val listState: LazyListState = rememberLazyListState()
    // Gives -1 when no tab's page equals currentPage. For example, pages [home, news] with
    // currentPage "news" give 1.
    val currentIndex: Int = tabs
        .indexOfFirst { it.page == currentPage }
        .takeIf { it != -1 } ?: -1
    // The initial page only applies when the pager state is first created. A later change to
    // currentPage does not move the pager, and the list scroll also runs just once.
    val pagerState: PagerState = rememberPagerState(
        initialPage = when {
            currentIndex != -1 -> currentIndex
            else -> -1
        },
        pageCount = TabCountLambda(tabs)
    )

    // Tema e conteúdo de tabs
    MakerTabsColor(AppTheme.colorsOverrides) {
        NavigationTabsContent(listState, currentIndex, tabs, pagerState, onTabSelect)
    }
}
