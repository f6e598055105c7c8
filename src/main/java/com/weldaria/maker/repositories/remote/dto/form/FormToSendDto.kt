/*
 * Pairs a map of field values with a recaptcha string; recaptcha is a var, so it can be reassigned
 * after construction.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class FormToSendDto(
    val data: Map<String, Any?>,
    var recaptcha: String
)
