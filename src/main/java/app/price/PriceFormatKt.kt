/*
 * Renders a purchase's price text according to exchangeType. Cash amounts are divided by 100 and
 * shown with up to two decimals, so orderAmount 1250 gives "¥12.5". Null amounts count as 0, and
 * unknown types yield an empty string.
 */
package app.price

import java.text.DecimalFormat
import java.text.Format

fun  <T : PurchaseInfo>T.priceText(showDiscount: Boolean = false): String {
    when(exchangeType){
        1 -> {
            //纯现金
            return "¥" + DecimalFormat("0.##").format((this.orderAmount ?: 0) / 100f)
        }
        3 -> {
            //星星币+现金
            return "${this.starNum ?: 0}星星币+¥" + DecimalFormat("0.##").format((this.orderAmount ?: 0) / 100f)
        }
        2 -> {
            //星星币
            return "${this.starNum ?: 0}星星币" + if (showDiscount) "+￥0.00" else ""
        }
        else -> {
            return ""
        }
    }
}
