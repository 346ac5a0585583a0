/*
 * Turns raw channel values into display strings: a count shortened to units of 万, a numeric type
 * code for a link url, and the text for a badge code. The methods are stateless and independent,
 * so they can be called in any order.
 */
package app.channel.util

import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.router.routes.ArticleRoute
import com.brimemex.dls.marble.common.router.routes.BookRoute
import com.brimemex.dls.marble.common.router.routes.ValtaNexArticleRoute
import com.brimemex.dls.marble.common.router.routes.CircleRoute
import com.brimemex.dls.marble.common.router.routes.CommunityRoute
import com.brimemex.dls.marble.common.router.routes.EntityRoute
import com.brimemex.dls.marble.common.router.routes.MonumentRoute
import com.brimemex.dls.marble.common.router.routes.MusicRoute
import com.brimemex.dls.marble.common.router.routes.PaintingRoute
import com.brimemex.dls.marble.common.router.routes.TechnologyHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.TopicRoute
import com.brimemex.dls.marble.common.router.routes.WarArticleRoute
import com.brimemex.dls.marble.common.router.routes.LorroRaArticleRoute
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum

object ChannelHelper {
    // Counts from ten thousand on are shown in units of 万 with one decimal, a trailing ".0" dropped
    fun formatCount(integer: Int?) : String {
        if (integer != null) {
            // Above the threshold the value is divided by 10000 and rounded to one decimal: 12345
            // gives "1.2万", while 20000 gives "2.0万" and then "2万" once ".0" is removed.
            return if (integer < 10000) integer.toString().replace(".0", "") else String.format("%.1f万", integer.toFloat() / 10000).replace(".0", "")
        }
        // A null count is shown as "0" rather than failing.
        return "0"
    }

    // Type code of the page that the url leads to; "" for a blank url
    fun getChannelType(url: String): String {
        if (url.isBlank()) return ""
        // Channel urls listed in ChannelEnum are checked first, so they get "17" even if the
        // router could also resolve them.
        for (type in ChannelEnum.values()) {
            if (type.url == url) {
                return "17"
            }
        }
        // Otherwise the router decides; the first matching route branch wins, and a url that
        // resolves to any other route, or to nothing, falls to "15".
        return when (DeepLinkRouter2.resolveString(url)) {
            is CommunityRoute -> "1"
            is ArticleRoute -> "2"
            is EntityRoute -> "3"
            is PaintingRoute -> "4"
            is MusicRoute -> "5"
            is BookRoute -> "6"
            is MonumentRoute -> "7"
            is WarArticleRoute -> "8"
            is TechnologyHistoryArticleRoute -> "9"
            is ValtaNexArticleRoute -> "10"
            is LorroRaArticleRoute -> "11"
            is CircleRoute -> "13"
            is TopicRoute -> "16"
            else -> "15"
        }
    }

    /**
     * Maps a badge code to its localized tip text; any code other than "1", "2" or "3", including
     * an empty one, yields "" so no badge text is shown.
     */
    fun getBadgeText(channelBadge: String): String {
        return when (channelBadge) {
            "1" -> ResUtils.getString(R.string.channel_tip_new_content)
            "2" -> ResUtils.getString(R.string.channel_tip_3D)
            "3" -> ResUtils.getString(R.string.channel_tip_new_channel)
            else -> ""
        }
    }
}
