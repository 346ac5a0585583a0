/*
 * Maps nullable purchase flags and VIP info to one of five state strings, checked in a fixed
 * order.
 */
package app.purchase

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo

object PurchaseStateResolver {

    const val STATE_PURCHASED = "STATE_PURCHASED"
    const val STATE_NOT_PURCHASED = "STATE_NOT_PURCHASED"
    const val STATE_FREE = "STATE_FREE"
    const val STATE_VIP_PURCHASED = "STATE_VIP_PURCHASED"
    const val STATE_VIP_NOT_PURCHASED = "STATE_VIP_NOT_PURCHASED"

    /**
     * 购买状态解析顺序
     * 1. 免费最优先
     * 2. 普通已购
     * 3. VIP 会员购买逻辑
     * 4. 普通未购
     */
    fun resolveState(
        isPurchased: Boolean?,
        vipPurchased: Boolean?,
        free: Boolean?,
        vipInfo: KSVipInfo?
    ): String {
        // The order settles overlaps: free wins even when purchased, and a null flag counts as
        // false. For example, free null, purchased false, vipPurchased true and vip not true give
        // STATE_VIP_NOT_PURCHASED.
        return when {
            free == true -> STATE_FREE
            hasPurchased(isPurchased == true) -> STATE_PURCHASED
            isVipPurchase(vipPurchased) -> {
                if (isVip(vipInfo)) {
                    STATE_VIP_PURCHASED
                } else {
                    STATE_VIP_NOT_PURCHASED
                }
            }

            else -> STATE_NOT_PURCHASED
        }
    }

    /**
     * Null info or a null vip field both count as not VIP.
     */
    fun isVip(vipInfo: KSVipInfo?): Boolean {
        return vipInfo?.vip == true
    }

    fun hasPurchased(purchased: Boolean): Boolean {
        return purchased
    }

    fun isVipPurchase(vipPurchased: Boolean?): Boolean {
        return vipPurchased == true
    }
}
