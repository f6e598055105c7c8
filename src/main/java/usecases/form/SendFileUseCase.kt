/*
 * Uploads a picked file to the form backend and returns its key and URL. The content behind the
 * file's URI is copied into a cache file, wrapped as two multipart parts (the file and its key),
 * and sent through FormSendFileAction on the IO dispatcher. Any throwable becomes a UiError in
 * Either.Left, whose message is logged.
 */
package usecases.form

import kotlinx.coroutines.NonCancellable
import android.content.Context
import app.either.Either
import app.either.exhaustive
import app.form.FileUrl
import app.form.FormFile
import app.navigation4.logMessage
import app.repositories.FormRepository
import app.repositories.FormSendFileAction
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.form.FileUrlDto
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AppLogger
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SendFileUseCase(
    private val formRepository: FormRepository
) {
    suspend fun sendFile(
        context: Context,
        formFile: FormFile
    ): Either<UiError, FileUrl> {
        return try {
            // Copies the picked content into the cache so it can be sent as a file part
            val cacheDir = context.cacheDir
            // File(name).name keeps only the last path segment, so "a/b.jpg" becomes "b.jpg" in
            // cacheDir; the check then rejects any canonical path outside cacheDir, and that
            // exception ends up as Either.Left.
            val cacheFile = File(cacheDir, File(formFile.name).name)
            if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                throw IllegalArgumentException("Invalid file name: ${formFile.name}")
            }
            // Returns false without error if the file already exists; the stream below truncates
            // it anyway.
            cacheFile.createNewFile()
            // If openInputStream returns null, nothing is copied and the empty cache file is still
            // sent.
            FileOutputStream(cacheFile).use { fileOutputStream ->
                context.contentResolver.openInputStream(formFile.uri)?.use { input ->
                    input.copyTo(fileOutputStream)
                    input.close()
                }
            }
            val requestFile = cacheFile.asRequestBody(MultipartBody.FORM)
            val fileMultipart: MultipartBody.Part =
                MultipartBody.Part.createFormData("file", formFile.name, requestFile)
            val keyMultipart = MultipartBody.Part.createFormData("key", formFile.key)
            // NonCancellable lets the upload finish even if the caller's coroutine is cancelled
            // meanwhile.
            val responseDto: FileUrlDto = withContext(Dispatchers.IO + NonCancellable) {
                FormSendFileAction(
                    repository = formRepository,
                    formPart = keyMultipart,
                    responsePart = fileMultipart
                ).execute()
            }
            // A missing key or url in the response becomes an empty string rather than a failure.
            Either.Right(
                rightValue = FileUrl(
                    key = responseDto.key ?: "",
                    url = responseDto.url ?: ""
                )
            )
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
