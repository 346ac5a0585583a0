/*
 * Maps the integer insight category IDs to localized display names through ResUtils, and defines
 * string key constants next to those IDs.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import app.util.ResUtils
import com.brimemex.dls.marble.R

const val CATEGORY_INSPIRATION = 1
const val CATEGORY_RULE = 2
const val CATEGORY_NATURE = 3
const val CATEGORY_MEMORY = 4

const val ESSENCE = "essence"
const val MNEMONICS = "mnemonics"
const val ESSENCE_RESOURCE = "essenceResource"
const val VIDEO_PLAY_LIST = "videoPlayList"
const val USER = "user"

fun getCategoryName(category: Int): String {
    // The memory category reads its name from a resource outside the posting sample strings.
    return when (category) {
        CATEGORY_INSPIRATION -> ResUtils.getString(R.string.posting_article_insight_sample_inspiration)
        CATEGORY_RULE -> ResUtils.getString(R.string.posting_article_insight_sample_rule)
        CATEGORY_NATURE -> ResUtils.getString(R.string.posting_article_insight_sample_nature)
        CATEGORY_MEMORY -> ResUtils.getString(R.string.blue_panel_memory1)
        else -> ""
    }
}
