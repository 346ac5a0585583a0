/*
 * Persists the IM device id, the IM login token and two reminder switches in the
 * shared-preferences file named by preferencesFileName, and exposes each through the getter and
 * setter pairs of the three implemented interfaces. Every accessor forwards to a private delegated
 * property, so all reads and writes go through the BaseSharedPreferences delegates.
 */
package com.brimemex.dls.marble.common.im.store

import android.content.Context
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse
import app.settings.SettingsStore

class IMSharedPreferencesDataSourceImpl(context: Context) : BaseSharedPreferences(context),
    ImDeviceIdPersistence, ImTokenPersistence, SettingsStore {

    override val preferencesFileName: String
        get() = "im_all_history"

    // The persistence interfaces are Java getter/setter pairs, so the stored values sit in private
    // delegated properties and the overrides read and write them.
    private var storedImDeviceId: String? by BaseSharedPreferences.StringPrefDelegate("im_device_id", "")

    /**
     * The token goes through a delegate given ImTokenResponse's class, and defaults to null when
     * nothing is stored under its key.
     */
    private var storedImToken: ImTokenResponse? by BaseSharedPreferences.GenericPrefDelegate(
        ImTokenResponse::class.java, "key_im_login_token", null
    )

    /**
     * Both reminder switches default to true, so each reads as on until it is set to false.
     */
    private var storedCheckInOpen: Boolean by BaseSharedPreferences.BooleanPrefDelegate("SETTING_CHECK_IN_REMIND_KEY", true)

    private var storedHeavenLadderProgressOpen: Boolean by BaseSharedPreferences.BooleanPrefDelegate(
        "SETTING_HEAVEN_LADDER_REMIND_KEY", true
    )

    override fun getImDeviceId(): String? = storedImDeviceId

    override fun setImDeviceId(imDeviceId: String?) {
        storedImDeviceId = imDeviceId
    }

    override fun getImToken(): ImTokenResponse? = storedImToken

    override fun setImToken(imToken: ImTokenResponse?) {
        storedImToken = imToken
    }

    override fun isCheckInOpen(): Boolean = storedCheckInOpen

    override fun setCheckInOpen(open: Boolean) {
        storedCheckInOpen = open
    }

    override fun isHeavenLadderProgressOpen(): Boolean = storedHeavenLadderProgressOpen

    override fun setHeavenLadderProgressOpen(open: Boolean) {
        storedHeavenLadderProgressOpen = open
    }
}
