/*
 * Turns in-app "marble" links into ready-made entry items for the home and discovery category
 * grids. Each enum entry holds a path, and getUrl joins the shared scheme to that path to form a
 * link. The link-taking getCategoryItem parses a link back, checks its scheme and matches its path
 * against the entries' paths. On a match it builds a CategoryItemModel with a title, a second
 * text, an icon and a click listener. The enum-taking overload only builds the link first, so both
 * entry points share one matching path, and each listener both reports the click to AnalysisApi
 * and opens the same link through SchemeHandler.
 */
package com.brimemex.dls.marble.moudle.homepage.category.bean

import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.router.SchemeHandler
import home.category.CategoryItemModel

/**
 * 发现页自定义内容模块
 */
enum class CategoryItemEnum(path: String) {
    //top100
    Top100("/top100"),
    //中国历代王朝
    DynasticHistory("/dynasticHistory"),
    //世界历代王朝
    WorldDynasticHistory("/worldDynasticHistory"),
    //时间地图
    SpaceTimeMAp ("/timeMap"),
    //关系网
    DrareTec ("/relationalMap"),
    //AB线
    ABPath ("/ABpath"),
    //全球历史规律
    AllHistoryRule("/historicalLaw"),
    //中国史
    ValtaNex("/valtaNex"),
    //世界史
    LorroRa("/lorroRa"),
    //所有战争
    AllWars("/allWar"),
    //所有国家的简史 国家历史
    CountryBriefHistory("/globalBriefHistory"),
    //各国详细历史
    AllCountry ("/allCountry"),
    //全球著作
    AllBook("/book"),
    //遗迹 纪念碑
    AllMonument("/monument"),
    //所有画作
    LandeZa ("/allPainting"),
    //所有音乐
    AllMusic("/allMusic"),
    //历史上的今天
    ValviTor("/valviTor"),
    //艺术史
    ArtHistory("/artHistory"),
    //宗教
    Religion("/allReligion"),
    //科技史
    TechnologyHistory("/technologyHistory"),
    //万道简史
    UniversalBriefHistory("/knlgtree"),
    //知识树
    RentaFen ("/rentaFen"),
    /**
     * The path "/ncov" is a prefix of AntiPlague's "/ncov/pasteventlist", but getCategoryItem
     * compares whole path strings, so neither entry ever matches the other's links.
     */
    HistoryDuration("/ncov"),
    //往期进展
    HistoryContinue ("/historynews"),
    //心理学
    AllPsychology("/allPsychology"),
    //精品阅读
    QualityReading("/boutiqueRead"),
    //抗疫
    AntiPlague("/ncov/pasteventlist"),
    //未来
    AllFuture("/allfuture"),
    //未来入口 - 主要
    AllFutureMain("/allfuturemain"),
    //3d博物馆
    Museum3D("/3d/museum"),
    //我们的银河系
    Milkyway("/3d/milkyway"),
    //哲学
    Philosophy("/allPhilosophy"),
    //音乐历史
    ZalreVio("/zalreVio"),
    //占位用的假分类
    FAKE_CATEGORY(Integer.MAX_VALUE.toString()),
    //不显示
    NONE(Int.MIN_VALUE.toString());

    /**
     * Keeps the constructor argument as the entry's path. getCategoryItem compares this exact
     * string with the parsed link's path, so editing a path here also changes which incoming links
     * are recognised.
     */
    private val path = path

    fun getUrl(): String{
        return "$host://$path"
    }

    /**
     * 路径 (ex: /dynasticHistory)
     */
    fun getPath(): String{
        // Returns the stored path unchanged, leading slash included, which is the same form that
        // Uri.getPath gives for the links getUrl builds.
        return path
    }

