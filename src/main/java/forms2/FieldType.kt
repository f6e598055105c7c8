package forms2

/**
 * Kind of a form field; FormViewModel.validateInput picks its check by this value.
 */
enum class FieldType {
	TEXT,
	EMAIL,
	CONFIRM_EMAIL,
	PHONE,
	DATE,
	CHECKBOX,
	FILE,
	SELECT
}

/** The name the form fields' change callbacks give the field type. */
typealias FormQuestionType = FieldType
