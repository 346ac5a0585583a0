/*
 * Keeps the home page's channel entrance lists (recommended, history, art, now and titled channel
 * sections) in one process-wide object. The lists are stored in the ChannelEntrances prefs store
 * and published through LiveData. loadEntrances sends one icon bar request. On success it
 * reconciles BadgeManager badges with the returned icons and rebuilds the recommended list from
 * them; a failure or an empty icon list falls back to the cached or built-in recommended list.
 * Either path then runs each ensure step, which reads a stored list, writes built-in defaults back
 * when it is missing or empty, and posts it. recordClick keeps a capped, most-recent-first click
 * history in the same store.
 */
package channel.entrance

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import com.bratelor.dls.marble.basesdk.common.async
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.common.badge.bean.BadgeStringBean
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelEnum
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeItem
import com.brimemex.dls.marble.moudle.homepage.channels.bean.ChannelNativeSection
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade
import app.home.iconbar.IconBarData
import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem
import app.util.CollectionUtils
import app.util.PrefsUtils
import app.util.ResUtils
import java.util.LinkedList

object ChannelEntranceManager {
    /** The manager itself, for callers that reach it as ChannelEntranceManager.instance. */
    val instance: ChannelEntranceManager get() = this

    /**
     * Badge value from NetChannelItem.badge that makes syncBadges delete any stored badge for that
     * link.
     */
    const val badge3d = "3d"

    /**
     * Badge value for which syncBadges stores a BadgeStringBean whose flag is false.
     */
    const val badgePoint = "point"

    /**
     * Badge value for which syncBadges stores a BadgeStringBean whose flag is true; it is also
     * compared against the cached entrance's superscript.
     */
    const val badgeNew = "new"

    const val vipLabel = "天梯尊享"

    const val limitedFreeLabel = "限时免费"

    const val toolsLabel = "精选工具"

    const val recommendCount = 5

    /**
     * Cap on clickHistory: once an addition makes the history hold 11 entries, recordClick drops
     * the oldest.
     */
    const val maxClickHistory = 10

    /**
     * Prefs store shared by every key below; init registers it before any read or write.
     */
    const val storeName = "ChannelEntrances"

    /**
     * Keys under storeName: keyClick holds ChannelEnum values, keyAllChannel holds
     * ChannelNativeSection lists, and the rest hold ChannelNativeItem lists.
     */
    const val keyClick = "KEY_CLICK"

    const val keyAllHistory = "KEY_ALL_HISTORY"

    const val keyRecommend = "KEY_RECOMMEND"

    const val keyAllArt = "KEY_ALL_ART"

    const val keyAllNow = "KEY_ALL_NOW"

    const val keyAllChannel = "KEY_ALL_CHANNEL"

    /**
     * Each LiveData here is set only by its matching ensure method (recommendData by
     * refreshRecommend); until then its value is null and findEntrance skips it.
     */
    private val historyData = MutableLiveData<List<ChannelNativeItem>>()

    private val recommendData = MutableLiveData<List<ChannelNativeItem>>()

    private val artData = MutableLiveData<List<ChannelNativeItem>>()

    private val nowData = MutableLiveData<List<ChannelNativeItem>>()

    private val channelData = MutableLiveData<List<ChannelNativeSection>>()

    init {
        // Runs on first access to the object, so the store exists before any lazy load or ensure
        // step touches it.
        PrefsUtils.initStore(storeName)
    }

    /**
     * Filled either from the network icons or from the cached or default list, then handed as the
     * same instance to recommendData by refreshRecommend.
     */
    val recommendList: MutableList<ChannelNativeItem> = ArrayList()

    /**
     * Loaded on the first recordClick that gets past the current-channel check and then changed in
     * place; the stored copy is rewritten after each change.
     */
    private val clickHistory by lazy {
        loadClickHistory()
    }

    /**
     * This lazy list and the three after it read the store once, on first use, and later putList
     * calls do not refresh them, so findItemByUrl works from that first snapshot.
     */
    private val historyItems by lazy {
        loadHistoryItems()
    }

    private val artItems by lazy {
        loadArtItems()
    }