    /**
     * Holds the two page-origin constants, the shared scheme and both lookup overloads; nothing
     * here keeps state between calls.
     */
    companion object {
        /**
         * 类型为频道
         */
        const val FROM_HOME_PAGE = 0
        /**
         * 类型为内容
         */
        const val FROM_FINDING_PAGE = 1
        /**
         * Serves both as the scheme written by getUrl and as the only scheme getCategoryItem
         * accepts, which keeps the two in step. Changing it changes every generated link and also
         * which stored links are still recognised.
         */
        private const val host = "marble"

        /**
         * 根据分类生成相应类型的Item
         * [from] 来源页面, FROM_HOME_PAGE 或 FROM_FINDING_PAGE
         */
        @JvmStatic
        fun getCategoryItem(categoryItemScheme: CategoryItemEnum, lifecycleOwner: LifecycleOwner, from: Int): CategoryItemModel?{
            // Converts the entry into its link and reuses the link lookup. An entry without a
            // branch there, for example Museum3D, therefore also yields null from this overload.
            return getCategoryItem(categoryItemScheme.getUrl(), lifecycleOwner, from)
        }

        /**
         * 根据链接生成相应类型的Item, 不是 marble 链接或路径未知时返回 null
         * [from] 来源页面, FROM_HOME_PAGE 或 FROM_FINDING_PAGE
         */
        @JvmStatic
        fun getCategoryItem(url: String?, lifecycleOwner: LifecycleOwner, from: Int): CategoryItemModel?{
            // A null link returns null at once, before any parsing.
            if (url == null){
                return null
            }
            // Parsing only splits the string into scheme, authority and path; the checks below
            // decide whether the link is usable.
            val uri: Uri = Uri.parse(url)

            if (uri.getScheme() != host){
                return null
            }

            // Only FROM_HOME_PAGE gives "channel". Any other value, including numbers outside the
            // two constants, is reported to analytics as "content".
            val pageType =
                if(from == FROM_HOME_PAGE) "channel" else "content"

            // True only for FROM_FINDING_PAGE. An unexpected value such as 5 is therefore reported
            // as "content" yet gets the home-page icons and titles below.
            var fromFindingPage = from == FROM_FINDING_PAGE

            when (uri.path) {
                // Top100 uses the same drawable on both pages and passes the literal "required" as
                // the second text instead of a resource string.
                CategoryItemEnum.Top100.getPath() -> {
                    // The title is read from resources now, when the item is built, not when it is
                    // clicked. The first argument is the link exactly as the caller gave it, not a
                    // rebuilt getUrl form.
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.top100),
                        "required",
                        R.drawable.category_top100,
                        View.OnClickListener {
                            // The listener lambda captures lifecycleOwner and url, so both stay
                            // referenced for as long as the listener does. In this branch the
                            // analytics call runs first and navigation second.
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "topHundred"
                            )
                            // The link that was just matched is passed on for navigation, with the
                            // same true and 22 arguments used in every branch.
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        })
                }

