/*
 * Display data for a VIP or ladder card, with text fields defaulting to empty strings and flags to
 * false rather than null.
 */
package com.brimemex.dls.marble.moudle.user.person.bean

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import java.io.Serializable

class VipAndLadderViewBean : Cloneable, Serializable {
    var vip: KSVipInfo? = null
    var butText: String? = ""
    var linkUrl: String? = ""
    var vipNewLinkUrl: String? = ""
    var vipRenewLinkUrl: String? = ""
    var subTitle: String? = ""
    var title: String? = ""
    var hasLadder: Boolean? = false
    var ladders: ArrayList<String>? = ArrayList()
    var newVip: Boolean? = false
    var price: String? = ""
    /**
     * Defaults to LADDER until set otherwise.
     */
    var type: VipAndLadderType? = VipAndLadderType.LADDER

    /**
     * Shallow copy: vip and the ladders list stay shared with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