    private val nowItems by lazy {
        loadNowItems()
    }

    private val channelSections by lazy {
        loadChannelSections()
    }

    /**
     * Channel from the previous recordClick call; a channel only enters clickHistory when it is
     * clicked twice in a row.
     */
    private var currentChannel: ChannelEnum? = null

    /**
     * Set before the request starts and never cleared in this object, so loadEntrances sends at
     * most one request per process, even after a failure.
     */
    private var requested = false

    private var pendingUpgrade: Upgrade? = null

    private fun loadArtItems(): List<ChannelNativeItem> {
        return PrefsUtils.getList(storeName, keyAllArt, ChannelNativeItem::class.java) ?: ArrayList()
    }

    private fun loadChannelSections(): List<ChannelNativeSection> {
        return PrefsUtils.getList(storeName, keyAllChannel, ChannelNativeSection::class.java)
            ?: ArrayList()
    }

    private fun loadHistoryItems(): List<ChannelNativeItem> {
        return PrefsUtils.getList(storeName, keyAllHistory, ChannelNativeItem::class.java)
            ?: ArrayList()
    }

    private fun loadNowItems(): List<ChannelNativeItem> {
        return PrefsUtils.getList(storeName, keyAllNow, ChannelNativeItem::class.java)
            ?: ArrayList()
    }

    private fun loadClickHistory(): LinkedList<ChannelEnum> {
        // The as? cast keeps only an ArrayList result; null or any other list type leaves the
        // history empty.
        val loaded = (PrefsUtils.getList(storeName, keyClick, ChannelEnum::class.java) as? ArrayList<ChannelEnum>)
        return if (loaded != null) LinkedList(loaded) else LinkedList()
    }

    /**
     * Without icons, the recommended list comes from the cache or the built-in defaults; the
     * exception itself is not read.
     */
    private fun onRequestError(e: NetworkException) {
        ensureRecommendItems()
        ensureHistoryItems()
        ensureArtItems()
        ensureNowItems()
        ensureChannelSections()
        refreshRecommend()
    }

    private fun onConfigLoaded(page: IconBarData) {
        // Runs before the new icons are cached under keyRecommend, so syncBadges compares each
        // icon against the superscript cached by the previous run.
        applyNavigateIcons(page)
        val icons = page.navigateIcons
        if (icons.isNullOrEmpty()) {
            //为空则恢复推荐图标缓存
            ensureRecommendItems()
        } else {
            val list = ArrayList<ChannelNativeItem>().also { list ->
                page.navigateIcons?.forEach { list.add(toChannelItem(it)) }
            }
            //顺便缓存
            PrefsUtils.putList(storeName, keyRecommend, list)
            // recommendList is filled from the freshly mapped icons, not read back from the store.
            CollectionUtils.copyCollection(list, recommendList)
        }
        // The other lists never come from this response; they are only read from the store or
        // seeded with defaults.
        ensureHistoryItems()
        ensureArtItems()
        ensureNowItems()
        ensureChannelSections()
        refreshRecommend()
    }

    fun toChannelItem(channelNetItem: NetChannelItem): ChannelNativeItem {
        // Starts from the built-in entrance for the link, or from a new item with drawable id 0.
        // For example, an icon with a blank name and icon keeps the built-in name and picture but
        // still takes the server badge.
        val entry = ChannelNativeItem.getDefault(channelNetItem.linkUrl) ?: ChannelNativeItem(
            channelNetItem.linkUrl,
            channelNetItem.name,
            0
        )
        if (!channelNetItem.name.isNullOrBlank()) {
            entry.name = channelNetItem.name
        }
        if (!channelNetItem.icon.isNullOrBlank()) {
            entry.iconPath = channelNetItem.icon
        }
        // Copied even when it is null, so an icon without a badge clears any superscript the
        // built-in entrance carried.
        entry.superscript = channelNetItem.badge
        return entry
    }

    @Deprecated("无法跳转的频道提示更新，此功能已下架")
    fun onDeprecatedJump(view: View) {
    }

