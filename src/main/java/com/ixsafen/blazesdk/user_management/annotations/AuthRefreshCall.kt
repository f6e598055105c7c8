package com.ixsafen.blazesdk.user_management.annotations

/** Marks the calls that create or refresh the user's session token. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthRefreshCall
