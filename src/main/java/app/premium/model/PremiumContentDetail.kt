package app.premium.model

import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentItem

/** One tab of the premium content page: its title and the products listed under it. */
class PremiumContentDetail {
    var title: String? = null
    var list: List<PremiumContentItem> = emptyList()
}
