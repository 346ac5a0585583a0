/*
 * Backs the article editor page with state and requests for two editing paths: a native list of
 * EditorBean items and an HTML web editor. Writing an id, HTML or entry request into a private
 * MutableLiveData starts the matching network call through a switchMap-derived LiveData. Media
 * found in the content is uploaded through UploadUseCase, and each original URL or URI is mapped
 * to its uploaded URL in one of several concurrent maps, which later rewrite the content before
 * posting. Posting builds a PostArticle and sends it with saveArticleV3 (native) or saveArticleV4
 * (web). Web drafts are saved one at a time under a mutex, and the many selection LiveData fields
 * hold one-hot lists of four entries for the page's toolbars and panels.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.integration.requestFlow
import app.api2.getArticleDetail
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.im.extensions.combine
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.extensions.asOriginalLiveData
import com.brimemex.dls.marble.common.extensions.asSucceededLiveData
import com.brimemex.dls.marble.common.im.result.showLoading
import com.brimemex.dls.marble.common.im.net.utils.toNetWorkResultFlow
import com.brimemex.dls.marble.moudle.community.bean.PostBlock
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.community.bean.EditorBean
import com.brimemex.dls.marble.moudle.community.bean.TagBean
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.ugc.article.model.ArticleType
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlRequest
import com.brimemex.dls.marble.moudle.ugc.article.model.ImageBean
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightPostingEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import com.brimemex.dls.marble.moudle.ugc.article.model.PostingType
import com.brimemex.dls.marble.moudle.ugc.article.model.Refer
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle
import com.brimemex.dls.marble.moudle.ugc.article.model.UsingArticleType
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemEntry
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestEntries
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestSaveEntries
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries
import com.brimemex.dls.marble.moudle.ugc.article.store.WebDraftStore
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleBeanMapper
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleDialogUseCase
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleTextProvider
import com.brimemex.dls.marble.moudle.ugc.article.usecase.UploadUseCase
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorAdapterType
import com.brimemex.dls.marble.moudle.ugc.article.utils.EditorContentType
import com.brimemex.dls.marble.moudle.ugc.article.utils.MultiMediaType
import app.ugc.article.articleTypeAndRefer
import app.ugc.article.toListOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logger.Logger2
import app.util.ResUtils
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

/**
 * 文章发布页viewModel
 */
