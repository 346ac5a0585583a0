/*
 * Maps in-app deep-link URIs whose scheme begins with "marble" to Route objects that describe a
 * screen to open. route() takes the decoded URI path and compares it with literal paths and with
 * path constants from ChannelEnum, StudyPlanRouter, TeachingAssistantRouter, IMRouterPath and
 * QuestionRouter. For the first match it reads query parameters, converts them to the types the
 * chosen Route takes and builds that Route. Keys read with "?: return null" end the method with
 * null when absent or unconvertible, while other keys fall back to fixed defaults or stay null.
 * The "/external" path unwraps an embedded web link and hands it to WebUrlRouter, and the router
 * keeps no state between calls.
 */
package app.deeplink

import android.net.Uri
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.extensions.getBooleanOrNull
import com.brimemex.dls.marble.common.extensions.getBooleanParam
import com.brimemex.dls.marble.common.extensions.getIntParam
import com.brimemex.dls.marble.common.extensions.getLongParam
import com.brimemex.dls.marble.common.extensions.getParamOrNull
import com.brimemex.dls.marble.common.extensions.getStringList
import com.brimemex.dls.marble.common.router.Route
import com.brimemex.dls.marble.common.router.channel.AbPathChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllBookChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllCountryChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllMonumentChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllMusicChannelRoute
import com.brimemex.dls.marble.common.router.channel.AllPsychologyRoute
import com.brimemex.dls.marble.common.router.channel.AllWarChannelRoute
import com.brimemex.dls.marble.common.router.channel.AntiPlagueChannelRoute
import com.brimemex.dls.marble.common.router.channel.ArtHistoryChannelRoute
import com.brimemex.dls.marble.common.router.channel.ValtaNexChannelRoute
import com.brimemex.dls.marble.common.router.channel.CountryBriefHistoryChannelRoute
import com.brimemex.dls.marble.common.router.channel.DynasticHistory
import com.brimemex.dls.marble.common.router.channel.HistoryDurationChannelRoute
import com.brimemex.dls.marble.common.router.channel.HistoryMapChannelRoute
import com.brimemex.dls.marble.common.router.channel.HistoryRuleChannelRoute
import com.brimemex.dls.marble.common.router.channel.HomePageRoute
import com.brimemex.dls.marble.common.router.channel.ZalreVioChannelRoute
import com.brimemex.dls.marble.common.router.channel.PaintingHomeChannelRoute
import com.brimemex.dls.marble.common.router.channel.PhilosophyMainRoute
import com.brimemex.dls.marble.common.router.channel.QualityReadingChannelRoute
import com.brimemex.dls.marble.common.router.channel.DrareTecChannelRoute
import com.brimemex.dls.marble.common.router.channel.ReligionChannelRoute
import com.brimemex.dls.marble.common.router.channel.TechnologyHistoryChannelRoute
import com.brimemex.dls.marble.common.router.channel.ValviTorChannelRoute
import com.brimemex.dls.marble.common.router.channel.Top100Route
import com.brimemex.dls.marble.common.router.channel.LorroRaChannelRoute
import com.brimemex.dls.marble.common.router.routes.ABPathRoute
import com.brimemex.dls.marble.common.router.routes.AILadderGuideRoute
import com.brimemex.dls.marble.common.router.routes.AILadderThinkTestRoute
import com.brimemex.dls.marble.common.router.routes.AIQLadderCourseDetailRoute
import com.brimemex.dls.marble.common.router.routes.AIQLadderCourseRoute
import com.brimemex.dls.marble.common.router.routes.AITeacherConversationRoute
import com.brimemex.dls.marble.common.router.routes.AITeacherHomeRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderAgentChatRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderAgentEmbellishRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderPracticeHomeRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderStudyRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderWorkDetailRoute
import com.brimemex.dls.marble.common.router.routes.AiLadderWorksRoute
import com.brimemex.dls.marble.common.router.routes.AllChannelsRoute
import com.brimemex.dls.marble.common.router.routes.AllFeedbackRoute
import com.brimemex.dls.marble.common.router.routes.AllNowColumnRoute
import com.brimemex.dls.marble.common.router.routes.ArtHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.ArticleRoute
import com.brimemex.dls.marble.common.router.routes.ArtistRoute
import com.brimemex.dls.marble.common.router.routes.AskDetailRoute
import com.brimemex.dls.marble.common.router.routes.AskListRoute
import com.brimemex.dls.marble.common.router.routes.AskRoute
import com.brimemex.dls.marble.common.router.routes.AudioBookRoute
import com.brimemex.dls.marble.common.router.routes.BigSearchRoute
import com.brimemex.dls.marble.common.router.routes.BookBoardRoute
import com.brimemex.dls.marble.common.router.routes.BookRoute
import com.brimemex.dls.marble.common.router.routes.ValtaNexArticleRoute
import com.brimemex.dls.marble.common.router.routes.LanmeVexDetailRoute
import com.brimemex.dls.marble.common.router.routes.ChronologyRoute
import com.brimemex.dls.marble.common.router.routes.CircleRoute
import com.brimemex.dls.marble.common.router.routes.CollectUserMessagePlanARoute
import com.brimemex.dls.marble.common.router.routes.CollectUserMessageRoute
import com.brimemex.dls.marble.common.router.routes.CommonLadderRoute
import com.brimemex.dls.marble.common.router.routes.CommunityRoute
import com.brimemex.dls.marble.common.router.routes.ContributionBillboardRoute
import com.brimemex.dls.marble.common.router.routes.EBookDetailRoute
import com.brimemex.dls.marble.common.router.routes.EntityRoute
import com.brimemex.dls.marble.common.router.routes.EpubReaderRoute
import com.brimemex.dls.marble.common.router.routes.ExamListRoute
import com.brimemex.dls.marble.common.router.routes.FansRoute
import com.brimemex.dls.marble.common.router.routes.FillColorResultRoute
import com.brimemex.dls.marble.common.router.routes.HistoryContinueRoute
import com.brimemex.dls.marble.common.router.routes.HotListRoute
import com.brimemex.dls.marble.common.router.routes.IMRouter
import com.brimemex.dls.marble.common.router.routes.IMRouterPath
import com.brimemex.dls.marble.common.router.routes.InsightDetailActualRoute
import com.brimemex.dls.marble.common.router.routes.InsightDetailRoute
import com.brimemex.dls.marble.common.router.routes.InsightListRoute
import com.brimemex.dls.marble.common.router.routes.KnowledgeLadderPointCompleteRoute
import com.brimemex.dls.marble.common.router.routes.KnowledgeLadderPointRoute
import com.brimemex.dls.marble.common.router.routes.KnowledgeStairDetailRoute
import com.brimemex.dls.marble.common.router.routes.RentaFenNewRoute
import com.brimemex.dls.marble.common.router.routes.RentaFenNodeListRoute
import com.brimemex.dls.marble.common.router.routes.RentaFenRoute
import com.brimemex.dls.marble.common.router.routes.LadderCalendarRoute
import com.brimemex.dls.marble.common.router.routes.LadderHomeworkRoute
import com.brimemex.dls.marble.common.router.routes.LadderListRoute
import com.brimemex.dls.marble.common.router.routes.LadderNewsProcessRoute
import com.brimemex.dls.marble.common.router.routes.LadderNewsRoute
import com.brimemex.dls.marble.common.router.routes.LoginRoute
import com.brimemex.dls.marble.common.router.routes.MiniAppRoute
import com.brimemex.dls.marble.common.router.routes.MonumentBoardRoute
import com.brimemex.dls.marble.common.router.routes.MonumentRoute
import com.brimemex.dls.marble.common.router.routes.MusicBoardRoute
import com.brimemex.dls.marble.common.router.routes.MusicRoute
import com.brimemex.dls.marble.common.router.routes.MusicianBoardRoute
import com.brimemex.dls.marble.common.router.routes.MusicianRoute
import com.brimemex.dls.marble.common.router.routes.MyDressRoute
import com.brimemex.dls.marble.common.router.routes.MyStarCoinRoute
import com.brimemex.dls.marble.common.router.routes.NewArticleRoute
import com.brimemex.dls.marble.common.router.routes.NotifyCommentRoute
import com.brimemex.dls.marble.common.router.routes.NotifyLikeRoute
import com.brimemex.dls.marble.common.router.routes.NotifySystemRoute
import com.brimemex.dls.marble.common.router.routes.OrderDetailRoute
import com.brimemex.dls.marble.common.router.routes.PainterBoardRoute
import com.brimemex.dls.marble.common.router.routes.PaintingBoardRoute
import com.brimemex.dls.marble.common.router.routes.PaintingRoute
import com.brimemex.dls.marble.common.router.routes.PaintingSortRoute
import com.brimemex.dls.marble.common.router.routes.PaymentRoute
import com.brimemex.dls.marble.common.router.routes.PersonRoute
import com.brimemex.dls.marble.common.router.routes.PicWritingHomeRoute
import com.brimemex.dls.marble.common.router.routes.PracticeDetailRoute
import com.brimemex.dls.marble.common.router.routes.PracticeListRoute
import com.brimemex.dls.marble.common.router.routes.PremiumBoughtRoute
import com.brimemex.dls.marble.common.router.routes.PremiumForFreeRoute
import com.brimemex.dls.marble.common.router.routes.QLadderGuideRoute
import com.brimemex.dls.marble.common.router.routes.QLadderStepResultRoute
import com.brimemex.dls.marble.common.router.routes.QuestionBankRoute
import com.brimemex.dls.marble.common.router.routes.QuestionBankTestRouter
import com.brimemex.dls.marble.common.router.routes.RedemptionCenterRoute
import com.brimemex.dls.marble.common.router.routes.DrareTecRoute
import com.brimemex.dls.marble.common.router.routes.SpecialVipListRoute
import com.brimemex.dls.marble.common.router.routes.SquareRoute
import com.brimemex.dls.marble.common.router.routes.StairVideoDisplayListRoute
import com.brimemex.dls.marble.common.router.routes.StarProductDetailRoute
import com.brimemex.dls.marble.common.router.routes.StudyPlanCertRoute
import com.brimemex.dls.marble.common.router.routes.StudyPlanRoute
import com.brimemex.dls.marble.common.router.routes.StudyVipModuleRouter
import com.brimemex.dls.marble.common.router.routes.TeachingAssistantRoute
import com.brimemex.dls.marble.common.router.routes.TechnologyHistoryArticleRoute
import com.brimemex.dls.marble.common.router.routes.TemplateAlbumRoute
import com.brimemex.dls.marble.common.router.routes.TemplateDetailRoute
import com.brimemex.dls.marble.common.router.routes.ValviTorArticleRoute
import com.brimemex.dls.marble.common.router.routes.Top100ModelRoute
import com.brimemex.dls.marble.common.router.routes.TopBillboardRoute
import com.brimemex.dls.marble.common.router.routes.TopicRoute
import com.brimemex.dls.marble.common.router.routes.TwoDPillarRoute
import com.brimemex.dls.marble.common.router.routes.UGCMakeRoute
import com.brimemex.dls.marble.common.router.routes.UnityCommonRoute
import com.brimemex.dls.marble.common.router.routes.UnityRoute
import com.brimemex.dls.marble.common.router.routes.VideoDisplayListRoute
import com.brimemex.dls.marble.common.router.routes.VideoDisplayRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderAIPracticeRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderAITestRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderAiReportRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderLiveClassRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderProcessRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderReportRoute
import com.brimemex.dls.marble.common.router.routes.WSLadderSectionRoute
import com.brimemex.dls.marble.common.router.routes.WarArticleRoute
import com.brimemex.dls.marble.common.router.routes.WorldDynasticHistoryRoute
import com.brimemex.dls.marble.common.router.routes.LorroRaArticleRoute
import com.brimemex.dls.marble.common.router.routes.WrongQuestionListRoute
import com.brimemex.dls.marble.common.router.routes.WrongQuestionResultRoute
import com.brimemex.dls.marble.common.router.routes.WrongQuestionRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderAskDetailRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderEnglishProcessRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderExamResultRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderExamRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderLiveClassRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderPracticeDetailRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderProcessRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderReviewExamResultRoute
import com.brimemex.dls.marble.common.router.routes.YoungLadderWrongBookExamRoute
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.question.HeavenDotLevelResultRoute
import com.brimemex.dls.marble.moudle.question.HeavenQuestionRoute
import com.brimemex.dls.marble.moudle.question.HeavenSectionResultRoute
import com.brimemex.dls.marble.moudle.question.QuestionRouter
import com.brimemex.dls.marble.moudle.studyplan.routerpath.StudyPlanRouter
import com.brimemex.dls.marble.moudle.teachassistant.TeachingAssistantRouter
import java.net.URLDecoder
import java.nio.charset.Charset

