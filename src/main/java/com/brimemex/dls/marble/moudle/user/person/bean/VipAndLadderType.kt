/*
 * Marks whether a view bean describes a VIP offer or a ladder entry.
 */
package com.brimemex.dls.marble.moudle.user.person.bean

import java.io.Serializable

enum class VipAndLadderType : Serializable {
      VIP,LADDER;

    companion object {
        private const val serialVersionUID = 1L
    }
}
