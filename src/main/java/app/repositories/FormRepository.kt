/*
 * Sends a form through the layout API with the authorization header and turns every outcome into a
 * FormAnswerDto instead of throwing. A success returns the response body, and an error response
 * has its JSON body parsed into a code, a message and per-field violations. I/O failures return a
 * fixed code, other exceptions return whatever was parsed so far, and coroutine cancellation is
 * rethrown.
 */
package app.repositories

import app.config2.RepositoryConfig
import app.util2.BaseRepository
import com.weldaria.maker.repositories.remote.api.MsAssetsApi
import com.weldaria.maker.repositories.remote.api.MsLayoutApi
import com.weldaria.maker.repositories.remote.dto.form.FormAnswerDto
import com.weldaria.maker.repositories.remote.dto.form.FormToSendDto
import com.weldaria.maker.repositories.remote.dto.form.FormViolationDto
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONObject
import retrofit2.HttpException

class FormRepository(
    repositoryConfig: RepositoryConfig,
    private val layoutApi: MsLayoutApi,
      val assetsApi: MsAssetsApi
) : BaseRepository(repositoryConfig) {

    suspend fun sendForm(s:String,formToSentDto:FormToSendDto): FormAnswerDto {
        // Declared outside the try so the catch blocks can return any values already parsed before
        // a failure.
        var error_code = ""
        var error_message = ""
        var list_dto = ArrayList<FormViolationDto>()
        try {
            val result = layoutApi.sendFormAPI(
                s,formToSentDto,authorizationHeader()
            )
            return if (result.raw().isSuccessful) {
                val data = result.body()
                // A null success body throws here and is turned into an answer by the general
                // catch below.
                data ?: throw HttpException(result)

            } else {
              var string_res= ""
                result.errorBody()?.let { it.string()?.let { it1 -> string_res = it1 } }

                // Error bodies carry a code, a message and per-field violations
                val json= JSONObject(string_res)
                error_code= json.getString("code")
                error_message= json.getString("message")
               // If "violations" is missing, this throws and the catch returns the code and
               // message already read, with no violations.
               var  array_violations_json= json.getJSONArray("violations")
                for (i in 0 until array_violations_json.length()) {
                    val jsonObject = array_violations_json.getJSONObject(i)
                     var propertyPath = jsonObject.getString("propertyPath")
                    var message= jsonObject.getString("message")
                    list_dto.add(FormViolationDto(propertyPath,message ))
                }

                return FormAnswerDto(code=error_code, message=error_message,violations= list_dto)

            }
        } catch (e: IOException) {
            e.printStackTrace()
            return  FormAnswerDto(code="7777", message=error_message, violations=list_dto)

        } catch (e: Exception) {
            // Kotlin's CancellationException is an Exception, so without this rethrow cancellation
            // of the calling coroutine would be swallowed.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return  FormAnswerDto(code=error_code, message=error_message, violations=list_dto)

        }
    }


}
