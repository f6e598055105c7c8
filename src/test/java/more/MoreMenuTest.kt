/*
 * Drives the More screen's view model, its drawn screen and its language change against the test
 * server, then checks what each leaves behind. Every test first waits in loadedMoreViewModel until
 * both the language list and the social networks have loaded. Choosing a language changes the
 * JVM's default Locale, so restoreLocale puts back the value captured when the test class was
 * built. The saved language is read back through the login manager's guest record, which is where
 * a chosen language is stored for the next start.
 */
package more

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.compose.rememberNavController
import app.maker.ui.LoginSessionViewModel
import app.di2.RepositoryModule
import app.ui.more.drawMoreScreen
import com.weldaria.maker.common.R
import androidx.compose.runtime.mutableStateListOf
import androidx.navigation.NavController
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.login2.LoginManager
import app.ui.more.ChangeLanguageJob
import app.ui.more.MoreViewModel
import app.ui.more.menuItems
import app.ui.more.selectLanguage
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.shownTexts
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import latestnews.LatestNewsViewModel
import navigationbar.ui.navigation.NavigationBarViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** Jobs 3 and 4: the More menu and changing the app's language from its sheet. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest {
    /**
     * Captured once per test instance, before any test can change the default.
     */
    private val defaultLocale = Locale.getDefault()

    /**
     * Runs after each test because selectLanguage sets Locale.getDefault(); without this, a later
     * test would start in Spanish and the selected-row check would compare against the wrong
     * language.
     */
    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    private fun loadedMoreViewModel(): MoreViewModel {
        val viewModel = graphViewModel(MoreViewModel::class.java)
        // Both conditions are needed: the languages and the social networks arrive separately, and
        // a Left or a null value in either keeps the wait going.
        idleUntil { languagesOf(viewModel) != null && viewModel.uiState.value.socialNetworks.let { it is Either.Right && it.value != null } }
        return viewModel
    }

    /**
     * Gives null while the languages are still loading or when they ended in an error.
     */
    private fun languagesOf(viewModel: MoreViewModel) = (viewModel.languagesState.value.languages as? Either.Right)?.value

    /**
     * The guest lookup is a suspend call, so it runs blocking; the result is null when no guest
     * record exists.
     */
    private fun savedLanguage() =
        runBlocking { (appGraph().loginManagerHolder.get() as LoginManager).getLocalGuestUseCase() }?.language

    @Test
    fun moreMenuListsAndDrawsItsNestedItemsSocialNetworksAndLanguages() = withStandInServer {
        // The bar's config is loaded first; the More view model's menu items are then expected to
        // list the same Members child that the bar's item with children holds.
        val navigationBar = graphViewModel(NavigationBarViewModel::class.java)
        navigationBar.getNavBarConfig()
        idleUntil { navigationBar.moreItems.isNotEmpty() }

        val viewModel = loadedMoreViewModel()
        assertEquals(listOf("Members"), viewModel.menuItems.map { it.name })
        assertEquals(listOf("Instagram"), (viewModel.uiState.value.socialNetworks as Either.Right).value?.map { it.name })
        assertEquals(listOf("English", "Español"), languagesOf(viewModel)?.map { it.name })
        // The app's language (Locale's language: an ISO code at the start) is the row marked as chosen.
        assertEquals(listOf(Locale.getDefault().language), languagesOf(viewModel)?.filter { it.isSelected }?.map { it.isoCode })

        // The screen draws the menu's rows and the login service's entries.
        graphViewModel(LoginSessionViewModel::class.java)
        // The cast relies on the graph holding a LoginManager behind loginManagerHolder; the draw
        // call below needs that concrete type.
        val loginManager = appGraph().loginManagerHolder.get() as LoginManager
        // setup() takes the activity through create, start and resume, so setContent can compose
        // at once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            drawMoreScreen(viewModel, RepositoryModule.providePlaceholderStore(appGraph().stabilityMarkerA),
                SnackbarHostState(), rememberNavController(), loginManager) {}
        }
        // Waits for composition before the texts are read; the assertions then print the whole
        // text list when they fail.
        idleUntil { "Members" in shownTexts(activity.window.decorView) }
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Members" in texts && activity.getString(R.string.notifications) in texts)
        // The language code of the current Locale is shown uppercased on the screen, for example
        // "en" as "EN".
        assertTrue(texts.toString(), Locale.getDefault().language.uppercase() in texts)
    }

    @Test
    fun choosingAnotherLanguageStoresItForTheNextStartAndAppliesIt() = withStandInServer {
        val viewModel = loadedMoreViewModel()
        // The languages are copied into a snapshot state list so that selectLanguage can change
        // which row is selected.
        val languages = mutableStateListOf(*languagesOf(viewModel)!!.toTypedArray())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        // Index 1 is the second row, "Español", going by the order checked in the first test.
        runBlocking { selectLanguage(NavController(activity), viewModel, languages, 1, activity) }

        assertEquals("es-es", savedLanguage())
        assertEquals("es-es", viewModel.language.locale)
        // The same code ends up in three places: the guest record, the view model's language and
        // the default Locale's language.
        assertEquals("es-es", Locale.getDefault().language)
        // The menu items are expected to be emptied once the language has been changed.
        assertTrue(viewModel.moreItems.isEmpty())
    }

    /** The chosen language reaches the content asked for: a list leaves out another language's items. */
    @Test
    fun theChosenLanguageReachesTheContentLists() = withStandInServer({ s ->
        s.store.put("news", s.store.find("news", "n2")!!.deepCopy().apply { addProperty("id", "n-es"); addProperty("language", "es") })
    }) {
        val viewModel = loadedMoreViewModel()
        // Without an activity the change job throws IllegalStateException after it has stored the
        // language (see the last test), so runCatching lets the test go on to the news query.
        runCatching { runBlocking { viewModel.ChangeLanguageJob(languagesOf(viewModel)!!.first { it.locale == "en-gb" }, RuntimeEnvironment.getApplication()) } }
        val news = graphViewModel(LatestNewsViewModel::class.java)
        val preset = Preset.Factory().create().copy(limit = 10, category = null)
        news.getLatestNews(preset)
        idleUntil { news.uiStates[preset.combine()]?.news?.value != null }
        // The added "n-es" item, tagged as Spanish, is left out under English; the ids are sorted
        // so the check does not depend on their order.
        assertEquals(listOf("n1", "n2", "n3"), (news.uiStates[preset.combine()]!!.news as Either.Right).value!!.map { it.id }.sorted())
    }

    @Test
    fun withoutAnActivityTheLanguageIsStoredButNothingIsRecreated() = withStandInServer {
        val viewModel = loadedMoreViewModel()
        val english = languagesOf(viewModel)!!.first { it.locale == "en-gb" }
        // A plain Application is passed instead of an activity, so there is nothing to recreate
        // and the job throws.
        assertThrows(IllegalStateException::class.java) {
            runBlocking { viewModel.ChangeLanguageJob(english, RuntimeEnvironment.getApplication()) }
        }
        // The throw comes only after the language is saved, so the stored value is still "en-gb".
        assertEquals("en-gb", savedLanguage())
    }
}
