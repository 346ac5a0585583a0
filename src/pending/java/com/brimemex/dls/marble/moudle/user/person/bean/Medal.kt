package com.brimemex.dls.marble.moudle.user.person.bean

import app.annotations2.SerializedName2
import java.io.Serializable

class Medal : Cloneable, Serializable {

    @SerializedName2(name = "id")
    var id: Int? = null

    @SerializedName2(name = "name")
    var name: String? = null

    @SerializedName2(name = "channelId")
    var channelId: Int? = null

    @SerializedName2(name = "icon")
    var icon: String? = null

    @SerializedName2(name = "lockIcon")
    var lockIcon: String? = null

    @SerializedName2(name = "getTime")
    var getTime: Int? = null

    /**
     * A shallow copy is enough here because every field is an immutable value or null.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * Fixed so stored serialized medals stay readable while the fields are unchanged.
         */
        private const val serialVersionUID = 1L
    }
}
