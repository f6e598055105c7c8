/*
 * Converts NetworkResult values into typed objects, and objects into JSON, with failures surfacing
 * as MelmeTixException. processResult and processResultWithError both delegate to
 * processResultWitCustomException, which decodes Success data with the shared gson instance on the
 * IO dispatcher and throws on Error results, passing along the error class E. processResult fixes
 * E to Any, while processResultWithError lets the caller choose it.
 */
package com.melmetix.serialization

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.network.NetworkResult
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(MelmeTixException::class, NullPointerException::class)
@JvmSynthetic
internal suspend inline fun <reified R> NetworkResult.processResult(): R {
    // Logs before the dispatcher switch, so this runs on the caller's context while decoding
    // happens on IO.
    log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $this" }
    return processResultWitCustomException<R, Any>(this)
}

/**
 * Decodes a successful result into [R] on the IO dispatcher, otherwise throws with the error type [E].
 */
@Throws(MelmeTixException::class, NullPointerException::class)
internal suspend inline fun <reified R, reified E> processResultWitCustomException(networkResult: NetworkResult): R {
    return withContext(Dispatchers.IO) {
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result ${R::class.java}: $networkResult" }
        // The when covers both Success and Error; the TypeToken built from reified R keeps generic
        // arguments such as a List element type for Gson.
        when (val result = networkResult) {
            is NetworkResult.Success -> gson.fromJson<R>(result.data, object : TypeToken<R>() {}.type)
            is NetworkResult.Error -> throw MelmeTixException(result, E::class.java)
        }
    }
}

@Throws(MelmeTixException::class, NullPointerException::class)
@JvmSynthetic
internal suspend inline fun <reified R, reified E> NetworkResult.processResultWithError(): R {
    return processResultWitCustomException<R, E>(this)
}

@JvmSynthetic
fun Any.toJsonString(supportNull: Boolean = false): String {
    // Every failure, including null and parse errors, is rethrown as a MelmeTixException wrapping
    // the cause.
    return try {
        log(Any::class.java, LogLevel.Debug) { "toJson String :$this" }
        // supportNull only chooses which Gson instance serializes; the default false uses gson.
        if (supportNull) {
            gsonWithNullSupport.toJson(this)
        } else {
            gson.toJson(this)
        }
    } catch (e: NullPointerException) {
        throw MelmeTixException(e)
    } catch (s: JsonParseException) {
        throw MelmeTixException(s)
    } catch (e: Exception) {
        throw MelmeTixException(e)
    }
}
