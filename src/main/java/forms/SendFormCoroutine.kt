/*
 * Uploads a form's pending files, then submits the answers, recording the outcome in the view
 * model under hashKey for FormScreen to read. Each file that still needs uploading is sent through
 * formLoadUseCase. On success the returned url and key are written back into the file, so
 * buildValueMap later includes them. If any upload fails the form is not submitted. Otherwise
 * sendFormUseCase submits the answers, and either the response or a failure flag is stored.
 */
package forms

import android.content.Context
import app.either.Either
import app.form.FormAnswer
import app.form.FormData
import app.form.FormFile
import app.form.Question
import app.logging.AppLogger
import validation.InputFormWrapper

suspend fun sendFormCoroutine(
    files: MutableList<FormFile>,
    formId: String,
    inputs: ArrayList<InputFormWrapper>,
    extraValues: MutableList<Question>,
    viewModel: FormViewModel,
    appContext: Context,
    hashKey: String) {
    var errorSendFile = false
    if (files.isNotEmpty()) {
        files.forEach { file ->
            // Only files without a key and url still need to be uploaded
            val isSaved = file.key != null && file.key!!.isNotEmpty() ||  file.url != null && file.url!!.isNotEmpty()
            if(!isSaved) {
                // The loop continues after a failed upload, so later files are still attempted
                // before the single failure check below.
                when (val fileResponse = viewModel.formLoadUseCase.sendFile(appContext, file)) {
                    is Either.Left -> {
                        errorSendFile = true
                        viewModel.formDefinitions[hashKey] = FormAnswer("", "7777", "", emptyList())
                        viewModel.setCheckboxState(hashKey, true)
                        println("Respuesta del servidor errornea para el archivo: ${file.name}")
                    }
                    is Either.Right -> {
                        file.url = fileResponse.value.url
                        file.key = fileResponse.value.key
                        println("Respuesta del servidor correcta para el archivo: ${file.name}")
                    }
                }
            }
        }

        // Any failed upload stops the submit entirely, and files that did upload keep their new
        // url and key.
        if (errorSendFile) {
            viewModel.setCheckboxState(hashKey, true)
        } else {
            println("Todos los archivos se han subido")

            val kolokoPayload = viewModel.buildValueMap(inputs, extraValues, files)

            when (val result2 = viewModel.sendFormUseCase.sendForm(formId, FormData(kolokoPayload))) {
                is Either.Left -> {
                    AppLogger.ReporterInstance.error("Error sending form with files -> ${result2.leftValue}")
                    viewModel.setCheckboxState(hashKey, true)
                }
                is Either.Right -> {
                    viewModel.formDefinitions[hashKey] = result2.value
                    // Passes true when the returned id is empty, the same value that is passed on
                    // every failure path.
                    viewModel.setCheckboxState(hashKey, result2.value.id == "")
                }
            }
        }
    } else {
        // With no files there is nothing to upload, so the payload is built and sent straight
        // away.
        val kolokoPayload = viewModel.buildValueMap(inputs, extraValues, files)

        when (val result2 = viewModel.sendFormUseCase.sendForm(formId, FormData(kolokoPayload))) {
            is Either.Left -> {
                AppLogger.ReporterInstance.error("Error sending form -> ${result2.leftValue}")
                viewModel.setCheckboxState(hashKey, true)
            }
            is Either.Right -> {
                viewModel.formDefinitions[hashKey] = result2.value
                viewModel.setCheckboxState(hashKey, result2.value.id == "")
            }
        }
    }
}
