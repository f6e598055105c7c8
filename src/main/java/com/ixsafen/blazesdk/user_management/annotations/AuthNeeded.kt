package com.ixsafen.blazesdk.user_management.annotations

/** Marks an API call that needs the user's session token; a 401 on it refreshes the token. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthNeeded
