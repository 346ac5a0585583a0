/*
 * Turns raw feed card data into typed objects and holds shared card dimensions. bindInfoObj maps
 * each card's type string to a bean class, converts the card's info into that class, then fills
 * derived fields such as type, action and a 3D flag. processCards runs it over a whole list. The
 * 3D flag comes from hasInfoWithOid, which searches sandbox model info parsed from a bundled asset
 * on a background coroutine started when the object is first used. Until that parse finishes,
 * sandboxInfo is null and every 3D check returns false, so cards bound too early keep the flag
 * false.
 */
package com.brimemex.dls.marble.moudle.cards

import app.deeplink.DeepLinkRouter2
import app.feed3.TopicInfoList
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.util.TypeUtils
import com.brimemex.dls.marble.moudle.cards.book.BookBean
import com.brimemex.dls.marble.moudle.cards.circle.CircleRecommendInvitationBean
import com.brimemex.dls.marble.moudle.cards.entry.EntryBean
import com.brimemex.dls.marble.moudle.cards.allaNex.AllaNexBean
import com.brimemex.dls.marble.moudle.cards.hotChannel.HotChannelList
import com.brimemex.dls.marble.moudle.cards.hotCircle.CircleList
import com.brimemex.dls.marble.moudle.cards.hotTopic.HotTopicList
import com.brimemex.dls.marble.moudle.cards.music.MusicBean
import com.brimemex.dls.marble.moudle.cards.otherHistory.OtherHistoryBean
import com.brimemex.dls.marble.moudle.cards.painting.PaintingBean
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserList
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUsersV
import com.brimemex.dls.marble.moudle.cards.recommendUser.SingleRecommendUser
import com.brimemex.dls.marble.moudle.cards.relation.RelationBean
import com.brimemex.dls.marble.moudle.cards.userJoinCircle.UserJoinCircleBean
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AlbumInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.ArticleItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BoardSet
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.BookCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CarouselCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectItem
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CollectionCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.EntryAndOtherCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AllaNexAndPaintingCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.MusicCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PlaceHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.RecommendUserCardInfo
import com.brimemex.dls.marble.moudle.cards.waistBanner.MiddleBannerBean
import com.brimemex.dls.marble.moudle.premium.bean.HomepagePremiumFreeInfo
import bean.ModelInfoResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CardManager {
    /**
     * Each dimension is converted from dp to pixels once, on first read, so ResUtils must be
     * usable by then. Padding and spacing are both 16dp; title and icon sizes are both 18dp.
     */
    val cardPadding by lazy {
        ResUtils.dpToPxInt(16f)
    }
    val cardSpacing by lazy {
        ResUtils.dpToPxInt(16f)
    }
    val cardTitleSize by lazy {
        ResUtils.dpToPxInt(18f)
    }
    val cardIconSize by lazy {
        ResUtils.dpToPxInt(18f)
    }

    /**
     * Null until the background parse in init completes. It is also publicly writable, so callers
     * can replace the loaded data.
     */
    var sandboxInfo: ModelInfoResponse? = null

    /**
     * Runs once, the first time CardManager is touched. The launched coroutine is not awaited, so
     * code right after that first access can still see sandboxInfo as null.
     */
    init {
        // Load the bundled sandbox model info in the background
        CoroutineScope(Dispatchers.IO).launch {
            val s = ResUtils.readAssetFile("sandboxmodelinfo_android.json")
            sandboxInfo = JSON.parseObject(s, ModelInfoResponse::class.java)
        }
    }

    /**
     * These accessors return the lazy values above, so the first call to each does the dp-to-pixel
     * conversion.
     */
    fun cardPaddingPx(): Int {
        return cardPadding
    }

    fun cardSpacingPx(): Int {
        return cardSpacing
    }

    fun cardTitleSizePx(): Int {
        return cardTitleSize
    }

    fun cardIconSizePx(): Int {
        return cardIconSize
    }

    /**
     * A null list does nothing; otherwise each card is bound in place, in list order.
     */
    fun processCards(list: List<CardBean>?) {
        list?.forEach {
            bindInfoObj(it)
        }
    }

    /**
     * Linear scan over the loaded infos that returns true on the first exact oid match. A null
     * oid, a null sandboxInfo, or missing data or infos all yield false.
     */
    fun hasInfoWithOid(oid: String?): Boolean {
        if (oid == null) return false
        sandboxInfo?.data?.infos?.forEach {
            if (it.oid == oid) {
                return true
            }
        }
        return false
    }

    /**
     * Several type strings share one bean class, so the later blocks check card.type again to tell
     * them apart. An unknown type gives null, which leaves card.infoObj as it was and skips every
     * post-processing step.
     */
    fun bindInfoObj(card: CardBean) {
        val targetClass: Class<*>? = when (card.type) {
            "textContent" -> PostArticleCardInfo::class.java
            "smallImageOfHorizon" -> PostArticleCardInfo::class.java
            "smallImageOfSquare" -> EntryAndOtherCardInfo::class.java
            "smallImageOfVertical" -> BookCardInfo::class.java

            "multiImage" -> PostArticleCardInfo::class.java
            "bigImage" -> PostArticleCardInfo::class.java

            "videoSmallImage" -> PostArticleCardInfo::class.java
            "soundSmallImage" -> MusicCardInfo::class.java
            "videoBigImage" -> PostArticleCardInfo::class.java

            "monumentAndPainting" -> AllaNexAndPaintingCardInfo::class.java
            "valviTor" -> CarouselCardInfo::class.java
            "userRecommendV2" -> RecommendUserCardInfo::class.java
            "topicRecommend" -> HotTopicList::class.java
            "channelRecommend" -> HotChannelList::class.java
            "circleRecommend" -> CircleRecommendInvitationBean::class.java
            "personRecommend" -> PostArticleCardInfo::class.java

            "placeholder" -> PlaceHolder::class.java
            "favorVideo" -> CollectItem::class.java
            "taldaTia" -> ArticleItem::class.java

            "hotTopicVertical" -> HotTopicList::class.java
            "userRecommend" -> SingleRecommendUser::class.java
            "article" -> PostArticleBean::class.java
            "book" -> BookBean::class.java
            "item" -> EntryBean::class.java
            "music" -> MusicBean::class.java
            "painting" -> PaintingBean::class.java
            "monument" -> AllaNexBean::class.java
            "otherHistory" -> OtherHistoryBean::class.java
            "relation" -> RelationBean::class.java
            "middleBanner" -> MiddleBannerBean::class.java

            "collectionAlbumVertical" -> AlbumInfo::class.java
            "collectionAlbumHorizontal" -> AlbumInfo::class.java

            "topContentList2" -> BoardSet::class.java
            "topContentList" -> BoardSet::class.java
            "CollectionContentConverge" -> CollectionCardInfo::class.java
            "collectionBigImage" -> CollectionCardInfo::class.java
            "collectionLeftTextRightImage" -> CollectionCardInfo::class.java
            "collectionUpImageDownText" -> CollectionCardInfo::class.java
            "collectionSingleImage" -> CollectionCardInfo::class.java
            "usersRecH" -> RecommendUserList::class.java
            "usersRecV" -> RecommendUsersV::class.java
            "userJoinCircle" -> UserJoinCircleBean::class.java
            "circleRecommendInvitation" -> CircleRecommendInvitationBean::class.java
            "articleContent" -> PostArticleBean::class.java
            "postContent" -> PostArticleBean::class.java
            "circlePostInteraction" -> PostArticleBean::class.java
            "circleArticleInteraction" -> PostArticleBean::class.java
            "postInteraction" -> PostArticleBean::class.java
            "articleInteraction" -> PostArticleBean::class.java
            "articleAuthorRec" -> PostArticleBean::class.java
            "postAuthorRec" -> PostArticleBean::class.java
            "squareHotTopic" -> TopicInfoList::class.java
            "squareHotChannel" -> HotChannelList::class.java
            "squareHotCircle" -> CircleList::class.java
            "squareRecommendTopic" -> TopicInfoList::class.java
            "video_card02"-> PostArticleBean::class.java
            "video_card02_follow"-> PostArticleBean::class.java

            "vip_items" -> HomepagePremiumFreeInfo::class.java

            else -> null
        }
        // Only infoObj is replaced with the converted object; no other card field changes here.
        targetClass?.let {
            card.infoObj = TypeUtils.castToJavaBean(card.info, it)
        }

        // For AllaNexBean cards, the link URL is resolved through the deep link router and the
        // route id is checked against the sandbox infos to set isHas3d. A link that does not
        // resolve gives a null id and so false.
        if (targetClass == AllaNexBean::class.java) {
            val info = card.infoObj as? AllaNexBean
            info?.let {
                val route = DeepLinkRouter2.resolveString(it.linkUrl)
                it.isHas3d = hasInfoWithOid(route?.id)
            }

        }

        // Same 3D check as above, for cards of type "monumentAndPainting".
        if (targetClass == AllaNexAndPaintingCardInfo::class.java) {
            val info = card.infoObj as? AllaNexAndPaintingCardInfo
            info?.let {
                val route = DeepLinkRouter2.resolveString(it.linkUrl)
                it.isHas3d = hasInfoWithOid(route?.id)
            }
        }

        // Keeps the originating card type on the bean, since one bean class serves eleven type
        // strings.
        if (targetClass == PostArticleBean::class.java) {
            val info = card.infoObj as? PostArticleBean
            info?.cardType = card.type



            // "article" is tested before "video", so a type containing both counts as an article.
            // For example, "circleArticleInteraction" lowercases to contain "article" and yields
            // "article", "video_card02" yields "video", and "postContent" falls through to "post".
            info?.type = if (card.type.lowercase(Locale.getDefault()).contains("article")) {
                "article"
            } else if (card.type.lowercase(Locale.getDefault()).contains("video")) {
                "video"
            } else {
                "post"
            }


            // Of the types that reach here, only "video_card02_follow" hits the else branch, which
            // also gives "interaction".
            info?.action = when (card.type) {
                "postInteraction", "circlePostInteraction", "circleArticleInteraction", "articleInteraction", "postAuthorRec", "articleAuthorRec" -> {
                    "interaction"
                }
                "postContent", "articleContent", "article", "video_card02" -> {
                    "content"
                }
                else -> "interaction"
            }
        }

        // Among the types mapped to PostArticleCardInfo, "textContent", "multiImage", "bigImage"
        // and "videoBigImage" all take the "text" branch.
        if (targetClass == PostArticleCardInfo::class.java) {
            val info = card.infoObj as? PostArticleCardInfo
            info?.let {
                it.action = when (card.type) {
                    "smallImageOfHorizon", "videoSmallImage" -> {
                        "oneImage"
                    }
                    "personRecommend" -> {
                        "textWithHead"
                    }
                    else -> {
                        "text"
                    }

                }
            }
        }

        // The five collection layouts share one class, so the type string is copied to let later
        // code tell them apart.
        if (targetClass == CollectionCardInfo::class.java) {
            val info = card.infoObj as? CollectionCardInfo
            info?.type = card.type

            // Only the up-image-down-text layout gets per-item 3D checks, and only for items whose
            // iconType is 2. Other items keep whatever isHas3d the conversion gave them.
            if (card.type == "collectionUpImageDownText") {
                info?.let {
                    it.items?.forEach { item ->
                        if (item.iconType == 2) {
                            val route = DeepLinkRouter2.resolveString(item.linkUrl)
                            item.isHas3d = hasInfoWithOid(route?.id)
                        }
                    }
                }
            }
        }

        // Copies the type so vertical and horizontal album cards stay distinguishable after
        // conversion.
        if (targetClass == AlbumInfo::class.java) {
            val info = card.infoObj as? AlbumInfo
            info?.type = card.type
        }

        if (targetClass == BoardSet::class.java) {
            val info = card.infoObj as? BoardSet
        }

    }

    /**
     * Maps some card type strings to string codes. A type not listed here, such as "placeholder",
     * gives null on lookup. The map is built eagerly with the object, unlike the lazy dimensions.
     */
    val viewTypeCodes = HashMap<String, String>().apply {
        put("textContent", "23")
        put("smallImageOfHorizon", "24")
        put("smallImageOfSquare", "25")
        put("smallImageOfVertical", "26")
        put("multiImage", "27")
        put("bigImage", "28")
        put("videoSmallImage", "29")
        put("soundSmallImage", "30")
        put("videoBigImage", "31")
        put("monumentAndPainting", "32")
        put("userRecommendV2", "33")
        put("topicRecommend", "34")
        put("channelRecommend", "35")
        put("circleRecommend", "36")
        put("personRecommend", "38")
    }


}