    fun applyNavigateIcons(page: IconBarData) {
        // Collects the page's icons into a set that stays empty when navigateIcons is null. With
        // an empty set, syncBadges removes every stored string badge.
        val icons = mutableSetOf<NetChannelItem>()
        page.navigateIcons?.let {
            icons.addAll(page.navigateIcons)
        }
        syncBadges(icons)
    }

    fun applyIconList(navigateIcons: List<NetChannelItem>) {
        // Same as applyNavigateIcons but for a plain list of icons.
        val icons = mutableSetOf<NetChannelItem>().also {
            if (navigateIcons.isNotEmpty())
                it.addAll(navigateIcons)
        }
        syncBadges(icons)
    }

    /**
     * Works in two passes. First it drops every stored string badge whose name matches no icon's
     * linkUrl, collecting the names first so the map is not changed while it is iterated. Then it
     * sets or clears each icon's badge according to its badge value.
     */
    private fun syncBadges(
        icons: Set<NetChannelItem>
    ) {
        val manager = BadgeManager.obtainInstance()
        val remove = mutableListOf<String>()
        manager.getStringBadges().forEach { entry ->
            if (icons.none {
                    it.linkUrl == entry.value.name
                }) {
                remove.add(entry.value.name)
            }
        }
        remove.forEach {
            manager.removeStringBadge(it)
        }
        icons.forEach { icon ->
            when (icon.badge) {
                badge3d -> {
                    manager.removeStringBadge(icon.linkUrl)
                }
                badgeNew -> {
                    // Looks the link up in the cached recommended list first, then in the stored
                    // lists; if both miss, entrance is null, which counts as a change.
                    val entrance = PrefsUtils.getList(storeName, keyRecommend, ChannelNativeItem::class.java)
                        ?.find { icon.linkUrl == it.url } ?: findItemByUrl(icon.linkUrl)
                    // Only a change of badge type rewrites the badge. If the cached entry already
                    // shows new, the stored badge is kept whatever its state. Example: cached
                    // point and server new replace the badge with one whose flag is true.
                    if (entrance?.superscript != badgeNew) {
                        manager.removeStringBadge(icon.linkUrl)
                        manager.putStringBadge(BadgeStringBean(icon.linkUrl, true, 0))
                    }
                }
                badgePoint -> {
                    val entrance = PrefsUtils.getList(storeName, keyRecommend, ChannelNativeItem::class.java)
                        ?.find { icon.linkUrl == it.url } ?: findItemByUrl(icon.linkUrl)
                    // Same rule for point; the new badge is written with false.
                    if (entrance?.superscript != badgePoint) {
                        manager.removeStringBadge(icon.linkUrl)
                        manager.putStringBadge(BadgeStringBean(icon.linkUrl, false, 0))
                    }
                }
                else -> {
                    // An unknown or null badge value clears the link's badge if one is stored.
                    if (manager.getStringBadges().containsKey(icon.linkUrl)) {
                        manager.removeStringBadge(icon.linkUrl)
                    }
                }
            }
        }

    }

    private fun refreshRecommend() {
        // Assigns the same list instance every time; LiveData still notifies its observers on each
        // assignment.
        recommendData.value = recommendList
    }

    /**
     * Example: with currentChannel null, recordClick(A) only remembers A. A second recordClick(A)
     * moves A to the head of clickHistory, removing any older copy, and trims the history to ten.
     * It then posts recommendList and saves the history. A click on the channel that is already at
     * the head changes nothing.
     */
    fun recordClick(channel: ChannelEnum) {
        if (currentChannel != channel) {
            currentChannel = channel
            return
        }
        if (clickHistory.peekFirst() != channel) {
            clickHistory.remove(channel)
            clickHistory.addFirst(channel)
            if (clickHistory.size > maxClickHistory) {
                clickHistory.removeLast()
            }
            refreshRecommend()
            PrefsUtils.putList(storeName, keyClick, clickHistory)
        }
    }