/**
 * Holds no fields, so one instance can serve any number of calls and a new instance behaves the
 * same. Its single method, route(), does all the work and only builds a Route; opening the screen
 * is left to whoever receives the result.
 */
internal class DeepLinkRouter: UriRouter {

    /**
     * Returns null in four ways: the scheme does not start with "marble", the URI has no path, the
     * path matches no branch, or a key read with "?: return null" is absent or fails to convert.
     * Every branch of the inner when ends in a return, so control never falls through from one
     * matched path into another.
     */
    override fun route(url: Uri): Route? {
        // A when with one condition; a URI that fails it, including one with no scheme (the safe
        // call yields null and null == true is false), skips straight to the final return null.
        when {
            // startsWith is case-sensitive and accepts any scheme that begins with these six
            // letters, so "marble" and "marbleX" both enter, while "Marble" does not.
            url.scheme?.startsWith("marble") == true -> {
                //app内部reroute
                when (val routePath = url.path ?: return null) {
                    "/external" -> {
                        // Uri.getQueryParameter returns the decoded value of the first occurrence
                        // of a key, or null when the key is missing; a link with no "link" key
                        // ends here with null.
                        val link = url.getQueryParameter("link") ?: return null
                        // Three outcomes: null when getBooleanOrNull finds no usable value,
                        // otherwise true or false. Only a non-null value is forwarded below, so an
                        // absent flag leaves the embedded link exactly as decoded.
                        val full = url.getBooleanOrNull("marbleFullScreen")
                        // The UTF-8 byte round trip gives back the same string, and URLDecoder
                        // then decodes a second time. A link that was encoded twice comes out
                        // plain, and '+' becomes a space at either step. A stray '%' not followed
                        // by two hex digits makes URLDecoder throw IllegalArgumentException, and
                        // route() then returns null.
                        val endUrl = (try { URLDecoder.decode(String(link.toByteArray(), Charset.forName("UTF-8")), "UTF-8") } catch (e: IllegalArgumentException) { return null }).let {
                            if (it.startsWith("//")) "https:$it" else it
                        }
                        // A new WebUrlRouter is created on each call and its result, which may be
                        // null, is returned directly as this router's result; this method does not
                        // run the embedded link through its own path table.
                        return WebUrlRouter().route(
                            if (full == null) Uri.parse(endUrl) else {
                                Uri.parse(endUrl).buildUpon()
                                    .appendQueryParameter("marbleFullScreen", "$full").build()
                            }
                        )
                    }
                    "/homepage/recommend" -> {
                        // The three homepage paths and "/message" all open the "home" tab;
                        // "discovery", "study" and "mine", set by the branches just below, are the
                        // only other tab names this router passes to HomePageRoute.
                        return HomePageRoute("home")
                    }
                    "/homepage/follow" -> {
                        return HomePageRoute("home")
                    }
                    "/homepage/allhistory" -> {
                        return HomePageRoute("home")
                    }
                    // From here on many branch values are path constants from ChannelEnum and
                    // other routers. The when compares them with routePath in order and the first
                    // equal value wins, so a string that appears twice, as a literal or through a
                    // constant, only ever reaches its first branch. routePath is the decoded path,
                    // so an encoded slash in the link compares as a real "/".
                    ChannelEnum.Discovery.path -> {
                        return HomePageRoute("discovery")
                    }
                    ChannelEnum.Study.path -> {
                        return HomePageRoute("study")
                    }
                    "/mine" -> {
                        return HomePageRoute("mine")
                    }
                    "/message" -> {
                        // Exact matching keeps the longer "/message/like", "/message/comment" and
                        // "/message/system" paths out of this branch; they reach their own
                        // notification routes further down.
                        return HomePageRoute("home")
                    }
                    "/square/recommend" -> {
                        // Every square path except "/square/follow" builds SquareRoute(false);
                        // only the follow path reads a reload flag from the query.
                        return SquareRoute(false)
                    }
                    "/square/follow" -> {
                        // Android's getBooleanQueryParameter gives the default false when the key
                        // is missing, false for "false" or "0" in any letter case, and true for
                        // every other value, the empty string included: "?isReload=1" and
                        // "?isReload=" both give true.
                        val isReload = url.getBooleanQueryParameter("isReload", false)
                        return SquareRoute(isReload)
                    }
                    "/square/circle" -> {
                        return SquareRoute(false)
                    }
                    "/square/topic" -> {
                        return SquareRoute(false)
                    }
                    "/square/channel" -> {
                        return SquareRoute(false)
                    }
                    "/article/detail" -> {
                        // The id is required; type and auditId are optional and stay null when
                        // missing.
                        val articleId = url.getQueryParameter("id") ?: return null
                        val articleType = url.getQueryParameter("type")
                        val auditId = url.getQueryParameter("auditId")
                        // Exact, case-sensitive comparison: only type "historyToday" picks
                        // ValviTorArticleRoute, which takes no auditId, so an auditId sent
                        // alongside that type is dropped. Any other type, or none, builds
                        // ArticleRoute with the auditId, possibly null.
                        if (articleType == "historyToday") {
                            return ValviTorArticleRoute(articleId)
                        }
                        return ArticleRoute(articleId, auditId)
                    }
                    // prefix match rather than exact path
                    routePath.takeIf { it.startsWith("/article/new") } -> {
                        val articleId = url.getQueryParameter("id") ?: return null
                        return NewArticleRoute(articleId)
                    }
                    "/community/detail" -> {
                        // Both community paths read a user id from the same "id" key;
                        // "/community/detail" builds CommunityRoute and "/community/user" builds
                        // PersonRoute.
                        val userId = url.getQueryParameter("id") ?: return null
                        return CommunityRoute(userId)
                    }
                    "/community/user" -> {
                        val userId = url.getQueryParameter("id") ?: return null
                        return PersonRoute(userId)
                    }
                    "/pictureWriting" -> {
                        // A missing grade becomes -1 instead of ending the route, so
                        // PicWritingHomeRoute always receives an Int.
                        val grade = url.getIntParam("grade") ?: -1
                        return PicWritingHomeRoute(grade)
                    }
                    "/graph" -> {
                        // "/graph" takes a required entity id for DrareTecRoute; the DrareTec
                        // channel path further down builds a different route and reads no
                        // parameters.
                        val entityId = url.getQueryParameter("id") ?: return null
                        return DrareTecRoute(entityId)
                    }
                    "/grap/abpath" -> {
                        // Both "id" and "to" are required and "pass" is optional. ABPathRoute
                        // takes them in the order from, pass, to, so the optional value sits
                        // between the two required ids.
                        val fromId = url.getQueryParameter("id") ?: return null
                        val toId = url.getQueryParameter("to") ?: return null
                        val passId = url.getQueryParameter("pass")
                        return ABPathRoute(fromId, passId, toId)
                    }
                    "/technology/detail", "/technology/entry" -> {
                        // Two spellings, "/technology/detail" and "/technology/entry", lead to the
                        // same article route; the war, bigevent and lorroRa groups below follow
                        // the same two-path pattern with a required "id".
                        val articleId = url.getQueryParameter("id") ?: return null
                        return TechnologyHistoryArticleRoute(articleId)
                    }
                    "/war/detail", "/war/entry" -> {
                        val articleId = url.getQueryParameter("id") ?: return null
                        return WarArticleRoute(articleId)
                    }
                    "/bigevent/entry", "/bigevent/detail" -> {
                        val articleId = url.getQueryParameter("id") ?: return null
                        return ValtaNexArticleRoute(articleId)
                    }
                    "/detail" -> {
                        // The bare "/detail" path builds a generic EntityRoute from a required
                        // "id".
                        val entityId = url.getQueryParameter("id") ?: return null
                        return EntityRoute(entityId)
                    }
                    "/monument/detail" -> {
                        val entityId = url.getQueryParameter("id") ?: return null
                        return MonumentRoute(entityId)
                    }
                    "/articlemidpage" -> {
                        // The two mid-page paths, "/articlemidpage" and "/postmidpage", open the
                        // same NotifyCommentRoute as "/message/comment"; none of these
                        // notification branches reads a parameter.
                        return NotifyCommentRoute()
                    }
                    "/message/like" -> {
                        return NotifyLikeRoute()
                    }
                    "/message/comment" -> {
                        return NotifyCommentRoute()
                    }
                    "/message/system" -> {
                        return NotifySystemRoute()
                    }
                    "/postmidpage" -> {
                        return NotifyCommentRoute()
                    }
                    "/myfans" -> {
                        // FansRoute takes no arguments, so any query on "/myfans" is ignored.
                        return FansRoute()
                    }
                    "/lorroRa/detail", "/lorroRa/entry" -> {
                        val articleId = url.getQueryParameter("id") ?: return null
                        return LorroRaArticleRoute(articleId)
                    }
                    "/allMusic/detail" -> {
                        // "/allMusic/detail" builds MusicRoute, and "/lanmeVex/detail" below
                        // reuses a local named musicId to build LanmeVexDetailRoute; both need
                        // "id".
                        val musicId = url.getQueryParameter("id") ?: return null
                        return MusicRoute(musicId)
                    }
                    "/lanmeVex/detail" -> {
                        val musicId = url.getQueryParameter("id") ?: return null
                        return LanmeVexDetailRoute(musicId)
                    }
                    "/book/detail" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return BookRoute(id)
                    }
                    "/painting" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return PaintingRoute(id)
                    }
                    "/paintingsort" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return PaintingSortRoute(id)
                    }
                    "/allArtBillboard" -> {
                        // The billboard paths read their id from "boardId", not "id":
                        // "/allArtBillboard" builds PainterBoardRoute, "/allPaintBillboard" builds
                        // PaintingBoardRoute, and the musician and music boards follow.
                        val id = url.getQueryParameter("boardId") ?: return null
                        return PainterBoardRoute(id)
                    }
                    "/allPaintBillboard" -> {
                        val id = url.getQueryParameter("boardId") ?: return null
                        return PaintingBoardRoute(id)
                    }
                    "/musicianBillboard" -> {
                        val id = url.getQueryParameter("boardId") ?: return null
                        return MusicianBoardRoute(id)
                    }
                    "/musicBillboard" -> {
                        val id = url.getQueryParameter("boardId") ?: return null
                        return MusicBoardRoute(id)
                    }
                    "/allBookBillboard" -> {
                        val id = url.getQueryParameter("boardId") ?: return null
                        // This board needs a second key; a link without "countryId" returns null
                        // even when "boardId" is present.
                        val countryId = url.getQueryParameter("countryId") ?: return null
                        return BookBoardRoute(id = id, countryId = countryId)
                    }
                    "/allArchaelogBillboard" -> {
                        // "/allArchaelogBillboard" builds MonumentBoardRoute from a required
                        // "boardId".
                        val id = url.getQueryParameter("boardId") ?: return null
                        return MonumentBoardRoute(id)
                    }
                    "/community/circle/detail" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return CircleRoute(id)
                    }
                    "/community/topic/detail" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return TopicRoute(id)
                    }
                    "/musician/detail" -> {
                        val id = url.getQueryParameter("id") ?: return null
                        return MusicianRoute(id)
                    }
                    "/artist/detail" -> {
                        // This path takes its id from "itemId"; an artist link that uses "id"
                        // instead returns null.
                        val id = url.getQueryParameter("itemId") ?: return null
                        return ArtistRoute(id)
                    }
                    "/artHistory/detail" -> {
                        // The article id comes from "articleId" and is required; "painterId" is
                        // optional and is assigned to the built route through apply after
                        // construction, null when the key is missing.
                        val id = url.getQueryParameter("articleId") ?: return null
                        val painterId = url.getQueryParameter("painterId")
                        return ArtHistoryArticleRoute(id).apply { this.painterId = painterId }
                    }
                    "/rentaFen/node" -> {
                        // The node list route needs an "id"; the two RentaFen channel paths
                        // further down build different routes.
                        val id = url.getQueryParameter("id") ?: return null
                        return RentaFenNodeListRoute(id)
                    }
                    ChannelEnum.SpaceTimeMAp.path -> {
                        // The channel branches from here down to the TechnologyHistory path read
                        // no query parameters; each turns its ChannelEnum path into a channel
                        // route built with no arguments, so any extra keys in the link are
                        // ignored.
                        return HistoryMapChannelRoute()
                    }
                    ChannelEnum.DrareTec.path -> {
                        return DrareTecChannelRoute()
                    }
                    ChannelEnum.ABPath.path -> {
                        return AbPathChannelRoute()
                    }
                    ChannelEnum.AllHistoryRule.path -> {
                        return HistoryRuleChannelRoute()
                    }
                    ChannelEnum.ValtaNex.path -> {
                        return ValtaNexChannelRoute()
                    }
                    ChannelEnum.LorroRa.path -> {
                        return LorroRaChannelRoute()
                    }
                    ChannelEnum.AllWars.path -> {
                        return AllWarChannelRoute()
                    }
                    ChannelEnum.CountryBriefHistory.path -> {
                        return CountryBriefHistoryChannelRoute()
                    }
                    ChannelEnum.AllCountry.path -> {
                        return AllCountryChannelRoute()
                    }
                    ChannelEnum.AllBook.path -> {
                        return AllBookChannelRoute()
                    }
                    ChannelEnum.AllMonument.path -> {
                        return AllMonumentChannelRoute()
                    }
                    ChannelEnum.LandeZa.path -> {
                        // The LandeZa path is the one channel here whose route name differs from
                        // its enum name: it opens PaintingHomeChannelRoute.
                        return PaintingHomeChannelRoute()
                    }
                    ChannelEnum.AllMusic.path -> {
                        return AllMusicChannelRoute()
                    }
                    ChannelEnum.ValviTor.path -> {
                        return ValviTorChannelRoute()
                    }
                    ChannelEnum.ArtHistory.path -> {
                        return ArtHistoryChannelRoute()
                    }
                    ChannelEnum.Religion.path -> {
                        return ReligionChannelRoute()
                    }
                    ChannelEnum.TechnologyHistory.path -> {
                        return TechnologyHistoryChannelRoute()
                    }
                     ChannelEnum.UniversalBriefHistory.path ->{
                         // A missing id does not end the route here: it becomes an empty string,
                         // and axiid stays null when absent. Both go to RentaFenRoute, while the
                         // RentaFen path just below builds RentaFenNewRoute from the id alone,
                         // also defaulting to "".
                         var id = url.getQueryParameter("id") ?: ""
                         var axiid = url.getQueryParameter("axiid")
                        return RentaFenRoute(id,axiid)
                    }
                    ChannelEnum.RentaFen.path ->{
                        var id = url.getQueryParameter("id") ?: ""
                        return RentaFenNewRoute(id)
                    }
                    ChannelEnum.HistoryDuration.path -> {
                        // The local variable named url shadows the Uri parameter for the rest of
                        // this branch; here url is the nullable "url" query value, passed to the
                        // channel route as it is, null included.
                        var url = url.getQueryParameter("url")
                        return HistoryDurationChannelRoute(url)
                    }
                    ChannelEnum.QualityReading.path -> {
                        return QualityReadingChannelRoute()
                    }
                    ChannelEnum.AntiPlague.path -> {
                        return AntiPlagueChannelRoute()
                    }
                    ChannelEnum.Top100.path -> {
                        // The Top100, DynasticHistory and WorldDynasticHistory paths build
                        // parameterless routes.
                        return Top100Route()
                    }
                    ChannelEnum.DynasticHistory.path -> {
                        return DynasticHistory()
                    }
                    ChannelEnum.WorldDynasticHistory.path -> {
                        return WorldDynasticHistoryRoute()
                    }
                    ChannelEnum.Museum3D.path -> {
                        // Two fixed scenes share UnityRoute and differ only in the literal key:
                        // the Museum3D path passes "museum" and the Milkyway path "milkyway".
                        return UnityRoute("museum")
                    }
                    ChannelEnum.Milkyway.path -> {
                        return UnityRoute("milkyway")
                    }
                    ChannelEnum.Unity3D.path -> {
                        // "id" is required and becomes the first UnityCommonRoute argument. The
                        // next lines copy up to four optional keys into a fastjson JSONObject
                        // under their own names, each as its string value; a key absent from the
                        // URI is left out of the object rather than stored as null. Example:
                        // "?id=p&node1_id=12" gives an object holding only node1_id set to the
                        // string "12".
                        val path = url.getQueryParameter("id") ?: return null
                        val json = JSONObject()
                        url.getQueryParameter("subject_id")?.let {
                            json.put("subject_id", it)
                        }
                        url.getQueryParameter("node1_id")?.let {
                            json.put("node1_id", it)
                        }
                        url.getQueryParameter("related_path_id")?.let {
                            json.put("related_path_id", it)
                        }
                        url.getQueryParameter("open_node_id")?.let {
                            json.put("open_node_id", it)
                        }
                        // data is an empty JSONObject when none of the four keys is present; this
                        // branch never passes null for it.
                        return UnityCommonRoute(path, data = json)
                    }
                    ChannelEnum.ZalreVio.path -> {
                        return ZalreVioChannelRoute()
                    }
                    ChannelEnum.Philosophy.path -> {
                        // A missing "id" becomes "" and "sayingid" stays null; neither ends the
                        // route.
                        var id = url.getQueryParameter("id")
                        var sayingid = url.getQueryParameter("sayingid")
                        return PhilosophyMainRoute(id ?: "", sayingid)
                    }
                    ChannelEnum.HistoryContinue.path -> {
                        return HistoryContinueRoute()
                    }
                    // HistoryContinue, TopBillboard and AllChannels all build parameterless
                    // routes.
                    ChannelEnum.TopBillboard.path -> {
                        return TopBillboardRoute()
                    }                    
                    ChannelEnum.AllChannels.path -> {
                        return AllChannelsRoute()
                    }
                    ChannelEnum.AllNowColumn.path -> {
                        // The column route needs an "id"; a link without it returns null.
                        val itemId = url.getQueryParameter("id") ?: return null
                        return AllNowColumnRoute(itemId)
                    }
                    ChannelEnum.AllPsychology.path -> {
                        return AllPsychologyRoute()
                    }
                    ChannelEnum.Top100Model.path -> {
                        // "id" must be present and parse as an Int, and the same value is passed
                        // both as the original string and as that Int. "type" is optional and a
                        // non-numeric type becomes null instead of failing the route. Example:
                        // "?id=12&type=x" gives id "12", idInt 12, type null; "?id=12a" gives no
                        // route.
                        val id = url.getQueryParameter("id") ?: return null
                        val editionId = id.toIntOrNull()?: return null
                        val type = url.getQueryParameter("type")
                        return Top100ModelRoute(id = id , idInt = editionId , type = type?.toIntOrNull())
                    }
                    ChannelEnum.AudioBook.path -> {
                        // "id" is required; serialNum is whatever getIntParam returns, null
                        // allowed, and "type" is forwarded as a raw string.
                        val audioId = url.getQueryParameter("id") ?: return null
                        val serialNum = url.getIntParam("serialNum")
                        val type = url.getQueryParameter("type")
                        return AudioBookRoute(id = audioId, serialNum = serialNum,type = type)
                    }
                    ChannelEnum.videoDisplay.path -> {
                        // The single video needs "id"; auditId is optional and may be null.
                        val id = url.getQueryParameter("id") ?: return null
                        val auditId = url.getQueryParameter("auditId")
                        return VideoDisplayRoute(id = id , auditId = auditId)
                    }
                    ChannelEnum.videoDisplayList.path -> {
                        // "listId" is required and "videoId" optional; videoIdAvailable follows
                        // the same Android boolean rule as isReload above, false when the key is
                        // missing.
                        val listId = url.getQueryParameter("listId") ?: return null
                        val videoId = url.getQueryParameter("videoId")
                        val videoIdAvailable = url.getBooleanQueryParameter("videoIdAvailable" , false)
                        return VideoDisplayListRoute(listId, videoId, videoIdAvailable)
                    }
                    ChannelEnum.LadderVideoDisplay.path -> {
                        val videoId = url.getQueryParameter("videoId")
                        val pointId = url.getQueryParameter("pointId")
                        val seek = url.getIntParam("seek")
                        // All three parameters are optional; "videoId" and "pointId" pass through
                        // under their own names.
                        return StairVideoDisplayListRoute(videoId = videoId , pointId = pointId , seek = seek )
                    }
                    // The study plan landing and certificate paths come from StudyPlanRouter
                    // rather than ChannelEnum and build parameterless routes.
                    StudyPlanRouter.STUDY_PLAN_LANDING_PAGE.path -> {
                        return StudyPlanRoute()
                    }
                    StudyPlanRouter.STUDY_PLAN_CERT.path -> {
                        return StudyPlanCertRoute()
                    }
                    ChannelEnum.TemplateDetail.path -> {
                        val id = url.getQueryParameter("id") ?: return null
                        val type = url.getQueryParameter("type")
                        val auditId = url.getQueryParameter("auditId")
                        // A missing type defaults to "module" for the template detail, while the
                        // album branch just below passes a missing type on as null.
                        return TemplateDetailRoute(id = id , type = type ?: "module", auditId = auditId)
                    }
                    ChannelEnum.SpecialTemplateDetails.path -> {
                        val id = url.getQueryParameter("id") ?: return null
                        val type = url.getQueryParameter("type")
                        return TemplateAlbumRoute(id = id, type = type)
                    }
                    // The landing path comes from TeachingAssistantRouter and takes no parameters.
                    TeachingAssistantRouter.PATH_LANDING_PAGE.path -> {
                        return TeachingAssistantRoute()
                    }
                    ChannelEnum.TwoDPillar.path -> {
                        // Each numeric key here has three outcomes: absent gives the default after
                        // the outer "?:", present and numeric gives the number, and present but
                        // non-numeric returns null from route() through the return inside let.
                        // Example: no "type" gives 1, "type=3" gives 3, "type=x" gives no route at
                        // all.
                        val inputEdition = url.getQueryParameter("type")?.let { it.toIntOrNull() ?: return null } ?: 1
                        // "time" and "stretch" have no default, so an absent key leaves null, but
                        // a non-numeric value still fails the whole route.
                        val inputTime = url.getQueryParameter("time")?.let { it.toIntOrNull() ?: return null }
                        val inputSpecialEntranceType = url.getQueryParameter("stretch")?.let { it.toIntOrNull() ?: return null }
                        // "sort" and "level" are passed on as raw strings without any check.
                        val sort = url.getQueryParameter("sort")
                        val level = url.getQueryParameter("level")
                        // "location" defaults to -1 when absent and, like the keys above, fails
                        // the route when present but not an Int.
                        val leftAreaId = url.getQueryParameter("location")?.let { it.toIntOrNull() ?: return null } ?: -1
                        // "event" is parsed as a Long, so values beyond the Int range are
                        // accepted; a non-numeric event still fails the route.
                        val event = url.getQueryParameter("event")?.let { it.toLongOrNull() ?: return null }
                        // Query names and parameter names differ: "type" feeds type, "time" feeds
                        // year, "stretch" feeds stretch and "location" feeds location.
                        return TwoDPillarRoute(
                            type = inputEdition,
                            year = inputTime,
                            stretch = inputSpecialEntranceType,
                            sort = sort,
                            level = level,
                            location = leftAreaId,
                            event = event
                        )
                    }
                    ChannelEnum.Chronology.path -> {
                        // All five keys are optional and passed as raw strings, null when missing;
                        // nothing is converted or checked here, so malformed values reach
                        // ChronologyRoute unchanged.
                        var time:String? = url.getQueryParameter("time")
                        var stretch:String? = url.getQueryParameter("stretch")
                        var country:String? = url.getQueryParameter("country")
                        var open:String? = url.getQueryParameter("open")
                        var event:String? = url.getQueryParameter("event")
                        return ChronologyRoute(time,stretch,country,open,event)
                    }
                    ChannelEnum.Payment.path -> {
                        // The payment route needs an "id"; without it the link yields null.
                        val id = url.getQueryParameter("id") ?: return null
                        return PaymentRoute(id)
                    }
                    IMRouterPath.PATH_DETAIL.path -> {
                        // The detail path comes from IMRouterPath and needs an "id".
                        val id = url.getQueryParameter("id") ?: return null
                        return IMRouter(id)
                    }
                    ChannelEnum.UGCMake.path -> {
                        // UGCMake, HotBillBoard and ContributionBillboard build parameterless
                        // routes.
                        return UGCMakeRoute()
                    }
                    ChannelEnum.HotBillBoard.path -> {
                        return HotListRoute()
                    }
                    ChannelEnum.ContributionBillboard.path -> {
                        return ContributionBillboardRoute()
                    }
                    ChannelEnum.InsightResourceDetail.path -> {
                        // "id" is required for the resource detail route.
                        val resourceId = url.getQueryParameter("id") ?: return null
                        var type = url.getQueryParameter("category")?.toIntOrNull()
                        // audit is true only when the value equals "true" in any letter case; "1",
                        // "yes" or a missing key all give false. Mapping to 1 or 0 and back
                        // through "== 1" yields the same boolean as toBoolean itself.
                        val audit = url.getQueryParameter("audit")?.let { if (it.toBoolean()) 1 else 0 } ?: 0
                        return InsightDetailRoute(resourceId,  audit == 1)
                    }
                    QuestionRouter.ROUTER_HEAVEN_LADDER_RESULT_SECTION_FULL_SCORE_MEDAL.path -> {
                        // The required "id" is passed as the grade id of the full-score section
                        // result route.
                        val gradeId = url.getQueryParameter("id") ?: return null
                        return HeavenSectionResultRoute(gradeId)
                    }
                    QuestionRouter.ROUTER_HEAVEN_LADDER_RESULT_DOT_LEVEL.path -> {
                        val stageId = url.getQueryParameter("id") ?: return null
                        // Both "id" and "ladderId" are required; "source" defaults to an empty
                        // string.
                        val ladderId = url.getQueryParameter("ladderId") ?: return null
                        val source = url.getQueryParameter("source") ?: ""
                        return HeavenDotLevelResultRoute(stageId , ladderId , source)
                    }
                    QuestionRouter.ROUTER_HEAVEN_LADDER_QUESTION.path -> {
                        // moduleType, pickType and pickIds are required; pickIds comes from
                        // getStringList, so the accepted list format is whatever that helper
                        // parses. isCountdown and source never end the route, and the first
                        // argument is always an empty string.
                        val moduleType = url.getIntParam("moduleType") ?: return null
                        val pickType = url.getIntParam("pickType")?: return null
                        val pickIds = url.getStringList("pickIds")?: return null
                        val isCountdown = url.getBooleanParam("isCountdown")
                        val source = url.getIntParam("source")
                        return HeavenQuestionRoute("", moduleType = moduleType , pickType = pickType , pickIds = pickIds , isCountDown = isCountdown , source = source)
                    }
                    "/knowledgeLadderPoint" -> {
                        // pointId is required through getParamOrNull; ladderId is optional and a
                        // null from getLongParam becomes 0L, so KnowledgeStairDetailRoute always
                        // gets a Long.
                        var pointId = url.getParamOrNull("pointId")?:return null
                        var ladderId = url.getLongParam("ladderId")
                        return KnowledgeStairDetailRoute(pointId , ladderId ?: 0L)
                    }
                    ChannelEnum.KLadderPoint.path -> {
                        // All three values come from getParamOrNull and are required; they are
                        // passed in the order ladderId, pointId, step with no conversion here.
                        var ladderId = url.getParamOrNull("ladderId")?:return null
                        var poinId = url.getParamOrNull("pointId")?:return null
                        var step = url.getParamOrNull("step")?:return null
                        return KnowledgeLadderPointRoute(ladderId,poinId,step)
                    }
                    ChannelEnum.kLadderPointComplete.path -> {
                        // Both ids must come back from getLongParam as Longs, or the link yields
                        // null.
                        var ladderId = url.getLongParam("ladderId") ?:return null
                        var poinId = url.getLongParam("pointId")?:return null
                        return KnowledgeLadderPointCompleteRoute(ladderId,poinId)
                    }
                    ChannelEnum.InsightDetail.path -> {
                        var id = url.getQueryParameter("id") ?: return null
                        // "category" falls back to 0 both when missing and when not an integer:
                        // "category=abc" gives 0, not a failed route.
                        val type = url.getQueryParameter("category")?.toIntOrNull() ?: 0
                        return InsightDetailActualRoute(id,type)
                    }
                    ChannelEnum.InsightList.path -> {
                        return InsightListRoute()
                    }
                    ChannelEnum.SpecialVipList.path -> {
                        // A missing startUserId becomes an empty string, so this path always
                        // builds a route.
                        val startUserId = url.getQueryParameter("startUserId")
                        return SpecialVipListRoute(startUserId?:"")
                    }
                    ChannelEnum.KnowledgeLadder.path -> {
                        // "id" and "type" are required strings. The three numbering values fall
                        // back to 0 and location to -1, so a bare "?id=5&type=t" builds a route at
                        // stage 0, section 0, level 0 and location -1.
                        val ladderId = url.getQueryParameter("id") ?: return null
                        val type = url.getQueryParameter("type") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: 0
                        val stageSectionNo = url.getIntParam("stageSectionNo") ?: 0
                        val levelNo = url.getIntParam("levelNo") ?: 0
                        val isLow = url.getBooleanParam("isLow")
                        val location = url.getIntParam("location") ?: -1
                        return CommonLadderRoute(ladderId, type, stageNo, stageSectionNo, levelNo, isLow, location)
                    }
                    ChannelEnum.qLadderGuide.path -> {
                        // pointId as a Long and step as an Int are both required, and the first
                        // argument is an empty string; the aiLadderGuide branch below has the same
                        // shape but passes pointId and step by name.
                        val pointId = url.getLongParam("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        return QLadderGuideRoute("", pointId, step)
                    }
                    ChannelEnum.aiLadderGuide.path -> {
                        val pointId = url.getLongParam("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        return AILadderGuideRoute("", pointId = pointId, step = step)
                    }
                    ChannelEnum.aiLadderThinkTest.path -> {
                        // All four values are required.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val newsId = url.getLongParam("newsId") ?: return null
                        val pointId = url.getLongParam("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        return AILadderThinkTestRoute(ladderId = ladderId, newsId = newsId,  pointId = pointId, step = step)
                    }
                    ChannelEnum.CollectUserMessage.path -> {
                        // The plain and PlanA user message paths build two different parameterless
                        // routes.
                        return CollectUserMessageRoute()
                    }
                    ChannelEnum.CollectUserMessagePlanA.path -> {
                        return CollectUserMessagePlanARoute()
                    }
                    ChannelEnum.AllFeedback.path -> {
                        // Both content keys are optional and passed on as raw strings, null when
                        // missing.
                        val contentId = url.getQueryParameter("contentId")
                        val contentType = url.getQueryParameter("contentType")
                        return AllFeedbackRoute(contentId = contentId, contentType = contentType)
                    }
                    ChannelEnum.BigSearch.path -> {
                        return BigSearchRoute()
                    }
                    ChannelEnum.EBookDetail.path -> {
                        // A missing "id" becomes an empty string rather than null, for both the
                        // e-book detail and the EPUB reader just below.
                        val audioId = url.getQueryParameter("id") ?: ""
                        return EBookDetailRoute(id = audioId)
                    }
                    ChannelEnum.EpubReader.path -> {
                        val filePath = url.getQueryParameter("id") ?: ""
                        return EpubReaderRoute(id = filePath)
                    }
                    ChannelEnum.RedemptionCenter.path -> {
                        // The redemption center and the purchased list take no parameters.
                        return RedemptionCenterRoute()
                    }
                    ChannelEnum.PremiumForFreeList.path -> {
                        // Both type values are optional and passed by name, so the constructor
                        // receives productType and categoryType correctly even though they are
                        // read in the other order.
                        val categoryType = url.getIntParam("categoryType")
                        val productType = url.getIntParam("productType")
                        return PremiumForFreeRoute(productType = productType, categoryType = categoryType)
                    }
                    ChannelEnum.PremiumPurchasedList.path -> {
                        return PremiumBoughtRoute()
                    }
                    ChannelEnum.PracticeDetail.path -> {
                        val ladderId = url.getQueryParameter("ladderId") ?: return null
                        // "ladderId" is passed as the route's id and "pointId" as its pointId;
                        // both stay strings and both are required.
                        val practiceId = url.getQueryParameter("pointId") ?: return null
                        // hideButton is true only for a value greater than zero; missing, 0 or
                        // negative all give false. Example: "hideButton=2" gives true,
                        // "hideButton=0" gives false.
                        val hideButton = (url.getIntParam("hideButton") ?: 0) > 0
                        return PracticeDetailRoute(id = ladderId, pointId = practiceId, hideBtn = hideButton)
                    }
                    ChannelEnum.SubmitAsk.path -> {
                        // ladderId must come back from getLongParam as a Long, while "pointId"
                        // stays a string and becomes the route's id.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val point = url.getQueryParameter("pointId") ?: return null
                        return AskRoute(id = point, ladderId = ladderId)
                    }
                    ChannelEnum.GetQuestion.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        // Same shape as the ask submission branch: a Long ladderId and a string
                        // pointId, both required.
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        // The "askId" value, -1 when it is absent.
                        val askId = url.getIntParam("askId") ?: -1
                        return AskDetailRoute(id = pointId, ladderId = ladderId, askId = askId)
                    }
                    ChannelEnum.PracticeList.path -> {
                        // The practice list, ask list, wrong question list, calendar and
                        // evaluation records branches each need only a Long ladderId; the
                        // evaluation records path builds ExamListRoute.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return PracticeListRoute(ladderId = ladderId)
                    }
                    ChannelEnum.AskList.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return AskListRoute(ladderId = ladderId)
                    }
                    ChannelEnum.WrongQuestionList.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return WrongQuestionListRoute(ladderId = ladderId)
                    }
                    ChannelEnum.WrongQuestionDetail.path -> {
                        // The wrong question detail needs the string "wrongQuestionId" and a Long
                        // ladderId.
                        val wrongQuestionId = url.getQueryParameter("wrongQuestionId") ?: return null
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return WrongQuestionRoute(id = wrongQuestionId,ladderId = ladderId)
                    }
                    ChannelEnum.WrongQuestionResult.path -> {
                        // Here "id" carries the point id, paired with a required Long ladderId.
                        val pointId = url.getQueryParameter("id") ?: return null
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return WrongQuestionResultRoute(pointId, ladderId)
                    }
                    ChannelEnum.LadderCalendar.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return LadderCalendarRoute(ladderId = ladderId)
                    }
                    ChannelEnum.LadderEvaluationRecords.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return ExamListRoute(ladderId = ladderId)
                    }
                    ChannelEnum.LadderList.path -> {
                        // The ladder list takes no parameters.
                        return LadderListRoute()
                    }
                    ChannelEnum.YoungLadderStudy.path -> {
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        // isEnglish is true only for the exact, case-sensitive value "en"; "EN",
                        // "en-US" or no language choose YoungLadderProcessRoute. The study branch
                        // passes the LEARN action.
                        val isEnglish = (url.getQueryParameter("language") == "en")
                        return if(isEnglish) {
                            YoungLadderEnglishProcessRoute(pointId, YoungLadderProcessRoute.VLadderEnum.LEARN.toString())
                        } else{
                            YoungLadderProcessRoute(pointId,YoungLadderProcessRoute.VLadderEnum.LEARN.toString())
                        }
                    }
                    ChannelEnum.YoungLadderTest.path -> {
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        // Same pattern as the study branch, with the TEST action.
                        val isEnglish = (url.getQueryParameter("language") == "en")
                        return if(isEnglish) {
                            YoungLadderEnglishProcessRoute(pointId, YoungLadderProcessRoute.VLadderEnum.TEST.toString())
                        } else{
                            YoungLadderProcessRoute(pointId,YoungLadderProcessRoute.VLadderEnum.TEST.toString())
                        }
                    }
                    ChannelEnum.YoungLadderRecord.path -> {
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        // Same pattern again; the record path passes the MEM action, and the
                        // answer path below passes ANSWER.
                        val isEnglish = (url.getQueryParameter("language") == "en")
                        return if(isEnglish) {
                            YoungLadderEnglishProcessRoute(pointId, YoungLadderProcessRoute.VLadderEnum.MEM.toString())
                        } else{
                            YoungLadderProcessRoute(pointId,YoungLadderProcessRoute.VLadderEnum.MEM.toString())
                        }
                    }
                    ChannelEnum.YoungLadderAnswer.path -> {
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        val isEnglish = (url.getQueryParameter("language") == "en")
                        return if(isEnglish) {
                            YoungLadderEnglishProcessRoute(pointId, YoungLadderProcessRoute.VLadderEnum.ANSWER.toString())
                        } else{
                            YoungLadderProcessRoute(pointId,YoungLadderProcessRoute.VLadderEnum.ANSWER.toString())
                        }
                    }
                    ChannelEnum.YoungLadderAsk.path -> {
                        // All four values are required. "sectionNo" feeds stageSectionNo, and the
                        // FINISH and START branches below use the same mapping.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: return null
                        val sectionNo = url.getIntParam("sectionNo") ?: return null
                        val levelNo = url.getIntParam("levelNo") ?: return null
                        // The last argument is positional after named ones; it is the action, ASK
                        // here, FINISH and START in the next two branches.
                        return YoungLadderProcessRoute(ladderId = ladderId, levelNo = levelNo, stageNo = stageNo , stageSectionNo = sectionNo, YoungLadderProcessRoute.VLadderEnum.ASK.toString())
                    }
                    ChannelEnum.YoungLadderFinish.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: return null
                        val sectionNo = url.getIntParam("sectionNo") ?: return null
                        val levelNo = url.getIntParam("levelNo") ?: return null
                        return YoungLadderProcessRoute(ladderId = ladderId, levelNo = levelNo, stageNo = stageNo , stageSectionNo = sectionNo, YoungLadderProcessRoute.VLadderEnum.FINISH.toString())
                    }
                    ChannelEnum.YoungLadderStart.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: return null
                        val sectionNo = url.getIntParam("sectionNo") ?: return null
                        val levelNo = url.getIntParam("levelNo") ?: return null
                        return YoungLadderProcessRoute(ladderId = ladderId, levelNo = levelNo, stageNo = stageNo , stageSectionNo = sectionNo, YoungLadderProcessRoute.VLadderEnum.START.toString())
                    }
                    ChannelEnum.YoungLadderPointFinish.path -> {
                        // Only "pointId" is read; no language key is checked, so this path builds
                        // YoungLadderProcessRoute with the POINT_FINISH action whatever the link
                        // says.
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        return YoungLadderProcessRoute(pointId,YoungLadderProcessRoute.VLadderEnum.POINT_FINISH.toString())
                    }
                    ChannelEnum.YoungLadderPracticeDetail.path -> {
                        // ladderId and pointId must both be Longs; "language" is optional and
                        // forwarded as a raw string instead of choosing between two routes as the
                        // study branches do.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val pointId = url.getLongParam("pointId") ?: return null
                        val language = url.getQueryParameter("language")
                        return YoungLadderPracticeDetailRoute(ladderId = ladderId, pointId = pointId, language = language)
                    }
                    ChannelEnum.YoungLadderAskDetail.path -> {
                        // Reads the same four required values as the ask branch, but passes them
                        // positionally in the order ladderId, sectionNo, stageNo, levelNo, so
                        // sectionNo goes second and stageNo third.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: return null
                        val sectionNo = url.getIntParam("sectionNo") ?: return null
                        val levelNo = url.getIntParam("levelNo") ?: return null
                        return YoungLadderAskDetailRoute(ladderId, sectionNo, stageNo, levelNo)
                    }
                    ChannelEnum.YoungLadderExam.path -> {
                        // pickIds stays one raw string here, unlike the heaven question branch
                        // above, which reads a list.
                        val pickIds = url.getQueryParameter("pickIds") ?: return null
                        val moduleType = url.getQueryParameter("moduleType") ?: return null
                        val pickType = url.getQueryParameter("pickType") ?: return null
                        // A non-numeric moduleType or pickType yields null.
                        return YoungLadderExamRoute(pickIds, moduleType.toIntOrNull() ?: return null, pickType.toIntOrNull() ?: return null)
                    }
                    ChannelEnum.YoungLadderExamResult.path -> {
                        val examId = url.getQueryParameter("examId") ?: return null
                        // A non-numeric examId yields null.
                        return YoungLadderExamResultRoute(examId.toLongOrNull() ?: return null)
                    }
                    ChannelEnum.YoungLadderWrongBookExam.path -> {
                        // ladderId stays a string here, unlike most ladder branches, which read it
                        // as a Long.
                        val ladderId = url.getQueryParameter("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        // A non-numeric pointId yields null. The review-result branch below does
                        // the same.
                        return YoungLadderWrongBookExamRoute(ladderId, pointId.toLongOrNull() ?: return null)
                    }
                    ChannelEnum.YoungLadderReviewExamResult.path -> {
                        val ladderId = url.getQueryParameter("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        return YoungLadderReviewExamResultRoute(ladderId, pointId.toLongOrNull() ?: return null)
                    }
                    ChannelEnum.WSLadderLearn.path -> {
                        // ladderId as a Long and step as an Int are required, pointId stays a
                        // string, and isLow defaults to false when getBooleanOrNull yields null.
                        // The test and note branches below are identical except for the action,
                        // TEST and MEM.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        val isLow = url.getBooleanOrNull("isLow") ?: false
                        return WSLadderProcessRoute(ladderId = ladderId, pointId = pointId, step = step, action = WSLadderProcessRoute.VLadderEnum.LEARN.toString(), isLow = isLow)
                    }
                    ChannelEnum.WSLadderTest.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        val isLow = url.getBooleanOrNull("isLow") ?: false
                        return WSLadderProcessRoute(ladderId = ladderId, pointId = pointId, step = step, action = WSLadderProcessRoute.VLadderEnum.TEST.toString(), isLow = isLow)
                    }
                    ChannelEnum.WSLadderNote.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        val isLow = url.getBooleanOrNull("isLow") ?: false
                        return WSLadderProcessRoute(ladderId = ladderId, pointId = pointId, step = step, action = WSLadderProcessRoute.VLadderEnum.MEM.toString(), isLow = isLow)
                    }
                    ChannelEnum.WSAILadderTest.path -> {
                        // ladderId, pointId, step and state are required; testId defaults to 0L
                        // when missing.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val pointId = url.getLongParam("pointId") ?: return null
                        val step = url.getIntParam("step") ?: return null
                        val state = url.getIntParam("state") ?: return null
                        val testId: Long = url.getLongParam("testId") ?: 0L
                        // state chooses the test id. Example: state 2 with no testId gives no
                        // route; state 0 with testId 55 passes 0; state 2 with testId 55 passes
                        // 55; a negative state passes testId as read, 0 when it was missing.
                        val newTestId = when {
                            state > 0 && testId == 0L -> return null
                            state == 0 -> 0L
                            else -> testId
                        }
                        return WSLadderAITestRoute( ladderId = ladderId, pointId = pointId, step = step, testId = newTestId)
                    }
                    ChannelEnum.WSAILadderPractice.path -> {
                        // aiType defaults to 0, so this path always builds a route.
                        val aiType = url.getIntParam("aiType") ?: 0
                        return WSLadderAIPracticeRoute(aiType)
                    }
                    ChannelEnum.WSLadderSectionReport.path,
                    ChannelEnum.WSLadderSectionRecord.path,
                    ChannelEnum.WSLadderSectionTest.path,
                    ChannelEnum.WSLadderLevelDetail.path -> {
                        // The four paths share these three required reads, so a level detail link
                        // missing stageSectionNo fails before the path is told apart.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val stageNo = url.getIntParam("stageNo") ?: return null
                        val stageSectionNo = url.getIntParam("stageSectionNo") ?: return null
                        // The inner when tests url.path again, which holds the same decoded string
                        // as routePath.
                        return when(url.path){
                            ChannelEnum.WSLadderSectionReport.path,
                            ChannelEnum.WSLadderSectionRecord.path,
                            ChannelEnum.WSLadderSectionTest.path -> {
                                WSLadderSectionRoute(ladderId = ladderId, stageNo = stageNo, stageSectionNo = stageSectionNo)
                            }
                            else -> {
                                // Only the level detail path also requires levelNo, and it builds
                                // a FINISH process route with the positional order ladderId,
                                // levelNo, stageNo, stageSectionNo.
                                val levelNo = url.getIntParam("levelNo") ?: return null
                                WSLadderProcessRoute(ladderId, levelNo, stageNo, stageSectionNo, WSLadderProcessRoute.VLadderEnum.FINISH.toString())
                            }
                        }
                    }
                    ChannelEnum.WSLadderPointReport.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        // The point report needs a Long ladderId and a string pointId.
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        return WSLadderReportRoute(ladderId = ladderId, pointId = pointId)
                    }
                    ChannelEnum.aiReport.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        // Both ids must be Longs; isLow defaults to false.
                        val pointId = url.getLongParam("pointId") ?: return null
                        val isLow = url.getBooleanOrNull("isLow") ?: false
                        return WSLadderAiReportRoute(ladderId = ladderId, pointId = pointId,isLow = isLow)
                    }
                    ChannelEnum.WSLadderLiveClass.path -> {
                        // "grade" is required and semester defaults to 0.
                        val grade = url.getIntParam("grade") ?: return null
                        val semester = url.getIntParam("semester") ?: 0
                        return WSLadderLiveClassRoute(grade,semester)
                    }
                    ChannelEnum.MiniApp.path -> {
                        // "type" is required; the name, path and "qrCode" default to empty
                        // strings, and the qrCode value is passed as the fourth argument.
                        val miniProgramType = url.getQueryParameter("type") ?: return null
                        val miniProgramName = url.getQueryParameter("miniProgramName") ?: ""
                        val miniProgramPath = url.getQueryParameter("miniProgramPath") ?: ""
                        val miniProgramId = url.getQueryParameter("qrCode") ?: ""
                        return MiniAppRoute(miniProgramType,miniProgramName,miniProgramPath,miniProgramId)
                    }
                    ChannelEnum.QuestionBank.path -> {
                        // "grade" is optional and forwarded as a raw string, null when missing.
                        val grade = url.getQueryParameter("grade")
                        return QuestionBankRoute(grade)
                    }
                    ChannelEnum.QuestionBankTest.path -> {
                        // All five values are required: grade, tag1Id and tag2Id, then
                        // "difficulty" for the level argument and "moduleType" for the mode.
                        val grade = url.getIntParam("grade") ?: return null
                        val tag1ID = url.getLongParam("tag1Id") ?: return null
                        val tag2ID = url.getLongParam("tag2Id") ?: return null
                        val tag2LevelParams = url.getIntParam("difficulty") ?: return null
                        val mode = url.getIntParam("moduleType") ?: return null
                        return QuestionBankTestRouter(grade, tag1ID, tag2ID, tag2LevelParams, mode)
                    }
                    ChannelEnum.YoungLadderLiveList.path -> {
                        return YoungLadderLiveClassRoute()
                    }
                    ChannelEnum.vipModuleContentList.path -> {
                        // productType as an Int and moduleId as a Long are both required.
                        val type = url.getIntParam("productType") ?: return null
                        val id = url.getLongParam("moduleId") ?: return null
                        return StudyVipModuleRouter(productType = type , moduleId = id)
                    }
                    ChannelEnum.ladderNewsList.path -> {
                        // ladderId must come back as a Long, and LadderNewsRoute then receives it
                        // as its decimal string.
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        return LadderNewsRoute(ladderId.toString())
                    }
                    ChannelEnum.ladderNewsStudy.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val newsId = url.getLongParam("newsId") ?: return null
                        // The news study and test paths reuse YoungLadderProcessRoute's LEARN and
                        // TEST constants for their action.
                        return LadderNewsProcessRoute(ladderId = ladderId, newsId = newsId, action = YoungLadderProcessRoute.VLadderEnum.LEARN.toString())
                    }
                    ChannelEnum.ladderNewsTest.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        val newsId = url.getLongParam("newsId") ?: return null
                        return LadderNewsProcessRoute(ladderId = ladderId, newsId = newsId, action = YoungLadderProcessRoute.VLadderEnum.TEST.toString())
                    }
                    ChannelEnum.ladderHomework.path -> {
                        val ladderId = url.getLongParam("ladderId") ?: return null
                        // Both ladderId and iconType are required.
                        val iconType = url.getIntParam("iconType") ?: return null
                        return LadderHomeworkRoute(ladderId,iconType)
                    }
                    ChannelEnum.aiDialogueHome.path -> {
                        // type defaults to 0, so the AI teacher home always builds a route.
                        val type = url.getIntParam("type") ?: 0
                        return AITeacherHomeRoute(type)
                    }
                    ChannelEnum.aiDialogue.path -> {
                        // The conversation id is read from "tid" and must be a Long.
                        val conversationId = url.getLongParam("tid") ?: return null
                        return AITeacherConversationRoute(conversationId)
                    }
                    ChannelEnum.login.path -> {
                        return LoginRoute()
                    }
                    ChannelEnum.starProductDetail.path -> {
                        // productId must parse through getLongParam and is then passed as its
                        // decimal string.
                        var productId = url.getLongParam("productId") ?: return null
                        return StarProductDetailRoute(productId.toString())
                    }
                    ChannelEnum.myStarCoin.path -> {
                        return MyStarCoinRoute()
                    }
                    ChannelEnum.orderDetail.path -> {
                        // The order detail needs a string "id".
                        val id = url.getQueryParameter("id") ?: return null
                        return OrderDetailRoute(id)
                    }
                    ChannelEnum.myDress.path -> {
                        return MyDressRoute()
                    }
                    ChannelEnum.colorQuestionResult.path -> {
                        // All five values are required and passed as raw strings; none is checked
                        // for being numeric here.
                        val id = url.getQueryParameter("id") ?: return null
                        val ladderId = url.getQueryParameter("ladderId") ?: return null
                        val pointId = url.getQueryParameter("pointId") ?: return null
                        val step = url.getQueryParameter("step") ?: return null
                        val state = url.getQueryParameter("state") ?: return null
                        return FillColorResultRoute(id,ladderId, pointId,step,state)
                    }
                    ChannelEnum.qLadderStepResult.path -> {
                        // The plain and AI step result paths build QLadderStepResultRoute from the
                        // same three required values; only the AI path passes true as the fourth
                        // argument.
                        val ladderId = url.getLongParam("ladderId")?: return null
                        val pointId = url.getLongParam("pointId")?: return null
                        val step = url.getIntParam("step")?: return null
                        return QLadderStepResultRoute(ladderId,pointId,step)
                    }
                    ChannelEnum.qLadderAIStepResult.path -> {
                        val ladderId = url.getLongParam("ladderId")?: return null
                        val pointId = url.getLongParam("pointId")?: return null
                        val step = url.getIntParam("step")?: return null
                        return QLadderStepResultRoute(ladderId,pointId,step,true)
                    }
                    ChannelEnum.aiLadderCourse.path -> {
                        // The course list needs only a Long ladderId; the course detail below also
                        // needs a Long courseId.
                        val ladderId = url.getLongParam("ladderId")?: return null
                        return AIQLadderCourseRoute(ladderId)
                    }
                    ChannelEnum.aiLadderCourseDetail.path -> {
                        val ladderId = url.getLongParam("ladderId")?: return null
                        val courseId = url.getLongParam("courseId")?: return null
                        return AIQLadderCourseDetailRoute(ladderId,courseId)
                    }
                    ChannelEnum.aiLadderWorks.path -> {
                        val ladderId = url.getLongParam("ladderId")?: return null
                        return AiLadderWorksRoute(ladderId)
                    }
                    ChannelEnum.aiWorkDetail.path -> {
                        // Only ladderId is required; the two Long ids default to 0L and the three
                        // Int kinds to 0, so a link with just ladderId still builds a route.
                        val ladderId = url.getLongParam("ladderId")?: return null
                        val testId = url.getLongParam("testId")?: 0L
                        val recordId = url.getLongParam("recordId")?: 0L
                        val aiType = url.getIntParam("aiType")?: 0
                        val questionType = url.getIntParam("questionType")?: 0
                        val worksType = url.getIntParam("worksType")?: 0
                        return AiLadderWorkDetailRoute(ladderId, testId,recordId,aiType, questionType,worksType)
                    }
                    ChannelEnum.aiAgentChat.path -> {
                        // pointId is required; step, type, agentId and isDetailFrom stay null when
                        // missing, unlike the embellish branch below, which defaults three of
                        // them.
                        val pointId = url.getLongParam("pointId")?: return null
                        val step = url.getIntParam("step")
                        val type = url.getIntParam("type")
                        val agentId = url.getLongParam("agentId")
                        val isDetailFrom = url.getIntParam("isDetailFrom")
                        return AiLadderAgentChatRoute(pointId, step, type, agentId, isDetailFrom)
                    }
                    ChannelEnum.aiLadderStudy.path -> {
                        val ladderId = url.getLongParam("ladderId")?: return null
                        val pointId = url.getLongParam("pointId")?: return null
                        // ladderId and pointId are required and step defaults to 0.
                        val step = url.getIntParam("step")?: 0
                        return AiLadderStudyRoute(ladderId, pointId, step)
                    }
                    ChannelEnum.aiPracticeHome.path -> {
                        // With a default of 0L, nothing in this branch returns null.
                        val ladderId = url.getLongParam("ladderId")?: 0L
                        return AiLadderPracticeHomeRoute(ladderId)
                    }
                    ChannelEnum.aiAgentEmbellish.path -> {
                        // pointId, step and agentId default to zero values and only isDetailFrom
                        // can stay null; nothing in this branch returns null.
                        val pointId = url.getLongParam("pointId")?: 0L
                        val step = url.getIntParam("step")?: 0
                        val agentId = url.getLongParam("agentId")?: 0L
                        val isDetailFrom = url.getIntParam("isDetailFrom")
                        return AiLadderAgentEmbellishRoute(pointId, step, agentId, isDetailFrom)
                    }
                    else -> {
                        // An unlisted path gives the same null as a missing path or a rejected
                        // parameter, so a caller cannot tell these cases apart.
                        return null
                    }
                }
            }
        }
        // Reached only when the scheme check fails, since every branch inside the marble case
        // returns on its own.
        return null
    }

}
