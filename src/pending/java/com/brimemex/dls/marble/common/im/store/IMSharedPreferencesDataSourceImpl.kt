package com.brimemex.dls.marble.common.im.store

import android.content.Context
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse
import app.settings.SettingsStore

class IMSharedPreferencesDataSourceImpl(context: Context) : BaseSharedPreferences(context),
    ImDeviceIdPersistence, ImTokenPersistence, SettingsStore {

    /**
     * Device ID, token and both settings share this one file; renaming it or any key below leaves
     * earlier stored values unread.
     */
    override val preferencesFileName: String
        get() = "im_all_history"

    override var imDeviceId: String? by BaseSharedPreferences.StringPrefDelegate("im_device_id", "")

    override var imToken: ImTokenResponse? by BaseSharedPreferences.GenericPrefDelegate(
        ImTokenResponse::class.java, "key_im_login_token", null
    )

    /**
     * Both reminder settings start as on until changed.
     */
    override var isCheckInOpen: Boolean by BaseSharedPreferences.BooleanPrefDelegate("SETTING_CHECK_IN_REMIND_KEY", true)

    override var isHeavenLadderProgressOpen: Boolean by BaseSharedPreferences.BooleanPrefDelegate(
        "SETTING_HEAVEN_LADDER_REMIND_KEY", true
    )
}
