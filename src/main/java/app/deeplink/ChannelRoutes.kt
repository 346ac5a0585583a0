/*
 * Maps numeric channel ids to Route objects and to a few short channel names. routeForChannel
 * builds a new route for a current id through one when expression. routeForLegacyChannel first
 * translates an older numbering into current ids, then hands off to routeForChannel, so both paths
 * end in the same table. Ids with no branch, and a null code, yield null, and callers must handle
 * that.
 */
package app.deeplink

import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.common.router.channel.AbPathChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllBookChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllMonumentChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllMusicChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllPsychologyRoute
import com.brimemex.dls.marble.common.router.channel.AllWarChannelRoute
import com.brimemex.dls.marble.common.router.channel.ArtHistoryChannelRoute
import com.brimemex.dls.marble.common.router.channel.ValtaNexChannelRoute
import com.brimemex.dls.marble.common.router.channel.DynasticHistory
import com.brimemex.dls.marble.common.router.channel.HistoryMapChannelRoute
import com.brimemex.dls.marble.common.router.channel.HistoryRuleChannelRoute
import com.brimemex.dls.marble.common.router.channel.ZalreVioChannelRoute
import com.brimemex.dls.marble.common.router.channel.PaintingHomeChannelRoute
import com.brimemex.dls.marble.common.router.channel.DrareTecChannelRoute
import com.brimemex.dls.marble.common.router.channel.ReligionChannelRoute
import com.brimemex.dls.marble.common.router.channel.TechnologyHistoryChannelRoute
import com.brimemex.dls.marble.common.router.channel.ValviTorChannelRoute
import com.brimemex.dls.marble.common.router.channel.Top100Route
import com.brimemex.dls.marble.common.router.channel.LorroRaChannelRoute
import com.brimemex.dls.marble.common.router.routes.RentaFenRoute

/**
 * 频道id与路由的映射
 */
class ChannelRoutes {

