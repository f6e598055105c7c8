/*
 * Pairs a key with a url; both default to null, so FileUrlDto() with no arguments is valid.
 */
package com.weldaria.maker.repositories.remote.dto.form

data class FileUrlDto(
    val key: String? = null,
    val url: String? = null
)
