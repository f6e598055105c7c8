/*
 * Holds a private, lazily evaluated log message for subscribe callbacks.
 */
package com.melmetix.engagementsdk.reaction

private val SubscribeCallbackLog = { "Callback with subscribe done" }
