package com.brimemex.dls.marble.common.im

import com.bratelor.dls.marble.baseui.view.badgeview.QBadgeView
import com.brimemex.dls.marble.common.badge.BadgeObserver

class MessageBadgeObserver1 (private val mBadgeView: QBadgeView, keys: IntArray) :
    BadgeObserver(keys) {

    /**
     * Passes the total of the observed badge types to the badge view unchanged.
     */
    override fun update(numb: Int?) {
        mBadgeView.setBadgeNumber(numb ?: 0)
    }
}
