package com.brimemex.dls.marble.moudle.psychology.vm

import app.core.UserSession

class PsychologySpStore : PsychologyVmCallback {
    override fun getTitle() = "psychology_sp"

    var uid by stringPref()

    var hasTest by booleanPref(false)

    var testResultId by longPref(0L)

    // Binds the stored data to the logged-in user; data of another user triggers onRetry()
    init {
        val loginUserId = UserSession.getInstance().userInfo?.userId
        val uid = uid
        // With no logged-in user and no stored uid nothing is written, so a later instance checks
        // again.
        if (uid == null&&loginUserId!=null) {
            this.uid = loginUserId
        }else if(uid != null && loginUserId != uid){
            onRetry()
        }
    }

}
