/*
 * Holds the technical fields of an analytics event, with defaults that describe an app asset in
 * the pre-production service level. Only eventSequence and eventTime are var, so they can be
 * updated per event on one instance while the rest stay fixed after construction. userAnalytics is
 * optional and defaults to null.
 */
package app.analytics.keys

import analytics2.UserAnalytics
import config.Environment
import config.Service

public data class TechnicalKeys(
    public val environment: String = Environment.PR.environment,
    public val serviceLevel: Service = Service.PRE,
    public val datalayerVersion: String = "",
    public var eventSequence: Int = 0,
    public var eventTime: String = "",
    public val hostName: String = "",
    public val assetType: String = "app",
    public val productType: String = "other",
    public val tenantName: String = "sampleleague",
    public val assetGroupName: String = "makerclubs",
    public val assetName: String = "makerclubs-app",
    public val tenantId: String = "00000000-0000-0000-0000-000000000000",
    public val clientId: String = "",
    public val appVersion: String = "",
    public val isWebView: Int = 0,
    public val errorCode: String = "",
    public val userAnalytics: UserAnalytics? = null
)
