/*
 * Sends form answers through sendFormCoroutine into the graph's FormViewModel and checks what the
 * server stored or rejected. Results are recorded under the form key "form": formDefinitions holds
 * the answer, and the first two tests show uncheckedItems flagging a stored form and checkedItems
 * a rejected one. The last test runs from loading a page, through per-field validation in
 * forms2.FormViewModel, to sending. This ties the field wrappers to the values the server keeps.
 */
package forms

import app.carousel.cache.combine
import app.carousel.state.ModuleType
import app.domain.usecases.GetRecaptchaClientUseCase
import app.form.Configuration
import app.form.ExtraInfo
import app.form.Question
import app.module.GenericScreenViewModel
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import forms2.FieldType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import validation.InputFormWrapper

/** Job 15: a form module's answers go through the graph's FormViewModel to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FormSendTest {

    /**
     * Builds a required, non-unique question with a blank configuration and no options, so only
     * id, type, name and position differ between questions.
     */
    private fun question(id: String, type: String, name: String, position: Int) = Question(
        id = id, type = type, name = name, label = name, placeholder = "", position = position,
        required = true, unique = false, configuration = Configuration(0, 0, false, 0, "", ""),
        options = emptyList(), extraInfo = ExtraInfo("", ""))

    /**
     * Three questions at positions 1 to 3, in the same order as the values passed to send, since
     * each value is wrapped in list order and paired with the questions.
     */
    private val questions = mutableListOf(
        question("in1", "text", "name", 1), question("in2", "email", "email", 2), question("in3", "textarea", "message", 3))

    private fun send(values: List<String>, asked: List<Question> = questions): FormViewModel {
        val viewModel = graphViewModel(FormViewModel::class.java)
        runBlocking {
            // The recaptcha client use case runs first, inside the same runBlocking, before the
            // form is sent.
            GetRecaptchaClientUseCase(RuntimeEnvironment.getApplication(), appGraph().sessionStore.get())()
            // The values are wrapped as InputFormWrapper in a fresh ArrayList and the questions
            // are copied into a mutable list. "form" is the key the ViewModel records the outcome
            // under.
            sendFormCoroutine(mutableListOf(), "f1", ArrayList(values.map { InputFormWrapper(it) }), asked.toMutableList(),
                viewModel, RuntimeEnvironment.getApplication(), "form")
        }
        return viewModel
    }

    @Test
    fun filledFormIsStoredAndMarkedSent() {
        withStandInServer {
            val viewModel = send(listOf("Ana", "ana@example.com", "Hello"))
            val answer = viewModel.formDefinitions.getValue("form")
            assertTrue(answer.id.isNotEmpty())
            assertEquals(true, viewModel.uncheckedItems["form"])
            assertEquals(null, viewModel.checkedItems["form"])
        }
    }

    @Test
    fun rejectedAnswersComeBackWithTheServersViolationsAndMarkTheFormFailed() {
        withStandInServer {
            // An empty first value for a required question makes the server answer
            // "validation_failed" with a single violation whose path is the question id "in1".
            val viewModel = send(listOf("", "ana@example.com", "Hello"))
            val answer = viewModel.formDefinitions.getValue("form")
            assertEquals("validation_failed", answer.code)
            assertEquals(listOf("in1"), answer.violations.map { it.propertyPath })
            assertEquals(true, viewModel.checkedItems["form"])
        }
    }

    @Test
    fun theSamplePagesFormFilledFieldByFieldBecomesValidAndIsKept() {
        var server: StubServer? = null
        withStandInServer({ server = it }) {
            val page = graphViewModel(GenericScreenViewModel::class.java, "pageId" to "all-modules", "tabBar" to "true")
            // The test waits for the page to finish loading, then expects exactly one grid and
            // exactly one form module; either single() call throws if there are more.
            idleUntil { !page.uiState.value.loading }
            val form = page.uiState.value.pageInfo.value!!.grids.single().gridTabsAreas.flatMap { it.gridArea!!.modules }
                .single { it.moduleType == ModuleType.MODULE_FORM }
            // Each field as the form draws it reports its value under its position and type.
            val fields = graphViewModel(forms2.FormViewModel::class.java)
            // initPresetInputs has to run before the validateInput calls, so that the preset
            // already has its inputs to fill.
            fields.initPresetInputs(form.data.questions, form.preset)
            val typed = mapOf("in1" to "Ana", "in2" to "ana@example.com", "in3" to "Hello")
            // Each field is validated under its position, and its FieldType comes from the
            // question type in upper case, for example "email" becomes EMAIL.
            form.data.questions.forEach { q -> fields.validateInput(q.position, typed.getValue(q.id), null,
                FieldType.valueOf(q.type.uppercase()), q.configuration, q.required, form.preset) }
            assertEquals(true, fields.allEmptyByPreset[form.preset.combine()])

            // The validated wrappers' values become the answers, sent with the page's own
            // questions rather than the local list.
            send(fields.wrappersByPreset.getValue(form.preset.combine()).map { it.value }, form.data.questions)
            // The server is captured through withStandInServer's callback. Its "formResponses"
            // collection must hold one entry whose data maps the question id "in2" to the typed
            // email.
            assertEquals("ana@example.com", server!!.store.all("formResponses").single().getAsJsonObject("data")["in2"].asString)
        }
    }
}
