/*
 * Holds the consent screen's UI model in LiveData and picks its labels, preferring non-empty
 * player-list colour texts over the model's plain labels. The nested factory supplies the SDK,
 * either the one it was given or a new one, and the preferences, which are wrapped for the active
 * profile when multiple profiles are enabled.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansano.otpublishers.headless.Internal.Preferences.OTSharedPreference
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.DataModels.ConsentUiModel
import profile.isMultiProfileEnabled

class ConsentViewModel(
    application: Application,
    val sdk: OTPublishersHeadlessSDK,
    val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {

    private val dataLiveData = MutableLiveData<ConsentUiModel>()
    val liveData: MutableLiveData<ConsentUiModel> get() = dataLiveData

    fun getPrimaryLabel(): String? {
        // For example, a text of "" falls through to primaryLabel, and before any model is posted
        // the result is null.
        return dataLiveData.value?.playerListColors?.text?.text?.takeIf { it.isNotEmpty() } ?: dataLiveData.value?.primaryLabel
    }

    fun getSecondaryLabel(): String? {
        return dataLiveData.value?.playerListColors?.button?.label()?.takeIf { it.isNotEmpty() } ?: dataLiveData.value?.secondaryLabel
    }

    class ConsentViewModelFactory(
        private val application: Application,
        private val sdk: OTPublishersHeadlessSDK?
    ): ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            var prefs: SharedPreferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            val preferences = application.getSharedPreferences("com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
            // With multiple profiles, switch to the active profile's preferences
            if (isMultiProfileEnabled(false, preferences)) {
                // A missing id becomes an empty string, which is passed to the wrapper unchanged.
                val profileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                prefs = OTSharedPreference(
                    application,
                    prefs,
                    profileId
                )
            }
            return ConsentViewModel(
                application,
                sdk ?: OTPublishersHeadlessSDK(application),
                prefs
            ) as T
        }
    }
}
