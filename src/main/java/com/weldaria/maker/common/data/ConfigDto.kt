/*
 * Holds configuration values read from JSON by Moshi, one property per key, with keys matching the
 * property names.
 */
package com.weldaria.maker.common.data

import com.squareup.moshi.Json as JsonName

/**
 * Every field is a nullable String except unitsCurrency, the only one a parsed payload cannot
 * leave null; subscriptionKey also names its JSON key explicitly through the aliased Moshi Json
 * annotation.
 */
data class ConfigDto(
	@param:JsonName(name = "subscriptionKey") val subscriptionKey: String?,
	val genericSubscriptionKey: String?,
	val xTenantAppKey: String?,
	val tealiumDatasource: String?,
	val tealiumDatalayerVersion: String?,
	val recaptchaKey: String?,
	val useDruid: String?,
	val lltm: String?,
	val mid: String?,
	val applicationId: String?,
	val accessToken: String?,
	val senderId: String?,
	val marketingCloudServerUrl: String?,
	val notificationEnabled: String?,
	val useDsp: String?,
	val firebaseNotificationEnabled: String?,
	val useQuaviLor: String?,
	val loginType: String?,
	val clubIdDranoLin: String?,
	val clubUrlEnvironmentDranoLin: String?,
	val tenantIdDranoLin: String?,
	val tenantKeyDranoLin: String?,
	val tenantSecretDranoLin: String?,
	val useOneTrust: String?,
	val oneTrustAppId: String?,
	val clientId: String?,
	val redirectUrl: String?,
	val loginUrlUnidy: String?,
	val activeWSC: String?,
	val unitsCurrency: String
)