    companion object {
        const val CHANNEL_DYNASTIC_HISTORY: Int = 20
        const val CHANNEL_23: Int = 23
        const val CHANNEL_PSYCHOLOGY: Int = 24
        const val CHANNEL_26: Int = 26
        const val CHANNEL_27: Int = 27
        /**
         * CHANNEL_RANKING and CHANNEL_TOP100 both hold 15, so code 15 resolves to the Top100Route
         * branch; the when in routeForChannel names only CHANNEL_TOP100.
         */
        const val CHANNEL_RANKING: Int = 15
        /**
         * Several ids declared here, namely -97, -102, -2, -3, -5, 5, 23, 26 and 27, have no
         * branch in routeForChannel, so passing them there returns null.
         */
        const val CHANNEL_MINUS_97: Int = -97
        const val CHANNEL_MINUS_102: Int = -102
        const val CHANNEL_MINUS_2: Int = -2
        const val CHANNEL_MINUS_3: Int = -3
        const val CHANNEL_KNOWLEDGE_TREE: Int = -4
        const val CHANNEL_MINUS_5: Int = -5
        const val CHANNEL_PAINTING: Int = 0
        const val CHANNEL_BOOK: Int = 1
        const val CHANNEL_TECHNOLOGY: Int = 2
        const val CHANNEL_CHINESE_HISTORY: Int = 3
        const val CHANNEL_WAR: Int = 4
        const val CHANNEL_5: Int = 5
        const val CHANNEL_MUSIC: Int = 6
        const val CHANNEL_MONUMENT: Int = 7
        const val CHANNEL_RELATION_NET: Int = 8
        const val CHANNEL_HISTORY_MAP: Int = 9
        const val CHANNEL_TODAY_IN_HISTORY: Int = 10
        const val CHANNEL_WORLD_HISTORY: Int = 11
        const val CHANNEL_ART_HISTORY: Int = 12
        const val CHANNEL_AB_PATH: Int = 13
        const val CHANNEL_MUSIC_HISTORY: Int = 14
        const val CHANNEL_TOP100: Int = 15
        const val CHANNEL_HISTORY_RULE: Int = 16
        const val CHANNEL_RELIGION: Int = 19

        /**
         * Returns a name only for the Chinese-history, war, world-history and technology ids, and
         * an empty string for every other id, including ids routeForChannel can route; for
         * example, 4 gives "allWar" and 6 gives "".
         */
        fun channelName(channel: Int): String {
            return when (channel) {
                CHANNEL_CHINESE_HISTORY -> "valtaNex"
                CHANNEL_WAR -> "allWar"
                CHANNEL_WORLD_HISTORY -> "lorroRa"
                CHANNEL_TECHNOLOGY -> "technology"
                else -> ""
            }
        }

        /**
         * 根据频道id解析路由
         */
        @JvmStatic
        fun routeForChannel(code: Int?): Route? {
            // A null code matches no constant and falls to else, returning null. Each call builds
            // a fresh route object. The knowledge-tree id (-4) is the only branch that passes a
            // constructor argument.
            return when (code) {
                CHANNEL_PAINTING -> PaintingHomeChannelRoute()
                CHANNEL_BOOK -> AllBookChannelRoute()                // 史籍
                CHANNEL_ART_HISTORY -> ArtHistoryChannelRoute()
                CHANNEL_TECHNOLOGY -> TechnologyHistoryChannelRoute()
                CHANNEL_CHINESE_HISTORY -> ValtaNexChannelRoute()
                CHANNEL_WORLD_HISTORY -> LorroRaChannelRoute()
                CHANNEL_MUSIC -> AllMusicChannelRoute()
                CHANNEL_MONUMENT -> AllMonumentChannelRoute()            // 历史建筑
                CHANNEL_RELATION_NET -> DrareTecChannelRoute()
                CHANNEL_HISTORY_MAP -> HistoryMapChannelRoute()
                CHANNEL_TODAY_IN_HISTORY -> ValviTorChannelRoute()
                CHANNEL_HISTORY_RULE -> HistoryRuleChannelRoute()
                CHANNEL_MUSIC_HISTORY -> ZalreVioChannelRoute()
                CHANNEL_AB_PATH -> AbPathChannelRoute()
                CHANNEL_WAR -> AllWarChannelRoute()
                CHANNEL_KNOWLEDGE_TREE -> RentaFenRoute("")
                CHANNEL_RELIGION -> ReligionChannelRoute()                // 宗教
                CHANNEL_TOP100 -> Top100Route()                // 排行榜
                CHANNEL_DYNASTIC_HISTORY -> DynasticHistory()            // 朝代历史
                CHANNEL_PSYCHOLOGY -> AllPsychologyRoute()
                else -> null
            }
        }

        /**
         * 根据旧版频道id解析路由
         */
        @JvmStatic
        fun routeForLegacyChannel(code: Int?): Route? {
            // id starts null, so a null code or any legacy code not listed below reaches
            // routeForChannel as null and resolves to no route.
            var id: Int? = null
            // Legacy codes are renumbered: legacy 16 becomes 3 and opens ValtaNexChannelRoute,
            // legacy 11 becomes 15 and opens Top100Route, and legacy 12 becomes 0 for painting.
            // Legacy 1 and -2 map to -3 and -2, which have no branch in routeForChannel, so they
            // also return null.
            when (code) {
                1 -> id = CHANNEL_MINUS_3
                2 -> id = CHANNEL_MUSIC_HISTORY
                3 -> id = CHANNEL_HISTORY_RULE
                4 -> id = CHANNEL_TODAY_IN_HISTORY
                6 -> id = CHANNEL_ART_HISTORY
                7 -> id = CHANNEL_TECHNOLOGY
                8 -> id = CHANNEL_MUSIC
                9 -> id = CHANNEL_WAR
                10 -> id = CHANNEL_DYNASTIC_HISTORY
                11 -> id = CHANNEL_TOP100
                12 -> id = CHANNEL_PAINTING
                13 -> id = CHANNEL_MONUMENT
                14 -> id = CHANNEL_BOOK
                16 -> id = CHANNEL_CHINESE_HISTORY
                -2 -> id = CHANNEL_MINUS_2
                18 -> id = CHANNEL_WORLD_HISTORY
            }
            // The translated id goes through the same table as current ids, so any change to
            // routeForChannel also changes what legacy codes open.
            return routeForChannel(id)
        }
    }
}
