/*
 * Medal record mapped from JSON by fastjson field names, with every field nullable so absent keys
 * stay null; it is Serializable with a fixed version id.
 */
package com.brimemex.dls.marble.moudle.user.person.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class Medal : Cloneable, Serializable {

    @JSONField(name = "id")
    var id: Int? = null

    @JSONField(name = "name")
    var name: String? = null

    @JSONField(name = "channelId")
    var channelId: Int? = null

    @JSONField(name = "icon")
    var icon: String? = null

    @JSONField(name = "lockIcon")
    var lockIcon: String? = null

    @JSONField(name = "getTime")
    var getTime: Int? = null

    /**
     * Object.clone gives a shallow field copy.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
