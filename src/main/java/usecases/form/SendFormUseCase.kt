/*
 * Submits form answers to a path, attaching a freshly fetched reCAPTCHA token when one can be
 * obtained, and maps the response to a FormAnswer. Failures of any kind become a UiError in
 * Either.Left, and their message is logged.
 */
package usecases.form

import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.form.FormAnswer
import app.form.FormData
import app.mapping2.toFormAnswer
import app.navigation4.logMessage
import app.repositories.FormRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.google.android.recaptcha.RecaptchaAction
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import app.logging.AppLogger

class SendFormUseCase(
    private val repository: FormRepository,
    private val recaptchaProvider: AppSession
) {
    suspend fun sendForm(
        path: String,
        formData: FormData
    ): Either<UiError, FormAnswer> {
        return try {
            val formToSend = FormToSendDto(
                data = formData.data,
                recaptcha = formData.recaptcha
            )

            // A missing client aborts the send: the exception is caught below and returned as
            // Either.Left.
            val recaptchaClient = recaptchaProvider.recaptchaClient
                ?: throw Exception("Error en generacion del recaptcha client")
            // A failed token fetch does not stop the send; formToSend then keeps the recaptcha
            // value taken from formData, and the error message is only printed.
            val recaptchaAction: Result<String> = recaptchaClient.execute(RecaptchaAction.LOGIN)
            if (recaptchaAction.isSuccess) {
                formToSend.recaptcha = recaptchaAction.getOrThrow()
            }
            recaptchaAction.exceptionOrNull()?.let { error ->
                println("Error Recaptcha: ${error.message}")
            }

            // Repository errors propagate to the catch and become Either.Left.
            val formResponse: FormAnswerDto = repository.sendForm(path, formToSend)
            val formAnswer = toFormAnswer(formResponse)
            Either.Right(formAnswer)
        } catch (cause: Throwable) {
            AppLogger.d(cause)
            val uiError = cause.toUiError()
            Either.Left(uiError)
        }.also { result ->
            // Logs the message of a failed result
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }

    }
}
