package app.top100

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Item

/**
 * An item of a list that a [Top100ListLoader] fills: after conversion it is given its source item.
 */
interface Top100Fillable {
    fun fillTop100(top100Item: Top100Item)
}
