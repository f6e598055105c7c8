package forms

import app.domain.usecases.GetRecaptchaClientUseCase
import app.form.Configuration
import app.form.ExtraInfo
import app.form.Question
import com.weldaria.maker.core.appGraph
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import validation.InputFormWrapper

/** Job 15: a form module's answers go through the graph's FormViewModel to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FormSendTest {

    private fun question(id: String, type: String, name: String, position: Int) = Question(
        id = id, type = type, name = name, label = name, placeholder = "", position = position,
        required = true, unique = false, configuration = Configuration(0, 0, false, 0, "", ""),
        options = emptyList(), extraInfo = ExtraInfo("", ""))

    private val questions = mutableListOf(
        question("in1", "text", "name", 1), question("in2", "email", "email", 2), question("in3", "textarea", "message", 3))

    private fun send(values: List<String>): FormViewModel {
        val viewModel = graphViewModel(FormViewModel::class.java)
        runBlocking {
            GetRecaptchaClientUseCase(RuntimeEnvironment.getApplication(), appGraph().sessionStore.get())()
            sendFormCoroutine(mutableListOf(), "f1", ArrayList(values.map { InputFormWrapper(it) }), questions,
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
            val viewModel = send(listOf("", "ana@example.com", "Hello"))
            val answer = viewModel.formDefinitions.getValue("form")
            assertEquals("validation_failed", answer.code)
            assertEquals(listOf("name"), answer.violations.map { it.propertyPath })
            assertEquals(true, viewModel.checkedItems["form"])
        }
    }
}
