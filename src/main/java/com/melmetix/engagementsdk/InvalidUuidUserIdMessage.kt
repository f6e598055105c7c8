/*
 * Function object that returns a fixed failure text about a user id that is not a UUID.
 */
package com.melmetix.engagementsdk

internal object InvalidUuidUserIdMessage : () -> Any {
    override fun invoke() = "Widget Initialization Failed due no uuid compliant user id received for user"
}
