package app.polls.mom

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Activity
import app.either.Either
import app.config2.RepositoryConfig
import app.domain.usecases.GetProductsUseCase
import app.football.model.AppSession
import app.repositories.ConfigRepository
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.api.MsMasterApi
import com.weldaria.maker.repositories.remote.api.MsMiscellaneousApi
import com.weldaria.maker.repositories.remote.api.MsSettingsApi
import retrofit2.Retrofit
import stubs.server.StubServer
import retrofit2.converter.moshi.MoshiConverterFactory
import com.google.gson.JsonParser
import com.melmetix.common.AccessTokenDelegate
import com.melmetix.engagementsdk.EngagementSDK
import com.melmetix.engagementsdk.fetchWidgetDetails
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.view.WidgetView
import com.melmetix.engagementsdk.widget.viewModel.WidgetStates
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import com.weldaria.maker.football.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import poll.PollLifeCycleListener
import poll.PollWidgetFactory
import java.time.Duration

/** Runs the main looper in small steps until found gives a value or twenty seconds pass. */
fun <T : Any> awaitOnMain(found: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        found()?.let { return it }
        Thread.sleep(20)
    }
    return null
}

/** The widget's details as QuaviLorPoll fetches them (null with the error when refused). */
fun fetchWidget(sdk: EngagementSDK, id: String, kind: String): Pair<Resource?, String?> {
    var answer: Pair<Resource?, String?>? = null
    fetchWidgetDetails(sdk, id, kind) { widget, error -> answer = widget to error }
    return awaitOnMain { answer }!!
}

/**
 * The poll widget as MelmeTixPoll's update step shows it (Compose itself can't draw here): the
 * factory's view in an activity, the raw theme, the poll's lifecycle listener, then displayWidget.
 */
fun showWidget(sdk: EngagementSDK, widget: Resource): WidgetView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val view = PollWidgetFactory(activity)
    activity.setContentView(view)
    val theme = activity.resources.openRawResource(R.raw.melmetix_theme).reader().use { JsonParser.parseReader(it).asJsonObject }
    view.applyTheme(theme)
    view.setWidgetLifeCycleEventsListener(PollLifeCycleListener(view))
    view.displayWidget(sdk, widget, true)
    return view
}

/**
 * The products (the engagement application's id) as start-up loads them, asked under the
 * stand-in's subscription ("stub").
 */
fun loadProducts(session: AppSession) {
    val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:8080/")
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build())).build()
    val repository = ConfigRepository(
        RepositoryConfig("stub", "generic-sk", "", "", "", "", "", "", ""), retrofit.create(MsSettingsApi::class.java),
        retrofit.create(MsLayoutApi::class.java), retrofit.create(MsMasterApi::class.java), retrofit.create(MsMiscellaneousApi::class.java)
    )
    runBlocking { GetProductsUseCase(session, repository)() }
}

/** The text of the widget row of the option, or null before it is shown. */
fun WidgetView.optionText(optionId: String): String? =
    findViewWithTag<ViewGroup>(optionId)?.let { row ->
        (0 until row.childCount).map(row::getChildAt).filterIsInstance<TextView>().firstOrNull()?.text?.toString()
    }

/** Job 52: a finished match's man-of-the-match vote loads from the stand-in, a tap votes, the results follow. */
@RunWith(RobolectricTestRunner::class)
class QuaviLorPollTest {

    @Test
    fun finishedMatchShowsTheVoteAndATapUpdatesTheResults() {
        var server: StubServer? = null
        withStandInServer({ server = it }) {
            val viewModel = graphViewModel(QuaviLorViewModel::class.java)
            loadProducts(viewModel.session)
            viewModel.getQuaviLor("g1")
            val winner = awaitOnMain { (viewModel.momState.value.data as? Either.Right)?.value?.firstOrNull() }!!
            // The SDK as QuaviLorPoll builds it, keeping its token through the view model.
            val sdk = EngagementSDK(viewModel.getWidgetConfig().id, appGraph().context(), null,
                accessTokenDelegate = object : AccessTokenDelegate {
                    override fun getAccessToken(): String? {
                        viewModel.fetchAccessToken()
                        return viewModel.accessToken.value
                    }
                    override fun storeAccessToken(accessToken: String?) = viewModel.storeAccessToken(accessToken ?: "")
                })
            val (resource, _) = fetchWidget(sdk, winner.widgetId!!, "text-poll")
            val widget = showWidget(sdk, resource!!)

            assertNotNull(awaitOnMain { widget.optionText("w1-o2") })
            // The poll's listener moves it on from READY at once.
            assertEquals(WidgetStates.INTERACTING, widget.state)
            assertEquals("Who was the man of the match?", (widget.getChildAt(0) as TextView).text)

            // Once the widget's realtime client listens on the widget's channel.
            awaitOnMain { server!!.realtime.waiting("widget-w1").takeIf { it } }
            widget.findViewWithTag<View>("w1-o2").performClick()
            // 3 votes for the first option and now 2 for the second: the realtime results give 40%.
            assertEquals("Carlos Vidal  40%", awaitOnMain { widget.optionText("w1-o2")?.takeIf { it.endsWith("40%") } })
            assertEquals("Bruno Sala  60%", widget.optionText("w1-o1"))
            assertEquals(WidgetStates.RESULTS, widget.state)
            sdk.close()
        }
    }
}
