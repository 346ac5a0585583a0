/*
 * Maps each server card type string to the bean class its JSON is converted into, so one mixed
 * search result list becomes typed PagedItem objects. parseToBean finds the entry whose paramName
 * matches the type, ignoring case, and converts the fastjson object into that entry's class. An
 * unknown type and a failed conversion both return null, and the overall search presenter removes
 * those cards with mapNotNull. Several entries share a class, as the three TextCard types do, so
 * the class alone cannot tell which type string produced an object.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model

import app.audio.card.AudioCardData
import app.chronology.ChronologyCard
import app.search.overall.AbPathCard
import app.search.overall.ArticleAggCard
import app.search.overall.ArticleBean
import app.search.overall.BookAggCard
import app.search.overall.CircleItem2
import app.search.overall.InferCard
import app.search.overall.ItemCard
import app.search.overall.MusicCard
import app.search.overall.MusicItemCard
import app.search.overall.PagedItem
import app.search.overall.PaintingAuthorAggCard
import app.search.overall.PaintingInfoAggCard
import app.search.overall.PictureAggCard
import app.search.overall.PriraVan
import app.search.overall.RecommendCard
import app.search.overall.RelationCard
import app.search.overall.TextCard
import app.search.overall.TimeMapSection
import app.search.overall.UserAggSection
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.model.bean.BookBean
import intrusion.IntrusionBigImageCard
import intrusion.IntrusionTextCard
import app.search.community.CommunityItem
import video.VideoCard

/**
 * paramName values must stay distinct when case is ignored, because lookup takes the first match
 * in declaration order and any later duplicate would never be used.
 */
enum class OverallDataType(val paramName: String, val clazz: Class<out PagedItem>) {
    ITEM("item", ItemCard::class.java),
    ITEM_RECOMMEND("itemRecommend", RecommendCard::class.java),

    ARTICLE("article", ArticleBean::class.java),
    ARTICLE_AGG("itemArticle", ArticleAggCard::class.java),

    BOOK("book", BookBean::class.java),
    BOOK_AGG("itemBook", BookAggCard::class.java),
    PAINTING_AGG_INFO("infoPic", PaintingInfoAggCard::class.java),
    PAINTING_AGG_AUTHOR("itemPic", PaintingAuthorAggCard::class.java),
    PICTURE_AGG("pic", PictureAggCard::class.java),

    INFER("infer", InferCard::class.java),
    ABPATH("ABpath", AbPathCard::class.java),
    RELATION("relation", RelationCard::class.java),
    TIMEMAP("timeMap", TimeMapSection::class.java),
    USER_AGG("user", UserAggSection::class.java),
    COMMUNITY("forum", CommunityItem::class.java),
    /**
     * These three entries all parse into TextCard, so their content is read the same way and only
     * the type string differs.
     */
    BIGEVENT_CHINA("bigEvent_China", TextCard::class.java),
    BIGEVENT_WORLD("bigEvent_world", TextCard::class.java),
    DOMAINHISTORY_SCITEC("domainHistory_sciTec", TextCard::class.java),
    MUSIC("music", MusicCard::class.java),
    ITEM_MUSIC("itemMusic", MusicItemCard::class.java),
    CIRCLE_RECOMMEND("forum_circle", CircleItem2::class.java),
    PILLAR_ITEM("universe_node", PriraVan::class.java),
    VIDEO("video", VideoCard::class.java),
    CHRONOLOGY("chronology", ChronologyCard::class.java),
    HARD_INSERT_FIRST_STYLE1("intrusion_text", IntrusionTextCard::class.java),
    HARD_INSERT_FIRST_STYLE2("intrusion_big_image", IntrusionBigImageCard::class.java),
    AUDIO("audio_item", AudioCardData::class.java);

    companion object {
        fun parseToBean(type: String?, jsonObject: JSONObject): PagedItem? {
            // Scans every entry on each call. A null type equals no paramName, so it returns null
            // without any conversion.
            return values()
                .find { it.paramName.equals(type, true) }
                ?.let {
                    // Any exception thrown during conversion, such as a field type mismatch,
                    // becomes null. A single malformed card then drops out instead of failing the
                    // whole page.
                    try {
                        JSON.toJavaObject(jsonObject, it.clazz)
                    } catch (e: Exception) {
                        null
                    }
                }
        }
    }
}