    private fun ensureArtItems() {
        (PrefsUtils.getList(storeName, keyAllArt, ChannelNativeItem::class.java)?.takeIf { it.isNotEmpty() }
            ?: listOf<ChannelNativeItem>(
                ChannelNativeItem.getDefault(ChannelEnum.AllMusic),
                ChannelNativeItem.getDefault(ChannelEnum.LandeZa),
                ChannelNativeItem.getDefault(ChannelEnum.ZalreVio),
                ChannelNativeItem.getDefault(ChannelEnum.ArtHistory)
            ).also {
                PrefsUtils.putList(storeName, keyAllArt, it)
            }).also {
            // Assigning LiveData.value must happen on the main thread.
            artData.value = it
        }
    }

    private fun ensureChannelSections() {
        (PrefsUtils.getList(storeName, keyAllChannel, ChannelNativeSection::class.java)?.takeIf { it.isNotEmpty() }
            ?: listOf<ChannelNativeSection>(
                ChannelNativeSection(
                    ResUtils.getString(R.string.category_title_globalContext),
                    listOf(
                        ChannelNativeItem.getDefault(ChannelEnum.Top100),
                        ChannelNativeItem.getDefault(ChannelEnum.SpaceTimeMAp),
                        ChannelNativeItem.getDefault(ChannelEnum.DrareTec),
                        ChannelNativeItem.getDefault(ChannelEnum.ABPath),
                        ChannelNativeItem.getDefault(ChannelEnum.ZalreVio)
                    )
                ),
                ChannelNativeSection(
                    ResUtils.getString(R.string.category_title_historyEvolution),
                    listOf(
                        ChannelNativeItem.getDefault(ChannelEnum.UniversalBriefHistory),
                        ChannelNativeItem.getDefault(ChannelEnum.ValtaNex),
                        ChannelNativeItem.getDefault(ChannelEnum.LorroRa),
                        ChannelNativeItem.getDefault(ChannelEnum.CountryBriefHistory),
                        ChannelNativeItem.getDefault(ChannelEnum.DynasticHistory),
                        ChannelNativeItem.getDefault(ChannelEnum.AllHistoryRule),
                        ChannelNativeItem.getDefault(ChannelEnum.AllWars),
                        ChannelNativeItem.getDefault(ChannelEnum.AllCountry)
                    )
                ),
                ChannelNativeSection(
                    ResUtils.getString(R.string.category_title_splendidCivilization),
                    listOf(
                        ChannelNativeItem.getDefault(ChannelEnum.AllBook),
                        ChannelNativeItem.getDefault(ChannelEnum.AllMonument),
                        ChannelNativeItem.getDefault(ChannelEnum.LandeZa),
                        ChannelNativeItem.getDefault(ChannelEnum.AllMusic),
                        ChannelNativeItem.getDefault(ChannelEnum.ValviTor),
                        ChannelNativeItem.getDefault(ChannelEnum.TechnologyHistory),
                        ChannelNativeItem.getDefault(ChannelEnum.ArtHistory),
                        ChannelNativeItem.getDefault(ChannelEnum.RentaFen),
                        ChannelNativeItem.getDefault(ChannelEnum.QualityReading),
                        ChannelNativeItem.getDefault(ChannelEnum.AntiPlague),
                        ChannelNativeItem.getDefault(ChannelEnum.HistoryDuration),
                        ChannelNativeItem.getDefault(ChannelEnum.AllCountry)
                    )
                ),
            ).also {
                PrefsUtils.putList(storeName, keyAllChannel, it)
            }).also {
            channelData.value = it
        }
    }

    private fun ensureHistoryItems() {
        (PrefsUtils.getList(
            storeName,
            keyAllHistory,
            ChannelNativeItem::class.java
        )?.takeIf { it.isNotEmpty() }
            ?: listOf<ChannelNativeItem>(
                ChannelNativeItem.getDefault(ChannelEnum.Top100),
                ChannelNativeItem.getDefault(ChannelEnum.SpaceTimeMAp),
                ChannelNativeItem.getDefault(ChannelEnum.DrareTec),
                ChannelNativeItem.getDefault(ChannelEnum.ABPath),
                ChannelNativeItem.getDefault(ChannelEnum.AllHistoryRule),
                ChannelNativeItem.getDefault(ChannelEnum.UniversalBriefHistory),
                ChannelNativeItem.getDefault(ChannelEnum.WorldDynasticHistory),
                ChannelNativeItem.getDefault(ChannelEnum.DynasticHistory),
                ChannelNativeItem.getDefault(ChannelEnum.AllWars)
            ).also {
                PrefsUtils.putList(storeName, keyAllHistory, it)
            }).also {
            historyData.value = it
        }
    }

