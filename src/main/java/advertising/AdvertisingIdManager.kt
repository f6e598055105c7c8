/*
 * Reads the device's advertising id and app set id and turns them into a GuestEditDto for a guest
 * profile. The last advertising id, scope id and limit-tracking flag it recorded are kept in
 * private shared preferences. getGuestEdit always builds a full edit and stores both ids.
 * saveGuestEdit compares current values with the stored ones and returns an edit with only what
 * changed, or null. hasGuestAccount runs the same test without writing. The stored limit flag is
 * written only by isLimitAddTrackEnabledChange.
 */
package advertising

import android.content.Context
import app.repositories.GuestProfileSource
import app.ui.utils.getCountryCode
import app.ui.utils.getLanguageCode
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentityDto
import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto
import kotlinx.coroutines.tasks.await

class AdvertisingIdManager(private val context: Context) : GuestProfileSource {
    /**
     * Holds the string keys advertisingId, scopeId and isLimitAdTrackingEnabled; the flag is
     * stored as the text of a Boolean.
     */
    private val prefs = context.getSharedPreferences("advertising", Context.MODE_PRIVATE)

    /**
     * Returns true while no advertising id is stored, without saving the flag. Otherwise it
     * compares the current flag with the stored one and saves it on change. For example, stored
     * "false" and current true returns true and stores "true", so the next call returns false.
     */
    override fun isLimitAddTrackEnabledChange(): Boolean =
        if (prefs.getString("advertisingId", null) != null) {
            val isLimitAdTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled
            isLimitAdTrackingChanged(isLimitAdTrackingEnabled).also { hasChanged ->
                if (hasChanged) prefs.edit()
                    .putString(
                        "isLimitAdTrackingEnabled",
                        isLimitAdTrackingEnabled.toString()
                    ).apply()
            }
        } else true

    /**
     * Builds a full edit. AVID is always sent and MAID only when tracking is not limited. A
     * non-null advertising id and the scope id are stored for saveGuestEdit.
     */
    override suspend fun getGuestEdit(): GuestEditDto? {
        val info = advertisingIdInfo
        val scopeId = getLocalScopeId()
        val limitTracking = info.isLimitAdTrackingEnabled
        val advertisingId = info.id

        val guestEdit = GuestEditDto(
            getLanguageCode(),
            getCountryCode(),
            null,
            null,
            null,
            null,
            mutableListOf()
        )

        // A null id stores nothing and adds no MAID, so any earlier stored id is kept.
        advertisingId?.let {
            prefs.edit().putString("advertisingId", advertisingId).apply()
            if (!limitTracking)
                guestEdit.externalEntities?.add(
                    ExternalIdentityDto(
                        AdvertisingIdType.MAID.toString(),
                        advertisingId
                    )
                )
        }
        // The scope id is stored and sent as AVID on every call, whatever the tracking setting.
        prefs.edit().putString("scopeId", scopeId).apply()
        guestEdit.externalEntities?.add(ExternalIdentityDto(AdvertisingIdType.AVID.toString(), scopeId))
        return guestEdit
    }

    override suspend fun saveGuestEdit(): GuestEditDto? {
        val info = advertisingIdInfo
        val limitTracking = info.isLimitAdTrackingEnabled
        val scopeId = getLocalScopeId()
        val advertisingId = info.id

        // The stored limit flag is written only by isLimitAddTrackEnabledChange, so this stays true until that getter
        // is read.
        val isAdLimitTrackingChanged = isLimitAdTrackingChanged(limitTracking)
        // False when tracking is limited, the id is null or it equals the stored one. For example,
        // an unlimited id "b" against a stored "a" gives true.
        val isAdvertisingIdChanged =
            !(limitTracking || advertisingId == null || advertisingId == prefs.getString(
                "advertisingId",
                null
            ))
        // With nothing stored yet the lookup gives null, so a first run always counts as changed.
        val isAvidChanged = scopeId != prefs.getString("scopeId", null)

        var guestEdit: GuestEditDto?
        if (isAdLimitTrackingChanged || isAdvertisingIdChanged || isAvidChanged) {
            guestEdit = GuestEditDto(
                getLanguageCode(),
                getCountryCode(),
                null,
                null,
                null,
                null,
                mutableListOf()
            )
            // If only the limit flag changed and tracking is now limited, the id is stored but no
            // MAID is added. An unchanged scope id then leaves the list empty.
            if ((isAdLimitTrackingChanged || isAdvertisingIdChanged) && advertisingId != null) {
                prefs.edit().putString("advertisingId", advertisingId).apply()
                if (!limitTracking)
                    guestEdit.externalEntities?.add(
                        ExternalIdentityDto(
                            AdvertisingIdType.MAID.toString(),
                            advertisingId
                        )
                    )

            }
            if (isAvidChanged) {
                prefs.edit().putString("scopeId", scopeId).apply()
                guestEdit.externalEntities?.add(
                    ExternalIdentityDto(
                        AdvertisingIdType.AVID.toString(),
                        scopeId
                    )
                )
            }
        } else {
            guestEdit = null
        }
        return guestEdit
    }

    /**
     * Mirrors the condition under which saveGuestEdit returns an edit, but writes nothing.
     */
    override suspend fun hasGuestAccount(): Boolean {
        val info = advertisingIdInfo
        val limitTracking = info.isLimitAdTrackingEnabled
        val scopeId = getLocalScopeId()
        val advertisingId = info.id

        return isLimitAdTrackingChanged(limitTracking) || (!limitTracking
                && advertisingId != null
                && advertisingId != prefs.getString("advertisingId", null))
                || scopeId != prefs.getString("scopeId", null)
    }

    override fun isLimitAddTrackEnabled(): Boolean =
        advertisingIdInfo.isLimitAdTrackingEnabled

    /**
     * Each access performs a fresh lookup; nothing is cached between calls.
     */
    private val advertisingIdInfo: AdvertisingIdClient.Info
        get() = AdvertisingIdClient.getAdvertisingIdInfo(context)

    // The scope id is the app set id of this device.
    private suspend fun getLocalScopeId(): String {
        // await suspends until the AppSet task finishes and rethrows if the task fails.
        return AppSet.getClient(context).appSetIdInfo.await().id
    }

    /**
     * The stored text is parsed with toBoolean, so a missing value reads as false. With nothing
     * stored, a limited device counts as changed and an unlimited one does not.
     */
    private fun isLimitAdTrackingChanged(isLimitAdTrackingEnabled: Boolean): Boolean {
        return isLimitAdTrackingEnabled != prefs.getString(
            "isLimitAdTrackingEnabled",
            null
        ).toBoolean()
    }
}
