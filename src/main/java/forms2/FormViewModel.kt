/*
 * Keeps per-preset form state for Compose, keyed by preset.combine(): a list of field wrappers, a
 * flag for whether every field passes, and a form answer holding violations. initPresetInputs must
 * run first for a preset, creating one wrapper per question. validateInput then checks one field
 * by its FieldType and writes the result into that preset's list. If the preset was never
 * initialised, validateInput finds no list and stores nothing.
 */
package forms2

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.form.Configuration
import app.form.FormAnswer
import app.form.FormViolation
import app.form.Question
import com.weldaria.maker.common.R
import validation.InputFormWrapper
import java.util.regex.Pattern

class FormViewModel : ViewModel() {
	
	/** PROPERTIES **/
	
	val wrappersByPreset = mutableStateMapOf<String, ArrayList<InputFormWrapper>>()
	
	/**
	 * True only when every wrapper of the preset has errorId -1, meaning no field carries an
	 * error; init resets it to false.
	 */
	val allEmptyByPreset = mutableStateMapOf<String, Boolean>()
	
	
	val violationsByPreset = mutableStateMapOf<String, FormAnswer>()
	
	/** METHODS **/
	
	
	private val pattern
		get() = "[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
	
	
	/**
	 * Returns the first violation whose propertyPath equals id, or null when none does.
	 */
	fun findViolation(id: String, violationsList: List<FormViolation>) = violationsList.find { it.propertyPath == id }
	
	/*
	 *  Serial general procedure (synchronous) :
	 *  	1. Call initPresetInputs() to init internal data structures to contain the data to be manipulated (same length as the questions list)
	 *  	2. Call validateInput() to validate an input value
	 * */
	fun initPresetInputs(questions: List<Question>, preset: Preset) {
		violationsByPreset[preset.combine()] =
			FormAnswer(
				id = "",
				message = "",
				code = "",
				violations = listOf()
			)
		wrappersByPreset[preset.combine()] = arrayListOf()
		allEmptyByPreset[preset.combine()] = false
		// Required questions start with errorId null, so the flag stays false until each one is
		// validated; optional ones start at -1.
		wrappersByPreset[preset.combine()]?.run {
			questions.forEach { q ->
				if (q.required) {
					add(InputFormWrapper())
				} else {
					add(InputFormWrapper(errorId = -1))
				}
			}
		}
	}
	
	/** The form fields' change callback: validates the value as validateInput does, with no configuration. */
	fun onDataEntered(index: Int, input: String, confirmEmail: String?, questionType: FieldType, isRequired: Boolean, preset: Preset) =
		validateInput(index, input, confirmEmail, questionType, null, isRequired, preset)

	fun validateInput(index: Int, input: String, confirmEmail: String?, questionType: FieldType, configuration: Configuration?, isRequired: Boolean, preset: Preset) {
		val key = preset.combine()
		
		// first: whether the input fails validation, second: the error string resource
		val inputIsValidatable = when (questionType) {
			FieldType.TEXT -> Pair(input.isEmpty() && isRequired, R.string.text_validator_empty)
			// Example: required "a@b" is not empty but fails the pattern, which needs a dot and at
			// least two letters at the end, so it gets email_validator_wrong.
			FieldType.EMAIL -> Pair(
				((input.isEmpty()) && isRequired) || !Pattern.compile(pattern).matcher(input).matches(), when {
					((input.isEmpty()) && isRequired) -> {
						R.string.email_validator_empty
					}
					!Pattern.compile(pattern).matcher(input).matches() -> {
						R.string.email_validator_wrong
					}
					else -> -1
				}
			)
			FieldType.CONFIRM_EMAIL -> Pair(
				confirmEmail?.isEmpty() == true ||
					confirmEmail != input, when {
					confirmEmail?.isEmpty() == true && isRequired -> R.string.email_validator_empty
					confirmEmail != input -> R.string.email_validator_wrong
					else -> -1
				}
			)
			FieldType.PHONE -> Pair((input.isEmpty() && isRequired), R.string.phone_validator_empty)
			FieldType.DATE -> Pair((input.isEmpty() && isRequired), R.string.date_validator_empty)
			FieldType.CHECKBOX -> {
				if (input != "true" && isRequired) Pair(true, R.string.form_required_field) else Pair(false, -1)
			}
			// The input is parsed as a count; "0" on a required field fails.
			FieldType.FILE -> Pair((input.toInt() == 0 && isRequired), R.string.form_required_field)
			else -> Pair(false, -1)
		}
		val fieldsByKey = wrappersByPreset[preset.combine()]
		fieldsByKey?.let {
			// Putting a new copy into the map replaces the entry, so observers of the state map
			// see the change; editing the list in place would not notify them.
			val wrappers = it.clone() as ArrayList<InputFormWrapper>
			// An error id is kept only for required fields whose check failed; optional fields
			// always get -1, even for a malformed email.
			wrappers[index] =
				InputFormWrapper(
					value = input,
					errorId = if (isRequired && inputIsValidatable.first) inputIsValidatable.second else -1
				)
			wrappersByPreset[key] = wrappers
			it[index] = InputFormWrapper(
				value = input,
				errorId = if (isRequired && inputIsValidatable.first) inputIsValidatable.second else -1
			)
			// The old list got the same update, so the flag computed from it matches the stored
			// copy.
			allEmptyByPreset[key] = it.all { wrapper -> wrapper.errorId == -1 }
		}
		
	}
	
	
}