class ArticleEditorViewModel : BaseViewModel() {
    private val articleDialogUseCase = ArticleDialogUseCase()
    private val articleBeanMapper = ArticleBeanMapper()
    /**
     * Every upload path in this class goes through this instance's uploadUrl, so each original URL
     * or URI gets its result from the same place.
     */
    internal val uploadUseCase = UploadUseCase()
    val articleTextProvider = ArticleTextProvider()
    /**
     * One source drives both htmlConverted and htmlWebConverted, so when both are observed a
     * single convertHtml call starts both conversions.
     */
    private val htmlRequest = MutableLiveData<HtmlRequest>()
    private val originalHtmlUrl = MutableLiveData<String>()
    /**
     * Set by loadOriginalHtml; convertHtml sends it with the HTML, and applyHtmlArticleType reads
     * it back through originInfo.
     */
    private var originUrl: String = ""
    private var isInitialLoad = false
    val editorRefreshEvent = MutableLiveData<Event<Boolean>>()
    val editorStrings = mutableListOf<String>()
    /**
     * Used as the post and draft id, and auditId is used only when this is null.
     */
    var articleId: String? = null
    var sourceId: String? = null
    var secondaryId: String? = null
    var auditId: String? = null
    var insightFlag = true
    var topicId: String? = null
    var topicName: String? = null
    var insightDetails: List<ResponseInsight>? = null
    private val articleIdRequest = MutableLiveData<String>()
    private val auditIdRequest = MutableLiveData<String>()
    /**
     * Each id written to articleIdRequest starts a fresh getArticleDetail request; switchMap drops
     * the source built for the earlier id, so a late response for an old id no longer reaches
     * observers.
     */
    val detailFromArticleId: LiveData<PostArticle> = articleIdRequest.switchMap { id ->
        suspendService.requestFlow { it.getArticleDetail(id) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }
    /**
     * Works like detailFromArticleId, but is keyed by the audit id and calls
     * getArticleAuditDetail.
     */
    val detailFromAuditId: LiveData<PostArticle> = auditIdRequest.switchMap { id ->
        suspendService.requestFlow { it.getArticleAuditDetail(id) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }

    // 已转换的链接：原始url/uri -> 上传后的url，转换失败时为 URL_OR_URI_INVALID
    private val convertedUrls = ConcurrentHashMap<String, String>()
    /**
     * Returns the same map object rather than a copy, so writes through urlCache change what
     * replaceConvertedUrls and convertEditorData see.
     */
    val urlCache: MutableMap<String, String> get() = convertedUrls
    /**
     * Passes fallback = "" to asOriginalLiveData for the fetched page body of the URL from
     * loadOriginalHtml.
     */
    val originalHtml: LiveData<String> = originalHtmlUrl.switchMap { url ->
        suspendService.requestFlow { it.fetchUrlAsString(url) }
            .toNetWorkResultFlow()
            .asOriginalLiveData(fallback = "")
    }
    /**
     * Shares htmlRequest with htmlWebConverted; the two differ only in calling convertHtml or
     * convertHtmlSimple.
     */
    val htmlConverted: LiveData<HtmlConvertedEntity> = htmlRequest.switchMap { request ->
        suspendService.requestFlow { it.convertHtml(request) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }
    val htmlWebConverted: LiveData<HtmlConvertedEntity> = htmlRequest.switchMap { request ->
        suspendService.requestFlow { it.convertHtmlSimple(request) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }
    /**
     * Holds the conversion stage of a native post: loading and failure are posted only for manual
     * conversions, while success is posted whenever convertEditorData has no media left to upload.
     */
    val postState = MutableLiveData<NetWorkResult<Boolean>>()
    /** True while an article is being posted (and after it was posted), false once posting failed. */
    val posting = MutableLiveData<Boolean>()
    /**
     * Built by convertEditorData. postArticle re-runs the conversion when this is empty and posts
     * it as-is otherwise.
     */
    var editorDetails: List<PostBlock> = ArrayList()
    var webContent: String? = null
    var webTitle: String? = null
    /**
     * The list last passed to convertEditorData; postEditorArticle takes the title from its first
     * head item.
     */
    var editorData = LinkedList<EditorBean>()
    private val postArticleRequest = MutableLiveData<PostArticle>()
    /**
     * Unlike the detail LiveData, this uses plain asLiveData, so observers get the whole
     * NetWorkResult stream and not just successes.
     */
    val postArticleResult: LiveData<NetWorkResult<NetBaseBean<ResponsePostArticle>>> =
        postArticleRequest.switchMap { article ->
            suspendService.requestFlow { it.saveArticleV3(article) }
                .toNetWorkResultFlow()
                .asLiveData()
        }
    /**
     * Derived from postArticleResult through showLoading, so it changes only when a native post is
     * in flight or finished.
     */
    val postArticleLoading: LiveData<Boolean> = postArticleResult.map {
        it.showLoading
    }
    val finishPageEvent = MutableLiveData<Event<Unit>>()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    var insightCategory: InsightCategory = InsightCategory.INSPIRATION
    /**
     * Written by searchInsight and emptied by clearInsightKeyword.
     */
    val insightKeyword = MutableStateFlow("")
    val insightSearchResult = MutableLiveData<Event<List<ResponseInsight>>>()
    var tags = MutableLiveData<List<TagBean>>()
    val insightCategoryClick = MutableLiveData<Event<InsightCategory>>()
    val inspirationInsights = MutableLiveData<Event<List<ResponseInsight>>>()
    val natureInsights = MutableLiveData<Event<List<ResponseInsight>>>()
    val ruleInsights = MutableLiveData<Event<List<ResponseInsight>>>()
    /**
     * Holds the last bottom tab object; the one-hot selection of tabs lives separately in
     * bottomTabSelection.
     */
    val bottomTab = MutableLiveData<WebEditorBottomTab>()
    val wordCount = MutableLiveData<String>()

    // 底部标签选中状态，选中项为1
    val bottomTabSelection = MutableLiveData<List<Int>>()

    // 底部面板选中状态，选中项为1
    val bottomPanelSelection = MutableLiveData<List<Int>>()

    /**
     * One-hot list of four, in the order left, center, both sides, right, written by
     * selectTextAlign.
     */
    val textAlignSelection = MutableLiveData<List<Int>>()

    /**
     * Holds whatever list selectTextStyles receives, without checking its length or values.
     */
    val textStyleSelection = MutableLiveData<List<Int>>()

    val imageModeFlag = MutableLiveData<Boolean>()

    val searchModeFlag = MutableLiveData<Boolean>()

    /**
     * One-hot list of four, in the order H1, H2, H3, body text, written by selectHeading.
     */
    val headingSelection = MutableLiveData<List<Int>>()

    val toolbarShown = MutableLiveData<Boolean>()

    val titleOnlyShown = MutableLiveData<Boolean>()

    /**
     * collectMusicSearch debounces this by 200 ms before searching.
     */
    val musicKeyword = MutableStateFlow("")

    val musicSearchResult = MutableLiveData<Event<List<ArticleItemMusic>>>()

    /**
     * collectEntrySearch debounces this by 200 ms and then filters parsedEntries locally, with no
     * network call.
     */
    val entryKeyword = MutableStateFlow("")
    private val entryRequest = MutableLiveData<RequestEntries>()

    /**
     * Each parseEntries call replaces the earlier request, so only the latest content's parse
     * result is emitted.
     */
    val parseEntryResponse: LiveData<ResponseEntries> = entryRequest.switchMap { entries ->
        suspendService.requestFlow { it.parseInnerLinks(entries) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }

    /**
     * The full list that filterEntries searches; resetEntrySearch empties it in place.
     */
    var parsedEntries = mutableListOf<ArticleItemEntry>()

    val entryListEvent = MutableLiveData<Event<List<ArticleItemEntry>>>()

    /**
     * resetEntrySearch sets this back to false.
     */
    var entryFlag = false

    private val saveEntriesRequest = MutableLiveData<RequestSaveEntries>()

    /**
     * Each saveEntries call replaces the earlier request through switchMap.
     */
    val saveEntriesResponse: LiveData<ResponseSaveEntries> = saveEntriesRequest.switchMap { entries ->
        suspendService.requestFlow { it.saveInnerLinks(entries) }
            .toNetWorkResultFlow()
            .asSucceededLiveData()
    }

    val entryPageEvent = MutableLiveData<Event<Int>>()

    /**
     * Original URL to uploaded URL, filled by both uploadExternalUrls and uploadExternalImages and
     * emptied by clearExternalUrlMap.
     */
    private val externalUrlMap = ConcurrentHashMap<String, String>()
    val externalUrlResult = MutableLiveData<List<String>>()

    /**
     * Pasted URL to uploaded URL; an entry that is missing or empty is uploaded again by the next
     * uploadPasteExternalUrls call.
     */
    val pasteUrlMap = ConcurrentHashMap<String, String>()
    /**
     * A list, so it can hold duplicates; setWebArticle and replacePasteUrls de-duplicate it before
     * replacing.
     */
    val pasteUrls = mutableListOf<String>()
    val pasteUploadDone = MutableLiveData<Boolean>()

    /**
     * Imported URL to uploaded URL; used by replaceImportUrls, and an empty result is uploaded
     * again on the next uploadImportExternalUrlsCached call.
     */
    val importUrlMap = ConcurrentHashMap<String, String>()
    /**
     * A set, so re-adding a known import URL changes nothing.
     */
    val importUrls = mutableSetOf<String>()
    val importUploadDone = MutableLiveData<Boolean>()
    /**
     * Local URI to uploaded URL for images added to the web editor, emptied by onImagesInserted.
     */
    internal val localImageMap = ConcurrentHashMap<String, String>()

    /**
     * Each pair is the local URI and its uploaded URL, with "" when no result was stored.
     */
    val localImagePairs = MutableLiveData<List<Pair<String, String>>>()

    private val contentReady = MutableLiveData<Boolean>()
    val editorReady = MutableLiveData<Boolean>()
    /**
     * Becomes true once both markEditorReady and markContentReady have run; this class only ever
     * sets either flag to true.
     */
    val editorAndContentReady: LiveData<Boolean> = editorReady.combine(contentReady) { first, second ->
        first && second
    }

    private val postWebArticleRequest = MutableLiveData<PostArticle>()
    val savedWebArticle = MutableLiveData<PostArticle>()
    /**
     * Like postArticleResult, but keyed by postWebArticleRequest and sent through saveArticleV4.
     */
    val postWebArticleResult: LiveData<NetWorkResult<NetBaseBean<ResponsePostArticle>>> =
        postWebArticleRequest.switchMap { article ->
            suspendService.requestFlow { it.saveArticleV4(article) }
                .toNetWorkResultFlow()
                .asLiveData()
        }
    /**
     * These three lists go into every web draft. setInsightLists or applyInsightDetails fills
     * them.
     */
    var inspirationList: List<InsightPostingEntity>? = null
    var natureList: List<InsightPostingEntity>? = null
    var ruleList: List<InsightPostingEntity>? = null
    /**
     * The type written into drafts. clearSelectedArticleType resets only selectedArticleType, so
     * this keeps its value.
     */
    var usingArticleType: UsingArticleType? = null
    /**
     * setTopic sets this pair together with topicId and topicName, and drafts read this pair.
     */
    var postTopicId: String? = null
    var postTopicName: String? = null

    // 为true时不写入web编辑草稿
    @Volatile
    var skipDraftSave = false
    var selectedArticleType: UsingArticleType? = null
    var inspiration: InsightPostingEntity? = null
    var nature: InsightPostingEntity? = null
    var rule: InsightPostingEntity? = null
    /**
     * Snapshot of the draft last handled by saveWebArticleEditorOrNot; it stays null until the
     * first save finishes its delay, and later calls compare against it.
     */
    private var lastSavedArticle: PostArticle? = null
    /**
     * One object reused and overwritten by every draft save, and only touched while draftMutex is
     * held.
     */
    private val webArticleDraft = PostArticle()
    /**
     * Serializes draft saves, including their 800 ms pause, so a second call waits until the first
     * has recorded its snapshot.
     */
    private val draftMutex = Mutex()
    /**
     * Once a draft has been recorded, a changed draft posts false, then true 800 ms later; the
     * first save posts neither.
     */
    val draftSavedState = MutableLiveData<Boolean>()
    var coverType: String? = null
    var covers: List<ImageBean>? = null
    var topImage: ImageBean? = null

    companion object {
        /**
         * Minimum content length for posting, checked against the caller's count: 299 is rejected,
         * 300 passes.
         */
        const val MIN_CONTENT_LENGTH = 300
    }

    /**
     * The audit id wins: with both ids given, only the audit detail is requested. Both ids are
     * stored even when null, and with both null no request starts.
     */
    fun loadArticle(articleId: String?, auditId: String? = null) {
        this.auditId = auditId
        this.articleId = articleId
        if (auditId != null) {
            requestDetailByAuditId(auditId)
        } else if (articleId != null) {
            requestDetailByArticleId(articleId)
        }
    }

    private fun requestDetailByArticleId(id: String) {
        articleId = id
        articleIdRequest.value = id
    }

    private fun requestDetailByAuditId(id: String) {
        auditId = id
        auditIdRequest.value = id
    }

    /**
     * Together with markEditorReady, this drives editorAndContentReady.
     */
    fun markContentReady() {
        contentReady.value = true
    }

    fun markEditorReady() {
        editorReady.value = true
    }

    /**
     * Uses postValue, so the draft save can call it from its Dispatchers.IO coroutine.
     */
    fun finishPage() {
        finishPageEvent.postValue(Event(Unit))
    }

    /**
     * Each pasted URL is replaced by its uploaded URL, and by "" when none is stored, so a pasted
     * URL with no upload result is removed from the content; null content stays null.
     */
    fun setWebArticle(content: String?, title: String) {
        webContent = content
        for (url in pasteUrls.toSet().toList()) {
            webContent = webContent?.replace(url, pasteUrlMap[url] ?: "")
        }
        webTitle = title
    }

    fun postSearchModeFlag(value: Boolean) {
        searchModeFlag.postValue(value)
    }

    fun postImageModeFlag(value: Boolean) {
        imageModeFlag.postValue(value)
    }

    /**
     * Stores the URL and flag for originInfo before writing originalHtmlUrl, which starts the
     * fetch.
     */
    fun loadOriginalHtml(url: String, isInitialLoad: Boolean = false) {
        originUrl = url
        this.isInitialLoad = isInitialLoad
        originalHtmlUrl.value = url
    }

    /**
     * Emits the chosen item as a one-item list on the stream for the current category; any other
     * category emits nothing.
     */
    fun selectInsight(item: ResponseInsight) {
        when (insightCategory) {
            InsightCategory.INSPIRATION -> {
                inspirationInsights.value = Event(listOf(item))
            }
            InsightCategory.NATURE -> {
                natureInsights.value = Event(listOf(item))
            }
            InsightCategory.RULE -> {
                ruleInsights.value = Event(listOf(item))
            }
            else -> {
            }
        }
    }

    /**
     * True when any entry is 1; with no value yet, firstOrNull is never reached and the result is
     * false.
     */
    fun hasBottomPanelSelected(): Boolean {
        return bottomPanelSelection.value?.firstOrNull { it == 1 } != null
    }

    suspend fun askSaveDraft(context: Context): Boolean {
        return articleDialogUseCase.confirmRetention(context)
    }

    suspend fun confirmClearAll(context: Context): Boolean {
        return articleDialogUseCase.confirmClearAll(context)
    }

    suspend fun showCancelableDialog(context: Context): Boolean {
        return articleDialogUseCase.showCancelableDialog(context)
    }

    /**
     * Four zeros means that no bottom tab is selected.
     */
    fun resetBottomTabSelection() {
        bottomTabSelection.value = listOf(0, 0, 0, 0)
    }

    fun resetBottomPanelSelection() {
        bottomPanelSelection.value = listOf(0, 0, 0, 0)
    }

    /**
     * Clears only the current category's stream, by emitting an empty list; the other two keep
     * their last event.
     */
    fun clearInsightSelection() {
        when (insightCategory) {
            InsightCategory.INSPIRATION -> {
                inspirationInsights.value = Event(mutableListOf())
            }
            InsightCategory.NATURE -> {
                natureInsights.value = Event(mutableListOf())
            }
            InsightCategory.RULE -> {
                ruleInsights.value = Event(mutableListOf())
            }
            else -> {
            }
        }
    }

    fun replaceImportUrls(content: String?): String {
        // "&amp;" is unescaped first, so URLs in HTML attributes match the raw keys in
        // importUrlMap. URLs with no upload result are left unchanged, and null content gives "".
        var newContent = content?.replace("&amp;", "&")
        for (url in importUrls) {
            val converted = importUrlMap[url] ?: continue
            newContent = newContent?.replace(url, converted)
        }
        return newContent ?: ""
    }

    /**
     * Works like replaceImportUrls, but walks the de-duplicated pasteUrls and pasteUrlMap; unlike
     * setWebArticle, a URL with no upload result stays in the text. Example: "x.jpg?a=1&amp;b=2"
     * becomes "x.jpg?a=1&b=2", then its mapped URL if one exists.
     */
    fun replacePasteUrls(content: String?): String {
        var newContent = content?.replace("&amp;", "&")
        for (url in pasteUrls.toSet().toList()) {
            val converted = pasteUrlMap[url] ?: continue
            newContent = newContent?.replace(url, converted)
        }
        return newContent ?: ""
    }

    fun articleToCacheEditorBean(articleResponse: PostArticle): CacheEditorBean? {
        return articleBeanMapper.toCacheEditorBean(articleResponse)
    }

    fun htmlToCacheEditorBean(entity: HtmlConvertedEntity?): CacheEditorBean? {
        return articleBeanMapper.entityToCacheEditorBean(entity)
    }

    /**
     * A null count is shown as "0".
     */
    fun postWordCount(count: String?) {
        wordCount.postValue(count ?: "0")
    }

    /**
     * For each of the three categories, a locally chosen entity wins over the server list.
     * Otherwise the first list item with that category is used, and if neither exists nothing is
     * emitted, so the stream keeps its old event. A null content shows as "".
     */
    private fun showSelectedInsights(list: List<ResponseInsight>?) {
        val currentInspiration = inspiration
        if (currentInspiration != null) {
            inspirationInsights.value =
                Event(listOf(ResponseInsight(currentInspiration.content ?: "", currentInspiration.id)))
        } else {
            list?.firstOrNull {
                it.category == InsightCategory.INSPIRATION.category
            }?.let {
                inspirationInsights.value = Event(listOf(it))
            }
        }
        val currentNature = nature
        if (currentNature != null) {
            natureInsights.value =
                Event(listOf(ResponseInsight(currentNature.content ?: "", currentNature.id)))
        } else {
            list?.firstOrNull {
                it.category == InsightCategory.NATURE.category
            }?.let {
                natureInsights.value = Event(listOf(it))
            }
        }
        val currentRule = rule
        if (currentRule != null) {
            ruleInsights.value =
                Event(listOf(ResponseInsight(currentRule.content ?: "", currentRule.id)))
        } else {
            list?.firstOrNull {
                it.category == InsightCategory.RULE.category
            }?.let {
                ruleInsights.value = Event(listOf(it))
            }
        }
    }

    /**
     * insightDetails is set by applyInsightDetails.
     */
    fun showCachedInsights() {
        showSelectedInsights(insightDetails)
    }

    fun searchEntryKeyword(keyword: String) {
        entryKeyword.value = keyword
    }

    /**
     * Runs on Dispatchers.Default; replaceConvertedUrls edits the given list in place before
     * saveEditorData receives it.
     */
    fun convertAndSaveEditorData(data: LinkedList<EditorBean>) {
        viewModelScope.launch(Dispatchers.Default) {
            val list = replaceConvertedUrls(data)
            saveEditorData(list)
        }
    }

    fun showEntryPage(type: Int) {
        entryPageEvent.postValue(Event(type))
    }

    fun updateInsightFlag(value: Boolean) {
        insightFlag = value
    }

    /**
     * Edits the list in place and returns the same instance. Only multimedia items are touched:
     * those whose URL starts with "http" (so "https" too) and contains neither "img.media.example"
     * nor "video.media.example", or whose URL starts with "content". An item whose cached value is
     * URL_OR_URI_INVALID is removed, one with an uploaded URL gets that URL, and one with no cache
     * entry is left alone.
     */
    private fun replaceConvertedUrls(value: LinkedList<EditorBean>): LinkedList<EditorBean> {
        val iterator = value.listIterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if ((next.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
                        && next.url?.startsWith("http") == true && !next.url!!.contains("img.media.example") && next.url!!.contains(
                    "video.media.example"
                ).not())
                || (next.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type && next.url?.startsWith(
                    "content"
                ) == true)
            ) {
                val url = next.url?.let { convertedUrls[it] }
                if (url != null) {
                    if (url == "URL_OR_URI_INVALID") {
                        iterator.remove()
                    } else {
                        next.url = url
                        iterator.set(next)
                    }
                }
            }
        }
        return value
    }

    fun sendDismissEvent() {
        dismissEvent.value = Event(Unit)
    }

    /**
     * Stores the list, then runs on Dispatchers.Default in up to two passes. The first pass
     * substitutes cached URLs and collects media that still need uploading. If there are any, they
     * are uploaded and the method calls itself again; once nothing is pending, the items are
     * mapped to PostBlocks. Loading and failure states are posted only when isManually is true.
     */
    fun convertEditorData(
        data: LinkedList<EditorBean>,
        isManually: Boolean = false,
        successAction: ((List<PostBlock>) -> Unit)? = null
    ) {
        editorData = data
        viewModelScope.launch(Dispatchers.Default) {
            // 需要上传转换的媒体：外部网络链接或本地 content uri
            val mediaMessage = replaceConvertedUrls(data).filter { bean ->
                (bean.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
                        && bean.url?.startsWith("http") == true && !bean.url!!.contains("img.media.example")
                        && !bean.url!!.contains("video.media.example"))
                        || (bean.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
                        && bean.url?.startsWith("content") == true)
            }.takeIf { it.isNotEmpty() }
            // A null mediaMessage means that every media URL is already converted or needs no
            // upload.
            if (mediaMessage != null) {
                val urls = mediaMessage.map {
                    it.url
                }
                with(uploadUseCase) {
                    // Uploads run one after another on Dispatchers.IO. A retry starts the flow
                    // again from its first URL, so URLs that already succeeded are uploaded again;
                    // with three retries the list can be collected up to four times.
                    urls.asFlow()
                        .map { url -> url to uploadUrl(url) }
                        .flowOn(Dispatchers.IO)
                        .retry(3L) { true }
                        .onStart {
                            if (isManually) {
                                postLoading()
                            }
                        }
                        .onCompletion { cause ->
                            if (cause == null) {
                                // When every upload finishes without error, this runs the whole
                                // conversion again. On that pass replaceConvertedUrls swaps in the
                                // uploaded URLs, so the else branch runs: it posts success and
                                // invokes successAction. If the flow still fails after its
                                // retries, cause is non-null, a manual conversion posts a failure
                                // and `catch` swallows the error. No second pass runs, and
                                // successAction is not invoked.
                                convertEditorData(data, isManually, successAction)
                            } else if (isManually) {
                                postFailed()
                            }
                        }
                        .catch { }
                        .collect { (url, converted) ->
                            if (url != null) {
                                // A null URL is skipped. Whatever uploadUrl returned is stored, so
                                // when the second pass finds URL_OR_URI_INVALID it removes that
                                // item.
                                convertedUrls[url] = converted
                            }
                        }
                }
            } else {
                // Posted for automatic conversions too, even though only manual ones post the
                // loading state.
                postSucceeded()
                Logger2.json(data, "MMM===1")
                // Edit boxes become text items with index and style. The head becomes an item
                // carrying only its text. Video and image keep their media fields, and any other
                // type becomes an empty PostBlock.
                val webDetails = data.map { bean ->
                    when (bean.type) {
                        EditorAdapterType.EDITOR_ADAPTER_EDIT_BOX.type -> PostBlock().also {
                            it.index = bean.orderIndex.toString()
                            it.style = bean.style
                            it.type = EditorContentType.CONTENT_TEXT.type
                            it.text = bean.source
                        }
                        EditorAdapterType.EDITOR_ADAPTER_HEAD.type -> PostBlock().also {
                            it.text = bean.source
                            it.type = EditorAdapterType.EDITOR_ADAPTER_HEAD.type.toString()
                        }
                        EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type -> when (bean.mediaType) {
                            MultiMediaType.MEDIA_VIDEO.type -> PostBlock().also {
                                it.index = bean.orderIndex.toString()
                                it.type = EditorContentType.CONTENT_VIDEO.type
                                it.text = bean.source
                                it.thumb = bean.thumb
                                // The item's duration is converted to Double for PostBlock.
                                it.duration = bean.duration.toDouble()
                                it.url = bean.url
                                it.width = bean.width
                                it.height = bean.height
                            }
                            MultiMediaType.MEDIA_IMAGE.type -> PostBlock().also {
                                it.index = bean.orderIndex.toString()
                                it.type = EditorContentType.CONTENT_IMAGE.type
                                it.text = bean.source
                                it.thumb = bean.thumb
                                it.url = bean.url
                                it.width = bean.width
                                it.height = bean.height
                            }
                            else -> PostBlock()
                        }
                        else -> PostBlock()
                    }
                }
                editorDetails = webDetails
                // A non-manual call stores the blocks but never runs successAction, even when one
                // is passed.
                if (isManually && successAction != null) {
                    successAction.invoke(editorDetails)
                }
            }
        }
    }

    /**
     * Returns the flag and URL from the last loadOriginalHtml call, or false and "" before any
     * call.
     */
    fun originInfo(): Pair<Boolean, String> {
        return isInitialLoad to originUrl
    }

    /**
     * One-hot order: image, text type, title type, search.
     */
    fun selectBottomPanel(panel: WebEditorBottomPanel) {
        when (panel) {
            WebEditorBottomPanel.PANEL_IMAGE -> bottomPanelSelection.value = (listOf(1, 0, 0, 0))
            WebEditorBottomPanel.PANEL_TEXT_TYPE -> bottomPanelSelection.value = (listOf(0, 1, 0, 0))
            WebEditorBottomPanel.PANEL_TITLE_TYPE -> bottomPanelSelection.value = (listOf(0, 0, 1, 0))
            WebEditorBottomPanel.PANEL_SEARCH -> bottomPanelSelection.value = (listOf(0, 0, 0, 1))
        }
    }

    /**
     * Null HTML is sent as "", paired with the URL from the last loadOriginalHtml; postValue
     * allows calls off the main thread.
     */
    fun convertHtml(html: String?) {
        htmlRequest.postValue(HtmlRequest(html ?: "", originUrl))
    }

    fun setCover(coverType: String?, covers: List<ImageBean>?, topImage: ImageBean?) {
        this.coverType = coverType
        this.covers = covers
        this.topImage = topImage
    }

    /**
     * Uses the same media filter as replaceConvertedUrls but ignores the cache, so every matching
     * URL is uploaded again and its result overwrites convertedUrls.
     */
    fun convertCachedExternalUrls(bean: CacheEditorBean) {
        val mediaMessage = bean.list.filter {
            (it.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
                    && it.url?.startsWith("http") == true && !it.url!!.contains("img.media.example")
                    && !it.url!!.contains("video.media.example"))
                    || (it.type == EditorAdapterType.EDITOR_ADAPTER_MULTIMEDIA.type
                    && it.url?.startsWith("content") == true)
        }
        val value = if (mediaMessage.isEmpty()) null else mediaMessage.map {
            it.url
        }
        if (!value.isNullOrEmpty()) {
            convertExternalUrlAfterHtmlConverted(value)
        }
    }

    /**
     * Stores the lists and selects the first entry of each; a null or empty list clears that
     * selection.
     */
    fun setInsightLists(
        inspirations: List<InsightPostingEntity>?,
        natures: List<InsightPostingEntity>?,
        rules: List<InsightPostingEntity>?
    ) {
        inspirationList = inspirations
        natureList = natures
        ruleList = rules
        setInsights(inspirations?.firstOrNull(), natures?.firstOrNull(), rules?.firstOrNull())
    }

    /**
     * Uploads one by one on Dispatchers.IO and then posts results in input order, with "" for a
     * URL that has no stored result.
     */
    fun uploadExternalUrls(externalUrls: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            externalUrls.forEach { url ->
                externalUrlMap[url] = uploadUseCase.uploadUrl(url)
            }
            externalUrlResult.postValue(externalUrls.map { externalUrlMap[it] ?: "" })
        }
    }

    /**
     * Starts without an explicit dispatcher and gives no completion signal; later
     * replaceConvertedUrls calls pick up whatever results are in convertedUrls by then.
     */
    fun convertExternalUrlAfterHtmlConverted(urls: List<String>) {
        viewModelScope.launch {
            urls.forEach { url ->
                convertedUrls[url] = uploadUseCase.uploadUrl(url)
            }
        }
    }

    /**
     * If every given URL is already known (including an empty list), this only signals done.
     * Otherwise it adds the URLs and uploads each known URL whose result is missing or empty,
     * including older ones. Example: known {a→"u1", b→""} plus new c uploads b and c, then posts
     * true.
     */
    fun uploadImportExternalUrlsCached(externalUrls: List<String>) {
        if (importUrls.containsAll(externalUrls)) {
            importUploadDone.postValue(true)
            return
        }
        importUrls.addAll(externalUrls.toSet())
        val pending = importUrls.filter {
            importUrlMap[it].isNullOrEmpty()
        }.takeIf { it.isNotEmpty() }
        if (!pending.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                pending.forEach { url ->
                    importUrlMap[url] = uploadUseCase.uploadUrl(url)
                }
                importUploadDone.postValue(true)
            }
            return
        }
        importUploadDone.postValue(true)
    }

    /**
     * Results go into convertedUrls, where the native editor's replaceConvertedUrls finds them.
     */
    private fun convertLocalUrisAfterImagesAdded(data: List<String>) {
        viewModelScope.launch {
            data.forEach { uri ->
                convertedUrls[uri] = uploadUseCase.uploadUrl(uri)
            }
        }
    }

    /**
     * Keeps only the first response of each category, wrapped as a one-item list; a category with
     * no response, or a null value, gives null.
     */
    fun applyInsightDetails(value: List<ResponseInsight>?) {
        insightDetails = value
        inspirationList = value?.find {
            it.category == InsightCategory.INSPIRATION.category
        }?.run { listOf(InsightPostingEntity(id, content)) }
        natureList = value?.find {
            it.category == InsightCategory.NATURE.category
        }?.run { listOf(InsightPostingEntity(id, content)) }
        ruleList = value?.find {
            it.category == InsightCategory.RULE.category
        }?.run { listOf(InsightPostingEntity(id, content)) }
    }

    /**
     * Posts after all uploads finish, so observers get one batch of pairs in input order.
     */
    fun uploadLocalImages(uris: List<String>) {
        viewModelScope.launch {
            uris.forEach { uri ->
                localImageMap[uri] = uploadUseCase.uploadUrl(uri)
            }
            localImagePairs.postValue(uris.map { it to (localImageMap[it] ?: "") })
        }
    }

    /**
     * Native editor path: content URIs are uploaded into convertedUrls for later substitution.
     */
    fun convertPhotos(photoInfoDataset: List<PhotoInfo>) {
        convertLocalUrisAfterImagesAdded(photoInfoDataset.map { it.contentUri })
    }

    /**
     * Web editor path: content URIs are uploaded into localImageMap and reported through
     * localImagePairs.
     */
    fun uploadPhotos(photoInfoDataset: List<PhotoInfo>) {
        uploadLocalImages(photoInfoDataset.map { it.contentUri })
    }

    fun searchInsight(keyword: String) {
        insightKeyword.value = keyword
    }

    /**
     * Same flow as uploadImportExternalUrlsCached, but over the pasteUrls list and pasteUrlMap,
     * with completion reported on pasteUploadDone.
     */
    fun uploadPasteExternalUrls(externalUrls: List<String>) {
        if (pasteUrls.containsAll(externalUrls)) {
            pasteUploadDone.postValue(true)
            return
        }
        pasteUrls.addAll(externalUrls.toSet().toList())
        pasteUrls.toSet().toList()
        val pending = pasteUrls.filter {
            pasteUrlMap[it].isNullOrEmpty()
        }.takeIf { it.isNotEmpty() }
        if (!pending.isNullOrEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                pending.forEach { url ->
                    pasteUrlMap[url] = uploadUseCase.uploadUrl(url)
                }
                pasteUploadDone.postValue(true)
            }
            return
        }
        pasteUploadDone.postValue(true)
    }

    /**
     * Selection lists mark the chosen slot with 1, so only 1 counts as selected.
     */
    fun isSelected(index: Int): Boolean {
        return index == 1
    }

    fun searchMusicKeyword(keyword: String) {
        musicKeyword.value = keyword
    }

    fun clickInsightCategory() {
        insightCategoryClick.value = Event(insightCategory)
    }

    /**
     * The title comes from the first head item. Both checks run, so an empty title with a length
     * of 120 shows two toasts and action is not run.
     */
    fun checkEditorBeforePost(data: LinkedList<EditorBean>, contentLength: Int, action: () -> Unit) {
        val title = data.firstOrNull {
            it.type == EditorAdapterType.EDITOR_ADAPTER_HEAD.type
        }?.source ?: ""
        if (title.isEmpty() || contentLength < MIN_CONTENT_LENGTH) {
            if (title.isEmpty()) AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_failed_title_empty))
            if (contentLength < MIN_CONTENT_LENGTH) AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_failed_content_not_enough))
            return
        }
        action()
    }

    /**
     * The web form of checkEditorBeforePost, where the caller passes the title directly.
     */
    fun checkWebArticleBeforePost(contentLength: Int, title: String, action: () -> Unit) {
        if (title.isNotEmpty() && contentLength >= MIN_CONTENT_LENGTH) {
            action()
        } else {
            if (title.isEmpty()) AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_failed_title_empty))
            if (contentLength < MIN_CONTENT_LENGTH) AHToastUtils.showPlainToast(ResUtils.getString(R.string.posting_article_failed_content_not_enough))
        }
    }

    fun clearTags() {
        tags.value = mutableListOf()
    }

    /**
     * Returns "" for a category other than the three handled here, as do the other name and text
     * helpers below.
     */
    fun createEventName(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> "createEnlighten"
            InsightCategory.NATURE -> "createNature"
            InsightCategory.RULE -> "createLaw"
            else -> ""
        }
    }

    fun selectBottomTab(tab: WebEditorBottomTab) {
        when (tab) {
            WebEditorBottomTab.TAB_IMAGE -> bottomTabSelection.value = listOf(1, 0, 0, 0)
            WebEditorBottomTab.TAB_TEXT_TYPE -> bottomTabSelection.value = listOf(0, 1, 0, 0)
            WebEditorBottomTab.TAB_TITLE_TYPE -> bottomTabSelection.value = listOf(0, 0, 1, 0)
            WebEditorBottomTab.TAB_SEARCH -> bottomTabSelection.value = listOf(0, 0, 0, 1)
        }
    }

    /**
     * Deletes the stored web draft. finishPage runs only when asked.
     */
    fun clearWebDraft(finish: Boolean = false) {
        WebDraftStore.deleteWebDraft()
        if (finish) {
            finishPage()
        }
    }

    fun popupEventName(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> "enlightenPopup"
            InsightCategory.NATURE -> "naturePopup"
            InsightCategory.RULE -> "lawPopup"
            else -> ""
        }
    }

    fun selectHeading(heading: WebEditorHeading) {
        when (heading) {
            WebEditorHeading.H1 -> headingSelection.postValue(listOf(1, 0, 0, 0))
            WebEditorHeading.H2 -> headingSelection.postValue(listOf(0, 1, 0, 0))
            WebEditorHeading.H3 -> headingSelection.postValue(listOf(0, 0, 1, 0))
            WebEditorHeading.H_CONTENT -> headingSelection.postValue(listOf(0, 0, 0, 1))
        }
    }

    fun createClickEventName(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> "文章选项页启迪弹窗创建点击"
            InsightCategory.NATURE -> "文章选项页本质弹窗创建点击"
            InsightCategory.RULE -> "文章选项页规律弹窗创建点击"
            else -> ""
        }
    }

    fun popupExposureEventName(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> "文章选项页启迪弹窗曝光"
            InsightCategory.NATURE -> "文章选项页本质弹窗曝光"
            InsightCategory.RULE -> "文章选项页规律弹窗曝光"
            else -> ""
        }
    }

    /**
     * Posts an error carrying the localized "failed, retry" message.
     */
    fun postFailed() {
        postState.postValue(
            NetWorkResult.Error(message = ResUtils.getString(R.string.posting_article_failed_and_retry))
        )
    }

    fun postLoading() {
        postState.postValue(NetWorkResult.Loading)
    }

    fun postSucceeded() {
        postState.postValue(NetWorkResult.Success(true))
    }

    // 工具栏和仅标题状态互斥
    fun showToolbar(show: Boolean) {
        // Recursion stops after one step: the nested call passes false, which skips this branch
        // and only hides the title bar.
        if (show) {
            showTitleOnly(false)
        }
        toolbarShown.postValue(show)
    }

    fun showTitleOnly(show: Boolean) {
        if (show) {
            showToolbar(false)
        }
        titleOnlyShown.postValue(show)
    }

    fun selectTextAlign(align: WebEditorTextAlign) {
        when (align) {
            WebEditorTextAlign.ALIGN_LEFT -> textAlignSelection.postValue(listOf(1, 0, 0, 0))
            WebEditorTextAlign.ALIGN_CENTER -> textAlignSelection.postValue(listOf(0, 1, 0, 0))
            WebEditorTextAlign.ALIGN_BOTH_SIDE -> textAlignSelection.postValue(listOf(0, 0, 1, 0))
            WebEditorTextAlign.ALIGN_RIGHT -> textAlignSelection.postValue(listOf(0, 0, 0, 1))
        }
    }

    fun selectTextStyles(textArray: List<Int>) {
        textStyleSelection.postValue(textArray)
    }

    /**
     * Compares by equality and returns the first match, or null.
     */
    fun indexOfUrl(urlOrUri: String, data: List<EditorBean>): Int? {
        data.forEachIndexed { index, bean ->
            if (bean.url == urlOrUri) {
                return index
            }
        }
        return null
    }

    /**
     * Non-empty webContent always takes the web path. Otherwise, when no blocks exist yet, a
     * manual conversion runs and posts from its success callback on the Default dispatcher.
     * Existing blocks are posted directly, without a new conversion.
     */
    fun postArticle(
        topicId: String?,
        articleType: UsingArticleType,
        inspirations: List<InsightPostingEntity>?,
        natures: List<InsightPostingEntity>?,
        rules: List<InsightPostingEntity>?
    ) {
        val content = webContent
        if (!content.isNullOrEmpty()) {
            postWebArticle(
                topicId,
                articleType,
                inspirations?.toListOrNull(insightFlag),
                natures?.toListOrNull(insightFlag),
                rules?.toListOrNull(insightFlag)
            )
            return
        }
        if (editorDetails.isEmpty()) {
            convertEditorData(editorData, true) { details ->
                postEditorArticle(
                    topicId,
                    articleType,
                    inspirations?.toListOrNull(insightFlag),
                    natures?.toListOrNull(insightFlag),
                    rules?.toListOrNull(insightFlag),
                    details
                )
            }
        } else {
            val first = editorDetails.firstOrNull()
            postEditorArticle(
                topicId,
                articleType,
                inspirations?.toListOrNull(insightFlag),
                natures?.toListOrNull(insightFlag),
                rules?.toListOrNull(insightFlag),
                if (first != null && first.type == "-1") editorDetails.drop(1) else editorDetails.toList()
            )
        }
    }

    /**
     * Writing the request starts parseInnerLinks through parseEntryResponse.
     */
    fun parseEntries(h5Content: String) {
        val request = RequestEntries()
        request.content = h5Content
        entryRequest.value = request
    }

    fun saveWebArticle(postArticle: PostArticle) {
        savedWebArticle.postValue(postArticle)
    }

    fun clearSelectedArticleType() {
        selectedArticleType = null
    }

    /**
     * The title comes from editorData's first head item, or "" if there is none. The id is
     * articleId, then auditId, and stays null for a new article.
     */
    fun postEditorArticle(
        topicId: String?,
        articleType: UsingArticleType,
        inspirations: List<InsightPostingEntity>?,
        natures: List<InsightPostingEntity>?,
        rules: List<InsightPostingEntity>?,
        details: List<PostBlock>
    ) {
        val article = PostArticle()
        article.articleType = articleType.articleType
        article.title = editorData.firstOrNull {
            it.type == EditorAdapterType.EDITOR_ADAPTER_HEAD.type
        }?.source ?: ""
        article.detail = details
        article.inspirationList = inspirations
        article.natureList = natures
        article.ruleList = rules
        article.refer = articleType.refer
        article.topicId = topicId
        article.id = articleId ?: auditId
        postArticleRequest.postValue(article)
        Logger2.json(postArticleRequest.value, "ARTICLE===REQUEST")
    }

    /**
     * Marks the content as HTML and adds the cover fields from setCover, which the native post
     * does not send.
     */
    fun postWebArticle(
        topicId: String?,
        articleType: UsingArticleType,
        inspirations: List<InsightPostingEntity>?,
        natures: List<InsightPostingEntity>?,
        rules: List<InsightPostingEntity>?
    ) {
        val article = PostArticle()
        article.articleType = articleType.articleType
        article.title = webTitle
        article.content = webContent
        article.inspirationList = inspirations
        article.natureList = natures
        article.ruleList = rules
        article.refer = articleType.refer
        article.topicId = topicId
        article.id = articleId ?: auditId
        article.contentType = PostingType.POST_HTML.type
        article.coverType = coverType
        article.covers = covers
        article.topImage = topImage
        postWebArticleRequest.postValue(article)
        Logger2.json(article, "ARTICLE===REQUEST")
    }

    fun clearLocalImageMap() {
        localImageMap.clear()
    }

    fun clearInsightKeyword() {
        insightKeyword.value = ""
    }

    fun sendEditorRefresh(value: Boolean) {
        editorRefreshEvent.postValue(Event(value))
    }

    fun clearExternalUrlMap() {
        externalUrlMap.clear()
    }

    /**
     * Writing the request starts saveInnerLinks through saveEntriesResponse.
     */
    fun saveEntries(entries: List<String>, h5Content: String) {
        val request = RequestSaveEntries()
        request.content = h5Content
        request.itemNameList = entries
        saveEntriesRequest.value = request
    }

    /**
     * Clears the keyword, the shown list and the parsed source, so later filters have nothing to
     * match.
     */
    fun resetEntrySearch() {
        entryKeyword.value = ""
        entryListEvent.value = Event(mutableListOf())
        parsedEntries.clear()
        entryFlag = false
    }

    fun resetMusicSearch() {
        musicKeyword.value = ""
        musicSearchResult.value = Event(emptyList())
    }

    fun createButtonText(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> ResUtils.getString(R.string.posting_article_create_inspiration)
            InsightCategory.NATURE -> ResUtils.getString(R.string.posting_article_create_nature)
            InsightCategory.RULE -> ResUtils.getString(R.string.posting_article_create_rule)
            else -> ""
        }
    }

    fun createHintText(): String {
        return when (insightCategory) {
            InsightCategory.INSPIRATION -> ResUtils.getString(R.string.posting_article_create_inspiration_hint)
            InsightCategory.NATURE -> ResUtils.getString(R.string.posting_article_create_nature_hint)
            InsightCategory.RULE -> ResUtils.getString(R.string.posting_article_create_rule_hint)
            else -> ""
        }
    }

    fun clearConvertedUrls() {
        convertedUrls.clear()
    }

    /**
     * Tags are cleared only when sourceId is null.
     */
    fun resetInsights() {
        clearSelectedArticleType()
        inspiration = null
        nature = null
        rule = null
        if (sourceId == null) {
            clearTags()
        }
    }

    /**
     * Sets the display pair and the pair that drafts use to the same values.
     */
    fun setTopic(topicId: String?, topicName: String?) {
        this.topicId = topicId
        this.topicName = topicName
        postTopicName = topicName
        postTopicId = topicId
    }

    private fun saveEditorData(data: LinkedList<EditorBean>) {
        viewModelScope.launch(Dispatchers.IO) {
        }
    }

    /**
     * Fills the shared draft under draftMutex on Dispatchers.IO. If it equals the last snapshot,
     * it only finishes the page when asked. Otherwise it saves unless skipDraftSave is set,
     * finishes when asked, waits 800 ms for the saved indicator, and records a snapshot.
     */
    fun saveWebArticleEditorOrNot(webTitle: String, webContent: String, isFinishPage: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) { draftMutex.withLock {
            Logger2.json(usingArticleType, "op==")
            val draft = webArticleDraft
            draft.articleType = usingArticleType?.articleType
            draft.title = webTitle
            draft.content = webContent
            draft.inspirationList = inspirationList
            draft.natureList = natureList
            draft.ruleList = ruleList
            draft.refer = usingArticleType?.refer
            draft.topicId = postTopicId
            draft.topicName = postTopicName
            draft.id = articleId ?: auditId
            draft.contentType = PostingType.POST_HTML.type
            draft.covers = covers
            draft.topImage = topImage
            draft.coverType = coverType
            // With no earlier snapshot, this is false, so the first call always goes on to save.
            if (webArticleDraft == lastSavedArticle) {
                if (isFinishPage) {
                    finishPage()
                }
                return@launch
            }
            if (lastSavedArticle != null) {
                draftSavedState.postValue(false)
            }
            if (!skipDraftSave) {
                WebDraftStore.saveWebDraft(webArticleDraft)
                if (isFinishPage) {
                    finishPage()
                }
            } else if (isFinishPage) {
                finishPage()
            }
            // finishPage was already posted, so this pause and the snapshot below run after the
            // finish request has gone out.
            delay(800L)
            if (lastSavedArticle != null) {
                draftSavedState.postValue(true)
            }
            // A separate copy is needed: storing webArticleDraft itself would make the next
            // comparison see the same object, so a changed draft would never be saved again.
            val copy = PostArticle()
            copy.articleType = webArticleDraft.articleType
            copy.title = webArticleDraft.title
            copy.content = webArticleDraft.content
            copy.inspirationList = webArticleDraft.inspirationList
            copy.natureList = webArticleDraft.natureList
            copy.ruleList = webArticleDraft.ruleList
            copy.refer = webArticleDraft.refer
            copy.topicId = webArticleDraft.topicId
            copy.topicName = webArticleDraft.topicName
            copy.id = webArticleDraft.id
            copy.contentType = webArticleDraft.contentType
            copy.covers = webArticleDraft.covers
            copy.topImage = webArticleDraft.topImage
            copy.coverType = webArticleDraft.coverType
            lastSavedArticle = copy
        } }
    }

    /**
     * Matching is case-sensitive substring search. A null or empty keyword shows the whole
     * parsedEntries list, passing the list object itself.
     */
    fun filterEntries(keyword: String?) {
        val listResult: Event<List<ArticleItemEntry>> = if (!keyword.isNullOrEmpty()) {
            val result = parsedEntries.filter { data ->
                data.entryContent.contains(keyword)
            }.toMutableList()
            Event(result)
        } else {
            Event(parsedEntries)
        }
        entryListEvent.value = listResult
    }

    /**
     * Leaves the current types unchanged when the entity is null or no type can be derived from it
     * with the origin URL.
     */
    fun applyHtmlArticleType(entity: HtmlConvertedEntity?) {
        if (entity != null) {
            val type = entity.articleTypeAndRefer(originInfo().second)
            if (type != null) {
                selectedArticleType = type
                usingArticleType = type
            }
        }
    }

    /**
     * Each call launches its own coroutine; only Success results update the list, and null data
     * becomes an empty list.
     */
    fun searchMusic(keyword: String) {
        viewModelScope.launch {
            suspendService.requestFlow { it.searchMusic(keyword) }
                .toNetWorkResultFlow()
                .collectLatest { result ->
                    if (result is NetWorkResult.Success) {
                        musicSearchResult.value = Event(result.data.data ?: emptyList())
                    }
                }
        }
    }

    /**
     * Searches within the category current at call time, with the same Success-only handling as
     * searchMusic.
     */
    fun searchResult(keyword: String) {
        viewModelScope.launch {
            suspendService.requestFlow { it.searchEssence(keyword, insightCategory.category) }
                .toNetWorkResultFlow()
                .collectLatest { result ->
                    if (result is NetWorkResult.Success) {
                        insightSearchResult.value = Event(result.data.data ?: emptyList())
                    }
                }
        }
    }

    /**
     * A null type falls back to the original-article type; both the selected and the draft type
     * are set.
     */
    fun setArticleType(type: Int?, refer: Refer?) {
        val articleType = UsingArticleType(type ?: ArticleType.ARTICLE_TYPE_ORIGINAL.type, refer)
        selectedArticleType = articleType
        usingArticleType = articleType
    }

    /**
     * Every parameter defaults to null, so calling this with no arguments clears all three
     * selections.
     */
    fun setInsights(
        inspiration: InsightPostingEntity? = null,
        nature: InsightPostingEntity? = null,
        rule: InsightPostingEntity? = null
    ) {
        this.inspiration = inspiration
        this.nature = nature
        this.rule = rule
    }

    /**
     * Never overwrites an id that is already set.
     */
    // ---- web editor state (the web page reports it through its bridge) ----
    val canUndo = MutableStateFlow(false)
    val canRedo = MutableStateFlow(false)
    val numberedListState = MutableStateFlow(false)
    val bulletedListState = MutableStateFlow(false)
    /** The measured keyboard height, once per measure; the bottom panels take this height. */
    val keyboardHeightEvent = MutableSharedFlow<Event<Int>>(replay = 1)
    /** True once the web editor page has finished loading. */
    val pageLoaded = MutableLiveData<Boolean>()
    /** Uploaded image urls waiting to be inserted into the web editor. */
    val insertImages = MutableLiveData<List<String>>()
    /** External image urls of an imported page with their uploaded urls. */
    val externalImages = MutableLiveData<List<Pair<String, String>>>()
    /** Raised to ask the page to open the import dialog, or to save the draft. */
    val importRequest = MutableLiveData<Boolean>()
    val saveRequest = MutableLiveData<Boolean>()

    /**
     * These setters forward the state reported by the web page. StateFlow skips a value equal to
     * the current one.
     */
    fun setCanUndo(value: Boolean) {
        canUndo.value = value
    }

    fun setCanRedo(value: Boolean) {
        canRedo.value = value
    }

    fun setNumberedList(value: Boolean) {
        numberedListState.value = value
    }

    fun setBulletedList(value: Boolean) {
        bulletedListState.value = value
    }

    /**
     * With replay 1, a collector that starts later still receives the last height.
     */
    fun setKeyboardHeight(height: Int) {
        keyboardHeightEvent.tryEmit(Event(height))
    }

    /**
     * Writes only the first true, so observers are not notified again on later loads.
     */
    fun onPageLoaded() {
        if (pageLoaded.value != true) pageLoaded.value = true
    }

    /** Local images finished uploading: the uploaded ones are handed to the editor. */
    fun onImageUploadChanged(pairs: List<Pair<String, String>>?) {
        // Example: pairs [(u1,"h1"), (u2,"")] insert only ["h1"]; results equal to
        // INVALID_URL_MARKER are dropped as well.
        val urls = pairs?.map { it.second }?.filter { it.isNotEmpty() && it != UploadUseCase.INVALID_URL_MARKER }
        if (!urls.isNullOrEmpty()) insertImages.value = urls
    }

    /**
     * Setting null means an observer that attaches later finds no old pairs to insert again.
     */
    fun onImagesInserted() {
        localImagePairs.value = null
        clearLocalImageMap()
    }

    /**
     * Shares externalUrlMap with uploadExternalUrls, and posts only pairs with a usable uploaded
     * URL.
     */
    fun uploadExternalImages(urls: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            urls.forEach { url -> externalUrlMap[url] = uploadUseCase.uploadUrl(url) }
            externalImages.postValue(urls.map { it to (externalUrlMap[it] ?: "") }
                .filter { it.second.isNotEmpty() && it.second != UploadUseCase.INVALID_URL_MARKER })
        }
    }

    /**
     * Empties the map, so the next uploadExternalImages or uploadExternalUrls call uploads
     * everything again.
     */
    fun onExternalImagesReplaced() {
        clearExternalUrlMap()
    }

    /** Paste uploads are through: nothing is pending any more (their urls are swapped in when posting). */
    fun onPasteUploadChanged(done: Boolean?) {
        if (done == true) pasteUploadDone.value = null
    }

    /** Import uploads are through: nothing is pending any more. */
    fun onUploadResult(done: Boolean?) {
        if (done == true) importUploadDone.value = null
    }

    /**
     * With webContent null, postArticle takes the native editor path.
     */
    fun onEditorCleared() {
        webContent = null
        webTitle = null
    }

    /**
     * StateFlow never completes, so this suspends until the calling coroutine is cancelled; equal
     * keywords in a row are not emitted again.
     */
    suspend fun collectEntrySearch() {
        entryKeyword.debounce(200).collectLatest { filterEntries(it) }
    }

    suspend fun collectMusicSearch() {
        // Empty keywords are skipped, so a reset does not search. searchMusic launches its own
        // coroutine, so collectLatest cannot cancel a search that has already started.
        musicKeyword.debounce(200).collectLatest { if (it.isNotEmpty()) searchMusic(it) }
    }

    /**
     * Sets the flag directly on the main-thread value, unlike the postValue setters above.
     */
    fun setPosting(value: Boolean) {
        posting.value = value
    }

    /**
     * Once set, the id is used for posts and drafts ahead of auditId.
     */
    fun setArticleIdIfAbsent(id: String?) {
        if (articleId == null) {
            articleId = id
        }
    }
}
