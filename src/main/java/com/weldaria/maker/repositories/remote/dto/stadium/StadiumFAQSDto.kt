package com.weldaria.maker.repositories.remote.dto.stadium

import tq.k_2

/**
 * Both question and answer are nullable, so an entry may lack either text.
 */
data class StadiumFAQSDto(
    @k_2(name = "question")
    val question: String?,
    @k_2(name = "answer")
    val answer: String?
)
