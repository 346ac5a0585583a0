package premiumtags

import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentResponse
import com.brimemex.dls.marble.moudle.premium.bean.PremiumContentTag

/**
 * The response's navigation tags, the one whose type is [selectedType] marked selected; a
 * response without navs gives an empty list.
 */
fun PremiumContentResponse.tags(selectedType: Int?): List<PremiumContentTag> =
    navs.orEmpty().onEach { it.selected = it.type == selectedType }
