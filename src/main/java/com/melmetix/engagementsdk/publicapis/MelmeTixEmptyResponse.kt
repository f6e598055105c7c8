package com.melmetix.engagementsdk.publicapis

/** The answer of a call whose response has no body worth reading. */
class MelmeTixEmptyResponse
