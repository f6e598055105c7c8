package errors

import app.repositories.UiError

/** The screens' errors under the name the comparator scaffold uses. */
object AppError {
    /** A screen's own error with its message; the code is not shown. */
    fun Custom(message: String, code: Int): UiError = UiError.EmptyState(message)
}
