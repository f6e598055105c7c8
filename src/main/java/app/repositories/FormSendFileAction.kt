/*
 * Uploads a form part and a response part as multipart to the assets API, passing the language
 * code, and returns the file URL body or throws HttpException.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.form.FileUrlDto
import okhttp3.MultipartBody
import retrofit2.HttpException

internal class FormSendFileAction(
    private val repository: FormRepository,
    private val formPart: MultipartBody.Part,
    private val responsePart: MultipartBody.Part
) {
    suspend fun execute(): FileUrlDto {
        val response = repository.assetsApi
            .sendFile(repository.languageCode(), formPart, responsePart, repository.languageCode())
        val body = response.body()
        if (response.isSuccessful && body != null) return body
        throw HttpException(response)
    }
}