                // From here on most branches pick their icon by fromFindingPage: the category_
                // drawable for the discovery page and the home_category_ drawable otherwise.
                CategoryItemEnum.DynasticHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.chinese_dynasticHistory),
                        "required",
                        if(fromFindingPage)R.drawable.category_dynastic_history  else  R.drawable.home_category_dynastic_history,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "dynasticHistory"
                            )
                            // Navigation follows the analytics call, as in Top100.
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Reports "dynasticWorld", which does not follow the path name. Analytics keys
                // therefore have to be read from each branch; they cannot be derived from paths.
                CategoryItemEnum.WorldDynasticHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.world_dynasticHistory),
                        "required",
                        if(fromFindingPage)R.drawable.category_world_dynastic_history else R.drawable.home_category_world_dynastic_history,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "dynasticWorld"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Unlike the branches that pass "required", this branch takes its second text from
                // the timemap_desc resource.
                CategoryItemEnum.SpaceTimeMAp.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.history_map),
                        ResUtils.getString(R.string.timemap_desc),
                        if(fromFindingPage)R.drawable.category_time_map else R.drawable.home_category_time_map,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "timeMap"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Here navigation starts before the analytics call, the reverse of the branches
                // above; both still run within the same click.
                CategoryItemEnum.DrareTec.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.drareTec),
                        ResUtils.getString(R.string.relation_desc),
                        if(fromFindingPage)R.drawable.category_relation_net else R.drawable.home_category_relationship,
                        View.OnClickListener {
                            // Any change to the order of these two calls changes only which one
                            // runs first; both receive the same url and pageType.
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "relation"
                            )
                        }
                    )
                }
                // Path matching is case-sensitive, so only "/ABpath" with exactly this
                // capitalisation selects this branch.
                CategoryItemEnum.ABPath.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.ab_route),
                        ResUtils.getString(R.string.ab_route_desc),
                        if(fromFindingPage)R.drawable.category_ab_route else  R.drawable.home_category_ab_path,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "ABpath"
                            )
                        }
                    )
                }

                // Reports "historicalLaw", which is its path without the leading slash, and passes
                // "required" as the second text.
                CategoryItemEnum.AllHistoryRule.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.all_history_rule),
                        "required",
                        if(fromFindingPage)R.drawable.category_history_rule else R.drawable.home_category_history_rule,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "historicalLaw"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // ValtaNex opens the link first and reports afterwards, taking its second text
                // from the china_development_brief_history resource.
                CategoryItemEnum.ValtaNex.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.valtaNex),
                        ResUtils.getString(R.string.china_development_brief_history),
                        if(fromFindingPage)R.drawable.category_chinahistory else R.drawable.home_category_chinese_history,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "valtaNex"
                            )
                        }
                    )
                }

                // LorroRa passes "required" as its second text and reports its own path name,
                // "lorroRa".
                CategoryItemEnum.LorroRa.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.category_lorroRa),
                        "required",
                        if(fromFindingPage)R.drawable.category_world_history else R.drawable.home_category_world_history,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "lorroRa"
                            )
                        }
                    )
                }

                // Reports "allWar", matching its path, and reports before it opens the link.
                CategoryItemEnum.AllWars.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.war_all_history),
                        "required",
                        if(fromFindingPage)R.drawable.category_all_war else R.drawable.home_category_all_war,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allWar"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Reports "countryHistory", although the path is "/globalBriefHistory".
                CategoryItemEnum.CountryBriefHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.country_brief_history),
                        ResUtils.getString(R.string.country_development_brief_history),
                        if(fromFindingPage)R.drawable.category_brief_history else  R.drawable.home_category_country_brief_history,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "countryHistory"
                            )
                        }
                    )
                }

                // AllCountry reports "allCountry" after navigation and uses the
                // national_development_history resource as its second text.
                CategoryItemEnum.AllCountry.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.allCountry),
                        ResUtils.getString(R.string.national_development_history),
                        if(fromFindingPage)R.drawable.category_country else R.drawable.home_category_all_country,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allCountry"
                            )
                        }
                    )
                }

                // On the discovery page this branch uses the category_ancient_book icon.
                CategoryItemEnum.AllBook.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.allBook),
                        ResUtils.getString(R.string.human_book),
                        if(fromFindingPage)R.drawable.category_ancient_book else R.drawable.home_category_all_book,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allBook"
                            )
                        }
                    )
                }

                // This is the only branch that adjusts the model after construction. apply sets a
                // "3d" superscript on the discovery page only, and the home-page item keeps
                // whatever superscript it was constructed with.
                CategoryItemEnum.AllMonument.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.category_monument),
                        ResUtils.getString(R.string.category_monument_desc),
                        if(fromFindingPage)R.drawable.category_monument else R.drawable.home_category_all_monument,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "historicalSites"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    ).apply {
                        // When fromFindingPage is false the block changes nothing, and apply still
                        // returns the same model for the return statement.
                        if (fromFindingPage) {
                            superscript = "3d"
                        }
                    }

                }

                // Reports "allArt" for the "/allPainting" link.
                CategoryItemEnum.LandeZa.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.all_painting),
                        ResUtils.getString(R.string.human_painting),
                        if(fromFindingPage)R.drawable.category_painting else R.drawable.home_category_all_painting,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allArt"
                            )
                        }
                    )
                }

                // AllMusic takes its second text from all_music_desc and reports "allMusic" after
                // navigation.
                CategoryItemEnum.AllMusic.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.allMusic),
                        ResUtils.getString(R.string.all_music_desc),
                        if(fromFindingPage)R.drawable.category_all_music else R.drawable.home_category_all_music,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allMusic"
                            )
                        }
                    )
                }

                // Uses the single category_passthrough icon, whichever page asks.
                CategoryItemEnum.ValviTor.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.category_passThrough),
                        ResUtils.getString(R.string.category_passThrough_desc),
                        R.drawable.category_passthrough,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "valviTor"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }
                // Reports "artHistory" and passes the literal "required" as the second text.
                CategoryItemEnum.ArtHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.fine_arts_name),
                        "required",
                        if(fromFindingPage)R.drawable.category_fine_arts else  R.drawable.home_category_fine_arts,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "artHistory"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Reports the key "Region" for the "/allReligion" link, and shares its second-text
                // resource with TechnologyHistory below.
                CategoryItemEnum.Religion.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.religion_title),
                        ResUtils.getString(R.string.science_history_subTitle),
                        if(fromFindingPage)R.drawable.category_religion else R.drawable.home_category_religion,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "Region"
                            )
                        }
                    )
                }

                // Uses the same science_history_subTitle second text as Religion but reports
                // "technology".
                CategoryItemEnum.TechnologyHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.technologyHistory),
                        ResUtils.getString(R.string.science_history_subTitle),
                        if(fromFindingPage)R.drawable.category_science_history else  R.drawable.home_category_science_history,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "technology"
                            )
                        }
                    )
                }

                // This is the only branch that also switches its title by page: history_universe
                // on the discovery page and history_all_time_line otherwise. The description and
                // the page-dependent icon follow the usual pattern.
                CategoryItemEnum.UniversalBriefHistory.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(if (fromFindingPage) R.string.history_universe else R.string.history_all_time_line),
                        ResUtils.getString(R.string.history_all_time_line_desc),
                        if(fromFindingPage)R.drawable.category_time_line else R.drawable.home_category_history_universe,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            // The analytics key "rentaFen" belongs to UniversalBriefHistory
                            // ("/knlgtree"). The RentaFen entry reports "newKnowledgeHistory"
                            // instead, so the two can be told apart in analytics.
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "rentaFen"
                            )
                        }
                    )
                }

                // Builds the same title, second text, icon and analytics key "historying" as
                // HistoryContinue. The two links therefore give items that differ only in the
                // stored url.
                CategoryItemEnum.HistoryDuration.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.history_continue),
                        ResUtils.getString(R.string.history_continue),
                        R.drawable.icon_progressive,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "historying"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Matched by "/historynews". Every field except the url is identical to
                // HistoryDuration's.
                CategoryItemEnum.HistoryContinue.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.history_continue),
                        ResUtils.getString(R.string.history_continue),
                        R.drawable.icon_progressive,
                        View.OnClickListener {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "historying"
                            )
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                        }
                    )
                }

                // Uses one boutique_reading_icon on both pages, reports "feed", and opens the link
                // before reporting.
                CategoryItemEnum.QualityReading.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.boutique_reading),
                        ResUtils.getString(R.string.boutique_reading_desc),
                        R.drawable.boutique_reading_icon,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "feed"
                            )
                        }
                    )
                }

                // On the discovery page the icon argument is null, so that item carries no
                // drawable. The superscript is also passed as null, explicitly by name.
                CategoryItemEnum.AntiPlague.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.anti_plague),
                        ResUtils.getString(R.string.anti_plague),
                        if(fromFindingPage)null else R.drawable.home_category_anti_plague,
                        View.OnClickListener {
                            // Navigation runs first, then the "pestilence" key is reported.
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "pestilence"
                            )
                        }, superscript = null)
                }

                // Uses icon_knowledge_tree on the discovery page and home_category_knowledge_tree
                // otherwise, with the rentaFen string as both texts.
                CategoryItemEnum.RentaFen.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.rentaFen),
                        ResUtils.getString(R.string.rentaFen),
                        if(fromFindingPage)R.drawable.icon_knowledge_tree else R.drawable.home_category_knowledge_tree,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "newKnowledgeHistory"
                            )
                        }
                    )
                }

                // AllFuture uses the same all_future_icon and the same all_future text for both
                // pages.
                CategoryItemEnum.AllFuture.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.all_future),
                        ResUtils.getString(R.string.all_future),
                        R.drawable.all_future_icon,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allfuture"
                            )
                        }
                    )
                }

                // Both texts are the fixed literal "APP" rather than resource strings, so they do
                // not follow the app's string resources. It shares its icon with AllFuture.
                CategoryItemEnum.AllFutureMain.getPath() -> {
                    return CategoryItemModel(
                        url,
                        "APP",
                        "APP",
                        R.drawable.all_future_icon,
                        View.OnClickListener {
                            // Opens the link first, then reports "allfuturemain", its path without
                            // the slash.
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allfuturemain"
                            )
                        }
                    )
                }

                // The analytics key sent here is "zalreVio". The value the report receives
                // depends only on this literal, not on the enum name.
                CategoryItemEnum.ZalreVio.getPath() -> {
                    // Uses the music_history string as both title and second text, and one
                    // music_history_icon for both pages.
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.music_history),
                        ResUtils.getString(R.string.music_history),
                        R.drawable.music_history_icon,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "zalreVio"
                            )
                        }
                    )
                }

                // Philosophy uses the same category_philosophy icon on both pages and reports
                // "allPhilosophy" after navigation.
                CategoryItemEnum.Philosophy.getPath() -> {
                    return CategoryItemModel(
                        url,
                        ResUtils.getString(R.string.philosophy),
                        ResUtils.getString(R.string.philosophy),
                        R.drawable.category_philosophy,
                        View.OnClickListener {
                            SchemeHandler.getInstance().handleLink(url, true, 22)
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                pageType,
                                "allPhilosophy"
                            )
                        }
                    )
                }
                else -> {
                }
            }
            // Reached when no branch matched. AllPsychology, Museum3D, Milkyway, FAKE_CATEGORY and
            // NONE have no branch, and a link with a null or unknown path also lands here, so
            // every caller must handle a null result.
            return null
        }
    }


}
