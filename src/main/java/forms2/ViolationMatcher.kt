/*
 * Function object that returns true only for files equal to the stored one.
 */
package forms2

import app.form.FormFile

class ViolationMatcher(private val violation: FormFile) : (FormFile) -> Boolean {

	override fun invoke(file: FormFile): Boolean {
		return file == violation
	}
}
