/*
 * Replaces the layout's children with one premium content card per item, passing each item's index
 * as its position. An empty list returns early and leaves any existing children in place.
 */
package app.premium

import android.widget.LinearLayout
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentProductType
import com.brimemex.dls.marble.moudle.premium.widget.CardPremiumContentView

fun LinearLayout.fillPremiumItems(
    items: List<PremiumContentItem>,
    tabType: Int = PremiumContentProductType.AUDIO.type,
    spanCount: Int,
    spanSpace: Int,
    callback: ((item: PremiumContentItem, type: Int, position: Int, relation: Int) -> Unit)? = null,
) {
    if (items.isEmpty()) return
    removeAllViews()
    items.forEachIndexed { index, item ->
        val itemView = CardPremiumContentView(context, null, tabType)
        itemView.bindData(item, index, spanCount, spanSpace, callback)
        addView(itemView)
    }
}
