/*
 * A loop-tip entry that holds a board id, a name and an optional tag, and can be used wherever a
 * Top100Container is expected.
 */
package com.brimemex.dls.marble.moudle.monument.main.bean

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container

class TipItem : Top100Container() {

    lateinit var id: String
    lateinit var name: String
    var tag: String? = null

    companion object {
        const val TAG_TOP100 = "TOP"
    }

}