    private fun ensureNowItems() {
        (PrefsUtils.getList(
            storeName,
            keyAllNow,
            ChannelNativeItem::class.java
        )?.takeIf { it.isNotEmpty() }
            ?: listOf<ChannelNativeItem>(
                ChannelNativeItem.getDefault(ChannelEnum.AllMusic),
                ChannelNativeItem.getDefault(ChannelEnum.LandeZa),
                ChannelNativeItem.getDefault(ChannelEnum.ZalreVio),
                ChannelNativeItem.getDefault(ChannelEnum.ArtHistory)
            ).also {
                PrefsUtils.putList(storeName, keyAllNow, it)
            }).also {
            nowData.value = it
        }
    }

    private fun ensureRecommendItems() {
        (PrefsUtils.getList(
            storeName,
            keyRecommend,
            ChannelNativeItem::class.java
        )?.takeIf { it.isNotEmpty() }
            ?: listOf<ChannelNativeItem>(
                ChannelNativeItem.getDefault(ChannelEnum.Top100),
                ChannelNativeItem.getDefault(ChannelEnum.SpaceTimeMAp),
                ChannelNativeItem.getDefault(ChannelEnum.DrareTec),
                ChannelNativeItem.getDefault(ChannelEnum.ABPath)
            ).also {
                PrefsUtils.putList(storeName, keyRecommend, it)
            }).also {
            CollectionUtils.copyCollection(it, recommendList)
        }
    }

    fun findEntrance(ce: ChannelEnum): ChannelNativeItem? {
        // Searches by URL in this order: history, art, now, then each section. The return inside
        // forEach leaves findEntrance directly because forEach is inline. Lists not yet posted are
        // skipped, and a miss everywhere yields the built-in default for ce.
        return historyData.value?.find { ce.url == it.url }
            ?: artData.value?.find { ce.url == it.url }
            ?: nowData.value?.find { ce.url == it.url }
            ?: channelData.value?.let { sections ->
                sections.forEach {
                    val f = it.list.find { ce.url == it.url }
                    if (f != null) {
                        return f
                    }
                }
                null
            } ?: ChannelNativeItem.getDefault(ce)
    }

    private fun findItemByUrl(url: String): ChannelNativeItem? {
        // Same search order, but over the lazy store snapshots and keyed by a raw URL. The final
        // return null leaves the function, so a miss yields null with no default fallback.
        return historyItems.find { url == it.url }
            ?: artItems.find { url == it.url }
            ?: nowItems.find { url == it.url }
            ?: channelSections.let { sections ->
                sections.forEach {
                    val f = it.list.find { url == it.url }
                    if (f != null) {
                        return f
                    }
                }
                return null
            }
    }

    fun createMoreChannelItem(): ChannelNativeItem {
        // Builds a new item on each call that links to the Discovery channel; it is not added to
        // any stored list.
        return ChannelNativeItem(
            ChannelEnum.Discovery.url,
            ResUtils.getString(R.string.view_more),
            R.drawable.category_allchannel
        )
    }


    fun loadEntrances() {
        // Only the first call sends the icon bar request, whose callbacks run onConfigLoaded or
        // onRequestError; later calls return at once.
        if (!requested) {
            requested = true
            RetrofitManager.getInstance().getService(
                MarbleApiService.HomepageNewApi::class.java
            ).listIconBar().async(
                onError = this@ChannelEntranceManager::onRequestError,
                onSuccess = this@ChannelEntranceManager::onConfigLoaded
            )
        }
    }

    /**
     * These getters return the MutableLiveData objects themselves, so callers can both observe and
     * set them.
     */
    fun getArtLiveData() = artData

    fun getChannelLiveData() = channelData

    fun getHistoryLiveData() = historyData

    fun getNowLiveData() = nowData

    fun getRecommendLiveData() = recommendData

}
