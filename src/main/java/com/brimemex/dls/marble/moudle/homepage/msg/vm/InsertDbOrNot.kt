/*
 * Saves the wrapped user through the user DAO of the shared database instance each time run is
 * called.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.brimemex.dls.marble.moudle.homepage.msg.db.ImDatabase
import com.brimemex.dls.marble.moudle.homepage.msg.db.ImUser

class InsertDbOrNot(private val mUser: ImUser) {
    suspend fun run() {
        ImDatabase.getInstance().getUserDao().insertUser(mUser)
    }
}
