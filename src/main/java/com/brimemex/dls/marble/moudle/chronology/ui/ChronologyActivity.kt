/*
 * Shows a history chronology screen that pairs a Mapbox world map with a horizontal time ruler and
 * a list of countries whose regimes, kings and events line up with that ruler. Launch extras,
 * falling back to values saved in preferences, feed the view model's country load, and the
 * observers set up in initViews then build the country adapter, position the ruler and open the
 * relation panel for any focused event, king or regime. Each time the ruler settles on a whole
 * year, onTimeChanged refreshes the year label, map markers and paywall covers, and the covers
 * also depend on the purchase state held by the view model. onPause saves the year, scale, map
 * height and country order so the next launch can restore them. The nested adapter and fragments
 * handle product choice in the purchase panel, the first-run guide pages and country sorting.
 */
package com.brimemex.dls.marble.moudle.chronology.ui

import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils
import app.binding.ActivityChronologyBinding
import app.binding.PanelChronologyPurchaseBinding
import app.binding.RightsToolDialogBinding
import app.binding.ChronologyProductItemBinding
import app.binding.NavigationDialogBinding
import app.binding.DialogCountrySortBinding
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.lifecycleScope
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.disableOverScroll
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.extensions.loadUrl
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.compose.common.TrialBar
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.bigMap2.BigMapSearchActivity
import com.brimemex.dls.marble.moudle.bigMap2.YearInputDialog
import com.brimemex.dls.marble.moudle.chronology.custom.ChronologyCountryView
import com.brimemex.dls.marble.moudle.chronology.model.bean.PurchasedSituation
import com.brimemex.dls.marble.moudle.chronology.timeruler.TimeRuler
import com.brimemex.dls.marble.moudle.chronology.vm.ChronologyViewModel
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.timemap.map.helper.globalMap.GlobalMapView
import com.brimemex.dls.marble.moudle.timemap.map.ui.MarkerGISMapBaseActivity
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner.LoopBannerHelper
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import app.callback2.PageListener
import app.galnerel.YearPresenter
import app.relation.popup.RelationPagerController
import article.model.RelationItem
import app.annotation.MapItem
import app.map.CameraUpdate2
import app.article.CapitalEvent
import app.article.TimelineEvent
import app.article.ArticleContent
import app.article.DialogConfig
import app.timespace.filter.TimeFormatter
import app.chronology.ChronologyItem
import chronology.ChronologySearchResultItem
import app.share2.ShareDialogBuilder
import app.popup2.PopupWindowHelper
import drawer.DrawerPanel
import viewmodel.DetailViewModel
import app.core.UserSession
import share.SharePanel
import shareitem.ActionItem
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView

/**
 * 历史年表
 */
class ChronologyActivity :
    MarkerGISMapBaseActivity<ActivityChronologyBinding>(),
    TimeRuler.TimeListener {
    /**
     * Single source of countries, purchase state, page status and focus targets; most observers in
     * initViews read from it.
     */
    val viewModel: ChronologyViewModel by viewModels()

    /**
     * Used only as the second argument to relationPagerController.attachPanel when the sliding
     * panel is set up.
     */
    private val rightsViewModel: DetailViewModel by viewModels()
    /**
     * Built during construction with this activity; showRelations calls depend on attachPanel
     * having run in initViews first.
     */
    private val relationPagerController: RelationPagerController = RelationPagerController(this)
    /**
     * Country from the launch intent only; it stays null when absent, while the saved order
     * arrives separately through countryRecord.
     */
    private var countryParam: String? = null
    /**
     * Comma-joined country ids written by saveState and read back in initDatas; empty on a first
     * launch.
     */
    private lateinit var countryRecord: String
    /**
     * Comma-joined ids of expanded countries; an intent extra takes precedence over the saved
     * value.
     */
    private lateinit var open: String
    private lateinit var event: String

    /**
     * Replaced with a new adapter every time countriesLiveData emits; it is null until the first
     * list arrives, so every user guards it with ?.
     */
    var eventAdapter: ChronologyCountryAdapter? = null
    /**
     * Assigned near the end of initViews; onMapReady and updateYearLabel both call it, so they
     * rely on initViews having run before them.
     */
    private lateinit var mapTimeHelper: YearPresenter
    /**
     * Starting map height in pixels (294dp); initDatas overwrites it with the saved height, and
     * clampMapHeight bounds it before use.
     */
    private var mapHeight = ResUtils.dpToPxInt(294f)
    /**
     * Start year kept as a string; the countries observer parses it with toInt, so it must hold
     * digits by then.
     */
    private lateinit var time: String
    /**
     * Ruler scale level as a string; it is applied only when no regime id was passed in.
     */
    private lateinit var stretch: String

    /**
     * The same keys name intent extras and preference entries stored under the LOG_TAG group, so a
     * launch extra and a saved value can stand in for each other.
     */
    companion object {
        const val LOG_TAG = "ChronologyActivity"


        const val KEY_FIRST_IN = "firstIn"

        const val KEY_TIME = "time"
        const val KEY_STRETCH = "stretch"
        const val KEY_COUNTRY = "country"
        const val KEY_OPEN = "open"
        const val KEY_EVENT = "event"
        const val KEY_MAP_HEIGHT = "mapHeight"

        /**
         * Used only when neither the intent nor preferences supply a start year or scale.
         */
        const val DEFAULT_TIME = "750"
        const val DEFAULT_STRETCH = "50"

        /** 收缩状态 */
        const val ROTATION_UP_STATE = 0
        /** 展开状态 */
        const val ROTATION_DOWN_STATE = 1
        /**
         * 面板滑动超过此值后顶部背景开始显现
         */
        const val PANEL_EXPAND_THRESHOLD = 0.8f

        /**
         * 从搜索结果启动年表界面
         */
        @JvmStatic
        fun startFromSearchResult(context: Context, searchResult: ChronologySearchResultItem) {
            // With REORDER_TO_FRONT an existing instance comes forward instead of a new one, and
            // onNewIntent then re-reads these extras through initDatas.
            val intent = Intent(context, ChronologyActivity::class.java).apply {
                // 已存在的年表界面移到前台
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                // 添加时间参数
                val formattedTime =
                    TimeFormatter.formatTime(
                        searchResult.time
                    ).toString()
                // The search time passes through TimeFormatter and is stored as a string, because
                // initDatas reads every extra with getStringExtra.
                putExtra(KEY_TIME, formattedTime)

                // 添加国家参数
                putExtra(KEY_COUNTRY, searchResult.countryId)

                // 根据搜索结果类型添加相应参数
                when (searchResult.itemType) {
                    // Kings and events also send stretch "1"; a dynasty sends no stretch but a
                    // regime id, which makes the countries observer skip setScaleLevel and lets
                    // the regime observer set the scale.
                    ChronologyItem.ItemTypes.ITEM_TYPE_KING -> {
                        // 开启时间轴拉伸并传递国王ID
                        putExtra(KEY_STRETCH, "1")
                        // "king" and "regime" are literal keys without constants, so initDatas
                        // must read exactly these strings.
                        putExtra("king", searchResult.id)
                    }
                    ChronologyItem.ItemTypes.ITEM_TYPE_EVENT -> {
                        // 开启时间轴拉伸并传递事件ID
                        putExtra(KEY_STRETCH, "1")
                        putExtra(KEY_EVENT, searchResult.id)
                    }
                    ChronologyItem.ItemTypes.ITEM_TYPE_DYNASTY -> {
                        // 传递朝代ID
                        putExtra("regime", searchResult.regimeId)
                    }
                }
            }
            context.startActivity(intent)
        }

        /**
         * 启动年表界面
         * @param context 上下文
         * @param time 目标时间
         * @param stretch 时间轴缩放级别
         * @param country 目标国家
         * @param open 展开的国家
         * @param event 要定位的事件ID
         */
        @JvmStatic
        @JvmOverloads
        fun actionStart(
            context: Context,
            time: String? = null,
            stretch: String? = null,
            country: String? = null,
            open: String? = null,
            event: String? = null,
        ) {
            // Null arguments still put extras, but getStringExtra returns null for them, so
            // initDatas falls back to preferences and then to the defaults.
            val intent = Intent(context, ChronologyActivity::class.java).apply {
                putExtra(KEY_TIME, time)
                putExtra(KEY_STRETCH, stretch)
                putExtra(KEY_COUNTRY, country)
                putExtra(KEY_OPEN, open)
                putExtra(KEY_EVENT, event)
            }
            context.startActivity(intent)
        }

        /**
         * 默认参数值
         */
        const val DEFAULT_COUNTRY = ""
        /**
         * For regime, the empty default is what lets the stretch scale level be applied in the
         * countries observer.
         */
        const val DEFAULT_OPEN = ""
        const val DEFAULT_EVENT = ""
        const val DEFAULT_KING = ""
        const val DEFAULT_REGIME = ""
    }

    /**
     * Both are taken only from intent extras and never saved, so they hold only for the launch
     * that passed them.
     */
    private lateinit var king: String
    private lateinit var regime: String

    /**
     * Toggled by the switch in the more menu and copied into each new adapter; it is not
     * persisted, so every launch starts with events shown.
     */
    private var showEvents = true

    /**
     * Decides which paywall covers show. The map cover hides when the user can use the feature, is
     * on trial, or the ruler year lies in 700..800: for a non-paying user, year 750 hides it and
     * 801 shows it. The side covers ignore the year and hide only for paid or trial users.
     * onRefresh runs last because it sizes the side covers only while they are visible.
     */
    private fun updateCoverVisibility() {
        // Until the first purchase status arrives, both flags count as false, so every cover is
        // shown.
        val canUsed = viewModel.purchasedSituationLiveData.value?.isCanUsed ?: false
        val isTrial = viewModel.purchasedSituationLiveData.value?.isTrial ?: false
        //判断当前时间是否在允许使用的时间范围内
        val currentTime = TimeRuler.toInt(bind.timeRuler.currentTime.toInt())

        // 地图覆盖：允许则隐藏，不允许则显示
        bind.groupMapCover.visibility = if (canUsed ||
            isTrial ||
            (currentTime >= 700 && currentTime < 801)
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // 左覆盖：允许则隐藏，不允许则显示
        bind.flLeftCover.visibility = if (canUsed || isTrial) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // 右覆盖：与左覆盖相同
        bind.flRightCover.visibility = if (canUsed || isTrial) {
            View.GONE
        } else {
            View.VISIBLE
        }
        onRefresh()
    }

    /**
     * Once the map is ready, mapTimeHelper.load calls onTimeChanged when it finishes, so markers
     * for the starting year appear only after its data is in.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        super.onMapReady(mapboxMap)
        mapTimeHelper.load {
            onTimeChanged()
        }
        mapController.getHost().showToast(ChronologyActivity::class.java.simpleName)
        bind.txtChronologyYear.setOnClickListener {
            val yearInputDialog = YearInputDialog(this)
            yearInputDialog.setYear(currentYear)
            yearInputDialog.show()
            yearInputDialog.setListener { year ->
                if (year < bind.timeRuler.minTimeValue || year > bind.timeRuler.maxTimeValue || year == 0) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.invalidYear))
                } else {
                    // Moving the ruler notifies the TimeListener registered in onResume, which
                    // refreshes the label and markers; the dialog closes only on valid input.
                    bind.timeRuler.animateToTime(year, 350L)
                    yearInputDialog.dismiss()
                }
            }
        }
    }

    /**
     * Ruler callback. The position is rounded to a whole number; only when it already sits on that
     * number (within 1e-6) are the label, markers and covers refreshed. Otherwise the ruler
     * animates to that year and the next callback passes the check. With HALF_DOWN, 749.5 rounds
     * to 749 and 749.6 to 750.
     */
    override fun onTimeChanged() {
        val currentTime = bind.timeRuler.currentTime
        // DecimalFormat with pattern "#" and HALF_DOWN gives a whole-number string, which is then
        // parsed back to Int.
        val df = DecimalFormat("#")
        df.roundingMode = RoundingMode.HALF_DOWN
        val currentTimeInt = df.format(currentTime).toInt()
        val yearIndex = TimeRuler.toInt(currentTimeInt)
        // 当前刻度不在整数年份上时，先滚动到该年份
        val isEquals = abs(currentTime - currentTimeInt) <= 1e-6
        if (isEquals) {
            updateYearLabel(yearIndex)
            val yearItems = viewModel.getYearItems(yearIndex)
            // Cleared first so annotations from the previous year do not stay on the map.
            recommendNodeHelper.clear()
            recommendNodeHelper.loadAnnotations(yearItems)
            // Assumes the map host is a GlobalMapView; the same cast appears in several methods
            // below.
            val mapView = mapController.getHost() as GlobalMapView
            mapView.updateMarkers(yearItems)
            updateCoverVisibility()
        } else {
            bind.timeRuler.animateToTime(yearIndex, 100L)
        }
    }

    // 当前年份
    private var currentYear: Int = 1

    /**
     * Set once the marketing popup has shown; after that, Back leaves without asking the view
     * model again.
     */
    private var marketingPopupShown = false

    /**
     * 更新年份标签
     */
    fun updateYearLabel(year: Int) {
        // currentYear is what saveState stores as the start year. For example, -221 shows the BC
        // string with 221, and 0 also takes the BC branch.
        currentYear = year
        if (year > 0) {
            bind.txtChronologyYear.text = ResUtils.getFormattedString(R.string.chronology_year_AD, year)
        } else {
            bind.txtChronologyYear.text = ResUtils.getFormattedString(R.string.chronology_year_BC, -year)
        }
        // The presenter's value for this year is passed to the event helper with true as its
        // second argument.
        val garteRo = mapTimeHelper.selectYear(year)
        mapEventHelper.setYear(garteRo, true)
    }

    override fun getMapContainerId(): Int = R.id.globalMapView

    override fun getTopbarID(): Int = 0

    /**
     * Runs at setup and again from onNewIntent. Each value takes the intent extra first, then the
     * preference, then the constant. The results go to loadCountries and refreshPurchasedStatus,
     * and their output reaches the screen through the LiveData observed in initViews.
     */
    override fun initDatas(data: Bundle?) {
        time = intent.getStringExtra(KEY_TIME) ?: PrefsUtils.getString(LOG_TAG, KEY_TIME, DEFAULT_TIME)
        stretch = intent.getStringExtra(KEY_STRETCH) ?: PrefsUtils.getString(LOG_TAG, KEY_STRETCH, DEFAULT_STRETCH)
        countryParam = intent.getStringExtra(KEY_COUNTRY)
        countryRecord = PrefsUtils.getString(LOG_TAG, KEY_COUNTRY, DEFAULT_COUNTRY)
        this.open = intent.getStringExtra(KEY_OPEN) ?: PrefsUtils.getString(LOG_TAG, KEY_OPEN, DEFAULT_OPEN)
        this.event = intent.getStringExtra(KEY_EVENT) ?: PrefsUtils.getString(LOG_TAG, KEY_EVENT, DEFAULT_EVENT)
        king = intent.getStringExtra("king") ?: DEFAULT_KING
        regime = intent.getStringExtra("regime") ?: DEFAULT_REGIME
        // The saved height is in pixels, as written by saveState from measuredHeight.
        mapHeight = PrefsUtils.getInt(LOG_TAG, KEY_MAP_HEIGHT, mapHeight)
        viewModel.loadCountries(
            countryParam,
            countryRecord,
            open,
            event,
            king,
            regime
        )
        viewModel.refreshPurchasedStatus()
    }
    override fun initViews(savedInstanceState: Bundle?) {
        // Payment results, redeem callbacks, login and logout all lead to refreshPurchasedStatus.
        // Its result comes back through purchasedSituationLiveData and redraws the covers and the
        // trial bar.
        PaymentActivity.resultLiveData.observe(this) {
            viewModel.refreshPurchasedStatus()
        }
        // Registered with this activity as owner, so redeem results delivered through
        // CommonCallbackManager refresh the purchase state.
        CommonCallbackManager.addCallback<RedeemCodeListResult.RedeemResult, RedeemCodeListResult.RedeemResult>(this, redeemCallback)

        BarUtils.makeStatusBarTransparent(window)

        bind.imgBack.setOnClickListener {
            onBackPressed()
        }
        bind.imgMore.setOnClickListener {
            onMoreClicked()
            AnalysisApi.clickModItem(this, "", "more")
        }
        bind.imgSearch.setOnClickListener {
            // Only isCanUsed is checked here; in every other case the purchase panel opens instead
            // of the search screen.
            if (viewModel.purchasedSituationLiveData.value?.isCanUsed == true) {
                BigMapSearchActivity.actionStart(this, 18, null)
            } else {
                showPurchasedPanel()//打开付费权限界面
            }
            AnalysisApi.clickModItem(this, "", "search")
        }

        //配置界面
        relationPagerController.attachPanel(bind.slidingPanel, rightsViewModel)
        bind.slidingPanel.setPanelBackground(-1, 6f)
        // 监听面板状态，联动顶部背景和返回按钮
        bind.slidingPanel.addPanelStateListener(object : SimpleSlidingPanel.PanelStateListener {
            override fun onPanelSlide(y: Float, menuType: Int) {
                // Below the threshold the top background stays transparent. Between 0.8 and 1 it
                // fades in linearly: y = 0.9 gives progress 0.5 and alpha 127.
                val progress = if (y < PANEL_EXPAND_THRESHOLD) 0f else (y - PANEL_EXPAND_THRESHOLD) / (1f - PANEL_EXPAND_THRESHOLD)
                // mutate gives this view its own drawable state, so the alpha change does not
                // touch other views sharing the same drawable.
                bind.topBack.background.mutate().alpha = (255 * progress).toInt()

                // 面板拖动到完全展开位置，如果还在收缩状态则开始展开
                if (y >= 1f && panelRotationState == ROTATION_UP_STATE) {
                    bind.imgBack.animate()
                        .rotation(-90f)
                        .setDuration(350L)
                        .start()
                    panelRotationState = ROTATION_DOWN_STATE
                }
            }

            override fun onPanelStateChanged(menuType: Int) {
                // Any menuType other than 3 is handled as collapsed, which rotates the back arrow
                // back to 0 and makes topBack non-clickable.
                if (menuType == 3) {
                    bind.topBack.isClickable = true
                    // 面板完全展开，如果还在收缩状态则开始展开
                    if (panelRotationState == ROTATION_UP_STATE) {
                        bind.imgBack.animate()
                            .rotation(-90f)
                            .setDuration(350L)
                            .start()
                        panelRotationState = ROTATION_DOWN_STATE
                    }
                } else {
                    bind.topBack.isClickable = false
                    // 面板收缩了，如果还在展开状态则开始收缩
                    if (panelRotationState == ROTATION_DOWN_STATE) {
                        bind.imgBack.animate()
                            .rotation(0f)
                            .setDuration(350L)
                            .start()
                        panelRotationState = ROTATION_UP_STATE
                    }
                }
            }
        })


        // Starts fully transparent, matching progress 0 while the panel is below the threshold.
        bind.topBack.background.mutate().alpha = 0
        // All three covers open the same purchase panel; only the analytics labels differ between
        // the map and the chronology covers.
        bind.mapCover.setOnClickListener {
            AnalysisApi.trackItem(
                "map",
                "masking"
            )
            showPurchasedPanel()
        }
        bind.flLeftCover.setOnClickListener {
            AnalysisApi.trackItem(
                "chronology",
                "masking"
            )
            showPurchasedPanel()
        }
        bind.flRightCover.setOnClickListener {
            AnalysisApi.trackItem(
                "chronology",
                "masking"
            )
            showPurchasedPanel()
        }
        // Any code other than 1, 2, -1 or 0 leaves the page in its current state.
        viewModel.pageStatus.observe(this) {
            when (it) {
                // 加载中
                1 -> {
                    showLoading()
                }

                // 无数据页面
                2 -> {
                    showEmpty()
                }

                // 错误页面
                -1 -> {
                    showError()
                }

                0 -> {
                    showContent()
                }
            }
        }
        // Each emission builds a fresh adapter bound to the ruler. Listeners and showEvents are
        // set again, and the ruler moves back to the start time, so a reload from onNewIntent also
        // repositions the ruler.
        viewModel.countriesLiveData.observe(this) { countries ->
            eventAdapter = ChronologyCountryAdapter(this, countries, bind.timeRuler)
            eventAdapter?.let { adapter ->
                adapter.showEvents = showEvents
                adapter.eventClickListener = { event -> onEventClick(event, false) }

                adapter.regimeClickListener = { regime ->
                    val relateId = if (regime.relateType == 1) regime.itemId else regime.regimeId.toString()
                    relationPagerController.showRelations(
                        arrayListOf(RelationItem(relateType = regime.relateType, subRelateType = regime.subRelateType, itemId = relateId, title = regime.name)),
                        100L
                    )
                    AnalysisApi.clickModItem(this, "chronology", "dynasty", "dynastyId", regime.regimeId.toString(), "dynastyName", regime.name, "countryId", regime.countryId.toString())
                }

                adapter.kingClickListener = { king ->
                    val relateId = if (king.relateType == 1) king.itemId else king.kingId.toString()
                    relationPagerController.showRelations(
                        arrayListOf(RelationItem(relateType = king.relateType, subRelateType = king.subRelateType, itemId = relateId, title = king.name)),
                        100L
                    )
                    AnalysisApi.clickModItem(this, "chronology", "king", "kingId", king.kingId.toString(), "kingName", king.name, "dynastyId", king.regimeId.toString(), "countryId", king.countryId.toString())
                }
                bind.transpositionFlowLayout.adapter = adapter
                // Item animations are turned off for the flow layout.
                bind.transpositionFlowLayout.itemAnimator = null
                // 底部手势遮罩关联时间轴
                bind.rulerGestureOverlay.timeRuler = bind.timeRuler
                // The guide shows only while the first-in flag is true, and the flag is cleared
                // right away, so it shows once per install unless opened from the menu.
                val firstIn = PrefsUtils.getBoolean(LOG_TAG, KEY_FIRST_IN, true)
                if (firstIn) {
                    showGuideFragment()
                    PrefsUtils.putBoolean(LOG_TAG, KEY_FIRST_IN, false)
                }
                //初始化时间轴
                bind.timeRuler.animateToTime(time.toInt())
                //未指定朝代时使用传入的缩放级别
                if (regime.isEmpty()) {
                    // When a regime id was passed, the regime observer sets the scale from the
                    // regime's span instead.
                    bind.timeRuler.setScaleLevel(stretch.toInt())
                }
            }
        }
        // Every purchase status update redraws the covers, which also resizes them through
        // onRefresh, and the trial bar.
        viewModel.purchasedSituationLiveData.observe(this) {
            updateCoverVisibility()
            updateTrialBar()
        }
        // The Compose trial bar reads remainTrialTimeMillsState; its callback asks the view model
        // for a fresh purchase status.
        bind.trialBar.setContent {
            TrialBar(remainTrialTimeMillsState) {
                viewModel.refreshPurchasedStatus()
            }
        }
        // The focused event opens its relation page and centres the map on it at the current zoom.
        viewModel.focusEventLiveData.observe(this) {
            //定位事件
            val relateId = if (it.relateType == 1) it.itemId else it.id.toString()
            relationPagerController.showRelations(
                arrayListOf(RelationItem(it.id.toInt(), it.relateType, it.subRelateType, relateId, title = it.eventTitle)),
                100L
            )
            moveCameraTo(it)
        }

        viewModel.kingLiveData.observe(this) {
            //定位国王
            val relateId = if (it.relateType == 1) it.itemId else it.kingId.toString()
            relationPagerController.showRelations(
                arrayListOf(RelationItem(relateType = it.relateType, subRelateType = it.subRelateType, itemId = relateId, title = it.name)),
                100L
            )
        }

        viewModel.regimeLiveData.observe(this) {
            //定位朝代
            //设置当前时间轴刻度为开始时间和结束时间的差值
            val relateId = if (it.relateType == 1) it.itemId else it.regimeId.toString()
            relationPagerController.showRelations(
                arrayListOf(RelationItem(relateType = it.relateType, subRelateType = it.subRelateType, itemId = relateId, title = it.name)),
                100L
            )

            // The scale comes from the regime's span over two thirds of the screen's short side.
            // For example, a 289-year regime on a 1080px short side gives 289 / 720 ≈ 0.40.
            val timeDiff = it.endYear.toInt() - it.startYear.toInt()
            val minWidth = ResUtils.getScreenShortSide() * 2 / 3f
            // A static field on ChronologyCountryView, so the selection is shared by every country
            // view.
            ChronologyCountryView.selectedRegimeId = it.regimeId
            bind.timeRuler.setScale(timeDiff / minWidth)
        }
        // The saved height is clamped and applied before layout, and the button states are set
        // from it.
        bind.globalMapView.layoutParams.height = clampMapHeight(mapHeight)
        bind.globalMapView.requestLayout()
        updateMapHeightButtons()

        // Shrinks the map by 130dp from its measured height. At density 3, 900px − 390px = 510px,
        // which the clamp raises to the 882px minimum (294dp).
        bind.btnMapUp.setOnClickListener {
            val currentHeight = bind.globalMapView.measuredHeight
            val newHeight = currentHeight - ResUtils.dpToPxInt(130f)
            changeMapHeightTo(clampMapHeight(newHeight))
            AnalysisApi.trackItem("", "shrinkButton")
        }
        // Grows the map by 130dp, capped at screen height minus the navigation bar and 42dp.
        bind.btnMapDown.setOnClickListener {
            val currentHeight = bind.globalMapView.measuredHeight
            val newHeight = currentHeight + ResUtils.dpToPxInt(130f)
            changeMapHeightTo(clampMapHeight(newHeight))
            AnalysisApi.trackItem("", "enlargeButton")
        }
        // 时间变化无需处理，地图就绪后由回调刷新
        mapTimeHelper = YearPresenter { _, _ -> }
        val mapView = mapController.getHost() as GlobalMapView
        // Marker type 9 carries a TimelineEvent and 10 a CapitalEvent; the casts assume this
        // pairing, and other types are ignored.
        mapView.setOnKavMarkerClick {
            if (it.markerType == 9) {
                selectEvent(it.annotation as TimelineEvent)
            } else if (it.markerType == 10) {
                onCapitalClicked(it.annotation as CapitalEvent)
            }
        }
    }

    /**
     * Animates from the current measured height over 200ms; the button states update only on the
     * frame that reaches the target.
     */
    fun changeMapHeightTo(height: Int) {
        val animator = ValueAnimator.ofInt(bind.globalMapView.measuredHeight, height)
        animator.duration = 200L
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            bind.globalMapView.layoutParams.height = value
            bind.globalMapView.requestLayout()
            if (value == height) {
                updateMapHeightButtons()
            }
        }
        animator.start()
    }

    /**
     * 根据当前地图高度更新缩小/放大按钮的可用状态
     */
    fun updateMapHeightButtons() {
        // Reads layoutParams.height, the target set by the animator or initViews, rather than
        // measuredHeight, so the buttons follow the latest requested height.
        val height = bind.globalMapView.layoutParams.height
        val minHeight = ResUtils.dpToPxInt(294f)
        val maxHeight = ResUtils.getScreenHeight() - BarUtils.getNavigationBarHeight(this) - ResUtils.dpToPxInt(42f)
        bind.btnMapUp.isEnabled = height > minHeight
        bind.btnMapDown.isEnabled = height < maxHeight
    }

    /**
     * 将地图高度限制在最小和最大高度之间
     */
    fun clampMapHeight(height: Int): Int {
        // Example at density 3: minimum 882px; a 2400px screen with a 120px navigation bar gives a
        // maximum of 2400 − 120 − 126 = 2154px.
        val minHeight = ResUtils.dpToPxInt(294f)
        val maxHeight = ResUtils.getScreenHeight() - BarUtils.getNavigationBarHeight(this) - ResUtils.dpToPxInt(42f)
        // On screens too short for the range, the height passes through unclamped.
        if (maxHeight < minHeight) {
            return height
        }
        return min(max(height, minHeight), maxHeight)
    }

    /**
     * Reuses the single guideFragment. Because the guide hides itself instead of being removed, it
     * stays added, so later calls show it again and restart its videos.
     */
    fun showGuideFragment() {
        supportFragmentManager.beginTransaction().apply {
            if (guideFragment.isAdded) {
                show(guideFragment).commit()
                guideFragment.resumeVideos(guideFragment.view as ViewGroup)
            } else {
                add(android.R.id.content, guideFragment).commit()
            }
        }
    }

    /**
     * The flag is set before showing, so any later Back press leaves the screen whether or not the
     * popup was acted on.
     */
    fun showMarketingPopup(config: DialogConfig) {
        marketingPopupShown = true
        val dialog = ComposeKernelDialog {
            PresaleDialogContent(config)
        }
        // Analytics follow the dialog's lifecycle under the "marketingPopup" label.
        AnalysisApi.trackLifecycle(dialog, "marketingPopup")
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Adds a new sort fragment over the content root each time; it holds this activity to reach
     * the country adapter.
     */
    fun showCountrySortFragment() {
        supportFragmentManager.beginTransaction().also {
            it.add(android.R.id.content, ChronologyFilterFragment(this))
        }.commit()

    }

    /**
     * Sizes the side covers so only the 700..800 stretch of the ruler stays uncovered. The left
     * width is the 700 mark's position minus 48dp, and the right width is the screen width minus
     * the 800 mark's position. Both are clamped to [0, screen width − 48dp]. On a 1080px screen
     * with 48dp = 144px, marks at 500 and 900 give 356px and 180px.
     */
    override fun onRefresh() {
        // 自动设置左/右遮罩宽度，只露出 700–800 年区间
        if (bind.flLeftCover.visibility == View.VISIBLE) {
            val leftX = bind.timeRuler.pixelToTime(TimeRuler.toIndex(700).toFloat())
            val rightX = bind.timeRuler.pixelToTime(TimeRuler.toIndex(800).toFloat())
            val maxLeft = ResUtils.getScreenWidth() - ResUtils.dpToPx(48f)
            val leftW =
                min(max(leftX - ResUtils.dpToPx(48f), 0f), maxLeft)
            bind.flLeftCover.layoutParams.width = leftW.toInt()
            bind.flLeftCover.requestLayout()
            // Blur views are refreshed after the width change.
            bind.blurLeft.refreshBlur()

            val maxRight = ResUtils.getScreenWidth() - ResUtils.dpToPx(48f)
            val rightW =
                min(max((ResUtils.getScreenWidth() - rightX), 0f), maxRight)
            bind.flRightCover.layoutParams.width = rightW.toInt()
            bind.flRightCover.requestLayout()
            bind.blurRight.refreshBlur()
        }
    }

    /* ---------------- 面板状态 --------------- */
    private var panelRotationState = ROTATION_UP_STATE

    /**
     * Called from onPause. It stores the last whole year, the ruler's main scale, the measured map
     * height, the full country order, and the ids of expanded countries, comma-joined (for example
     * "3,7,12"). initDatas reads these back.
     */
    fun saveState() {
        viewModel.saveRecord()
        mapController.getHost().logEvent(ChronologyActivity::class.java.simpleName)
        PrefsUtils.putString(LOG_TAG, KEY_TIME, currentYear.toString())
        PrefsUtils.putString(LOG_TAG, KEY_STRETCH, bind.timeRuler.currentMainScale.toString())
        PrefsUtils.putInt(LOG_TAG, KEY_MAP_HEIGHT, bind.globalMapView.measuredHeight)
        // With no adapter yet, the previous country order and expanded set stay saved.
        eventAdapter?.let {
            PrefsUtils.putString(
                LOG_TAG,
                KEY_COUNTRY,
                it.data.joinToString(",") { it.countryId.toString() })
            PrefsUtils.putString(
                LOG_TAG,
                KEY_OPEN,
                it.data.filter { it.isSpread }
                    .joinToString(",") { it.countryId.toString() })
        }
    }

    override fun onBackPressed() {
        // While the panel is fully expanded, Back collapses it and does not leave the
        // screen.
        if (bind.slidingPanel.panelState == SimpleSlidingPanel.STATE_EXPANDED) {
            bind.slidingPanel.setPanelState(
                SimpleSlidingPanel.STATE_COLLAPSED,
                -1f,
                SimpleSlidingPanel.ANIM_SLIDE,
                100L,
                null
            )
        } else {
            // checkBack runs in a coroutine tied to the activity lifecycle. The popup shows only
            // when the returned config has a non-empty image URL; otherwise the screen closes.
            lifecycleScope.launch {
                if (marketingPopupShown) {
                    super.onBackPressed()
                    return@launch
                }
                val config = viewModel.checkBack()
                if (config?.dialogImageUrl?.isNotEmpty() == true) {
                    showMarketingPopup(config)
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes initDatas read the new extras; the reload re-emits countries, which
        // rebuilds the adapter and moves the ruler.
        setIntent(intent)
        // 重新初始化数据
        initDatas(null)
    }

    override fun onPause() {
        super.onPause()
        // The ruler listener is attached only while resumed, so ruler changes in the background do
        // not refresh markers; state is saved on each pause.
        bind.timeRuler.removeTimeListener(this)
        saveState()
    }

    override fun onResume() {
        super.onResume()
        bind.timeRuler.addTimeListener(this)
        AnalysisApi.reportPageShow(
            this,
            "chronology"
        )
    }

    /**
     * Tries the event annotation first, then the capital. It returns true even when neither
     * matches, so the base class treats every feature as handled here.
     */
    override fun handleRecommendFeature(feature: Feature): Boolean {
        val event = recommendNodeHelper.getAnnotationOfType(feature, TimelineEvent::class.java)
        if (event != null) {
            selectEvent(event)
        } else {
            val capital = recommendNodeHelper.getAnnotationOfType(feature, CapitalEvent::class.java)
            if (capital != null) {
                onCapitalClicked(capital)
            }
        }
        return true
    }

    fun moveCameraTo(item: MapItem) {
        // Re-centres on the item at the current zoom, so the user's zoom level is kept.
        mapController.emitCameraUpdate(
            CameraUpdate2.CameraUpdateBuilder().center(item.positionDirect).zoom(mapController.getCameraZoom()).build()
        )
    }
    /**
     * Animates the ruler to the event's start year over 350ms, which then refreshes the year
     * through onTimeChanged.
     */
    fun scrollTimelineToEvent(event: TimelineEvent) {
            bind.timeRuler.animateToTime(event.startYear.toInt(), 350L)
    }

    fun onCapitalClicked(event: CapitalEvent) {
        relationPagerController.showRelations(
            arrayListOf(RelationItem(event.id.toInt(), event.relateType, itemId = if (event.relateType == 1) event.itemId else event.id.toString(), title = event.name)),
            100L
        )
        val mapView = mapController.getHost() as GlobalMapView
        // The camera moves only while the map reports status 0; the relation panel opens in every
        // case.
        if (mapView.currentStatus == 0) {
            moveCameraTo(event)
        }
        AnalysisApi.clickModItem(this, "map", "city", "id", event.id.toString(), "name", event.name)
    }

    /**
     * Marks the event selected in the model, highlights its node text if a node view exists, syncs
     * the list's selection, and then runs the shared click path flagged as coming from the map.
     */
    fun selectEvent(event: TimelineEvent) {
        event.isSelected = true
        event.nodeView?.findViewById<TextView>(R.id.txt_chronology_event)?.isSelected = true
        eventAdapter?.syncEventSelection(event)
        onEventClick(event, true)

    }

    /**
     * Shared by list taps (fromMap false) and map taps (fromMap true). It opens the relation page,
     * records the selection in the view model, centres the map when status is 0, and scrolls the
     * ruler; only the analytics labels depend on fromMap.
     */
    private val onEventClick: (TimelineEvent, Boolean) -> Unit = { event, fromMap ->
        relationPagerController.showRelations(
            arrayListOf(RelationItem(event.id.toInt(), event.relateType, event.subRelateType, if (event.relateType == 1) event.itemId else event.id.toString(), title = event.eventTitle)),
            100L
        )
        viewModel.addSelectedEvent(event)
        val mapView = mapController.getHost() as GlobalMapView
        if (mapView.currentStatus == 0) {
           moveCameraTo(event)
        }

        scrollTimelineToEvent(event)
        if (fromMap) {
            AnalysisApi.clickModItem(this, "map", "event", "eventId", event.id.toString(), "eventName", event.eventTitle)
        } else {
           AnalysisApi.clickModItem(this, "chronology", "event","eventId",event.id.toString(), "eventName", event.eventTitle, "dynastyId", event.regimeId.toString(), "countryId", event.countryId.toString())
        }
    }

    /**
     * Purchase rights can change with the account, so both login and logout refresh the status.
     */
    override fun onUserLogin(user: UserInfo?) {
        viewModel.refreshPurchasedStatus()
    }

    override fun onUserLogout() {
        viewModel.refreshPurchasedStatus()
    }

    // Guide fragment
    val guideFragment = ChronologyGuideFragment()
    /**
     * Refreshes purchase status whenever a redeem result is delivered through
     * CommonCallbackManager.
     */
    private val redeemCallback = IGlobalCallback<RedeemCodeListResult.RedeemResult> {
        viewModel.refreshPurchasedStatus()
    }

    /**
     * 试用剩余时间（毫秒）
     */
    val remainTrialTimeMillsState by lazy { mutableLongStateOf(0L) }

    /**
     * Shows the bar only during a trial and copies the remaining time, 0 if missing, into the
     * Compose state.
     */
    private fun updateTrialBar() {
        val isTrial = viewModel.purchasedSituationLiveData.value?.isTrial ?: false
        if (isTrial) {
            bind.trialBar.visibility = View.VISIBLE
            remainTrialTimeMillsState.longValue = viewModel.purchasedSituationLiveData.value?.remainTrialTimeMills ?: 0L
        } else {
            bind.trialBar.visibility = View.GONE
        }
    }

    private fun showPurchasedPanel() {
        // Does nothing until a purchase status has loaded, so cover taps before then have no
        // effect.
        val situation = viewModel.purchasedSituationLiveData.value ?: return

        val binding = PanelChronologyPurchaseBinding.inflate(layoutInflater, bind.root, false)
        binding.bottomMargin.layoutParams.height =
            Math.max(BarUtils.getNavigationBarHeight(this), 1)
        binding.txtTitle.text = situation.title

        binding.txtIntroduction.text = situation.introduction

        binding.recyclerview.adapter = ProductsAdapter().apply {
            // Preselects the first product flagged as default; with none flagged, nothing is
            // selected and Buy does nothing for a logged-in user.
            selectedProduct = situation.products?.firstOrNull { it.isDefaulted }
            updateAll(situation.products)
        }

        // Logged-in users go to payment with the selected product's id; others go to login. Either
        // way the panel then closes through the close button.
        binding.txtBuy.setOnClickListener {
            AnalysisApi.trackItem("paymentPopup", "payButton")
            if (UserSession.getInstance().isLoggedIn()) {
                (binding.recyclerview.adapter as ProductsAdapter).selectedProduct
                    ?.let { PaymentActivity.actionStartByProductId(this, it.id.toString()) }
            } else {
                AuthActivity.start(this)
            }
            binding.close.performClick()
        }

        val popup: DrawerPanel = DrawerPanel(
            binding.root
        )
        popup.setFocusable(true)
        popup.show()
        binding.close.setOnClickListener {
            popup.dismiss()
        }

        // 埋点：购买面板生命周期
        AnalysisApi.trackLifecycle(popup, "paymentPopup")
    }

    /**
     * 当前用户权益弹窗
     */
    private fun showRightsDialog() {
        // Fills the dialog with the privilege text from the current purchase status, which is null
        // before it loads.
        val binding = RightsToolDialogBinding.inflate(layoutInflater, bind.root, false)
        binding.txt.text = viewModel.purchasedSituationLiveData.value?.privilegeText

        val win = PopupWindowHelper
            .Builder(this, -1, -1)
            .setContentView(binding.root)
            .setSimpleMode(true)
            .setClippingEnabled(false)
            .setDimAlpha(1f)
            .build()
            .showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        binding.close.setOnClickListener {
            win.enableDismissible()
        }
    }

    /**
     * 更多菜单
     */
    private fun onMoreClicked() {
        // Builds the more menu with four items: country sort, guide, an event switch drawn by its
        // own createView, and the rights dialog.
        ShareDialogBuilder.forActivity(this)
            .addContent(ContentType.CHRONOLOGY, "")
            .addItem(object : ActionItem() {
                override fun getTitle(): String = ResUtils.getString(R.string.chronology_country_sort)
                override fun getType(): Int = 1
                override fun getIconRes(): Int = R.drawable.icon_chronology_country_sort_bubble
                override fun bindView(imageView: ImageView, textView: TextView, context: SharePanel?) {}

                override fun onClick(view: View, context: SharePanel?) {
                    context?.dismissBubble()
                    showCountrySortFragment()
                    AnalysisApi.clickModItem(
                        this@ChronologyActivity,
                        "threeDots",
                        "countryOrder"
                    )
                }
            }).addItem(object : ActionItem() {
                override fun getTitle(): String = ResUtils.getString(R.string.chronology_guide)
                override fun getType(): Int = 1
                override fun getIconRes(): Int = R.drawable.icon_chronology_navigation_bubble
                override fun bindView(imageView: ImageView, textView: TextView, context: SharePanel?) {}
                override fun onClick(view: View, context: SharePanel?) {
                    context?.dismissBubble()
                    showGuideFragment()
                    AnalysisApi.clickModItem(this@ChronologyActivity, "threeDots", "guide")
                }
            }).addItem(object : ActionItem() {
                // 事件显示开关
                override fun createView(context: SharePanel?): View {
                    // The switch row uses a custom layout, so its title and icon methods return
                    // empty values.
                    val view = LayoutInflater.from(this@ChronologyActivity)
                        .inflate(R.layout.layout_chronology_event_switch, bind.root, false)
                    val imgEventSwitch = view.findViewById<ImageView>(R.id.img_event_switch)
                    val switcher = view.findViewById<SwitchCompat>(R.id.switcher)
                    imgEventSwitch.setImageResource(
                        if (showEvents) R.drawable.icon_chronology_events_on
                        else R.drawable.icon_chronology_events_off
                    )
                    switcher.isChecked = showEvents
                    // Each toggle updates the icon and pushes the flag into the current adapter,
                    // then rebinds every row so event bubbles show or hide.
                    switcher.setOnCheckedChangeListener { _, isChecked ->
                        showEvents = isChecked
                        imgEventSwitch.setImageResource(
                            if (showEvents) R.drawable.icon_chronology_events_on
                            else R.drawable.icon_chronology_events_off
                        )
                        eventAdapter?.let {
                            it.showEvents = showEvents
                            it.notifyItemRangeChanged(0, it.data.size)
                        }
                        AnalysisApi.clickModItem(
                            this@ChronologyActivity,
                            "threeDots",
                            "eventHiding",
                            "type",
                            if (showEvents) "1" else "0"
                        )
                    }
                    return view
                }

                override fun getType(): Int = 1
                override fun getIconRes(): Int = 0
                override fun getTitle(): String = ""
                override fun bindView(imageView: ImageView, textView: TextView, context: SharePanel?) {}
            }).addItem(object : ActionItem() {
                override fun getTitle(): String = ResUtils.getString(R.string.my_rights)
                override fun getType(): Int = 1
                override fun getIconRes(): Int = R.drawable.icon_chronology_rights_bubble
                override fun bindView(imageView: ImageView, textView: TextView, context: SharePanel?) {}

                override fun onClick(view: View, context: SharePanel?) {
                    // The bubble closes only for logged-in users, who get the rights dialog;
                    // others are sent to login with the bubble still open.
                    if (UserSession.getInstance()
                            .isLoggedIn()
                    ) {
                        context?.dismissBubble()
                        showRightsDialog()
                    } else {
                        AuthActivity.start(this@ChronologyActivity)
                    }
                }
            })
            .showAt(bind.imgMore)
    }


    /**
     * Single-choice product list; selection is compared by object identity with selectedProduct.
     */
    inner class ProductsAdapter :
        PreloadingRecyclerAdapter<PurchasedSituation.Products>(R.layout.item_chronology_product) {
        var selectedProduct: PurchasedSituation.Products? = null

        @SuppressLint("NotifyDataSetChanged")
        override fun viewBindData(
            holder: RecyclerViewHolder,
            product: PurchasedSituation.Products,
            position: Int,
        ) {
            val itemBinding = ChronologyProductItemBinding.bind(holder.itemView)
            with(itemBinding) {
                txtName.text = product.name

                imgTag.loadUrl(product.saleIcon)

                // Prices are divided by 100 and shown with two decimals: 1990 becomes "19.90".
                txtSalePrice.text = String.format("%.2f", product.salePrice / 100f)

                // Codes 1 to 4 pick a week, month, quarter or year suffix; any other code shows
                // none.
                txtProductTime.text = when (product.productTime) {
                    1 -> "/周"
                    2 -> "/月"
                    3 -> "/季"
                    4 -> "/年"
                    else -> ""
                }

                if (product.isHasDiscount) {
                    groupOriginPrice.visibility = View.VISIBLE
                    txtOriginPrice.run {
                        text = "¥${String.format("%.2f", product.originPrice / 100f)}"
                        // Strike-through is added to the paint flags while keeping the flags
                        // already set.
                        paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                } else {
                    groupOriginPrice.visibility = View.GONE
                }
                root.isSelected = product === selectedProduct
                itemBinding.root.setOnClickListener {
                    // Tapping the selected row does nothing; a new choice updates selectedProduct
                    // and rebinds every row so the old highlight clears.
                    if (!it.isSelected) {
                        AnalysisApi.trackItem("paymentPopup", "chronologyGoods","productID", product.id.toString())
                        selectedProduct = product
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Hosts the guide as a looping banner of four pages, each with a title and text lines. Tapping
     * the close icon or the content hides the fragment and pauses its videos; showGuideFragment
     * shows it again later.
     */
    class ChronologyGuideFragment : BaseViewBindFragment<NavigationDialogBinding>() {
        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            val imageList = ArrayList<ArticleContent>()

            // With four pages, an offscreen limit of 3 keeps every page bound; the ViewPager2's
            // inner RecyclerView gets over-scroll disabled.
            bind.viewPager.offscreenPageLimit = 3
            (bind.viewPager.getChildAt(0) as RecyclerView).disableOverScroll()
            val bannerHelper = LoopBannerHelper(bind.viewPager)
            bind.indicator.setBannerHelper(bannerHelper)

            // 关闭按钮
            bind.closeIcon.setOnClickListener {
                onPrevClick(this)
            }

            bind.contentLayout.setOnClickListener {
                onNextClick(this)
            }
            // Each page takes its media from an android.resource URI built from the app's package
            // name and a fixed resource number.
            val step1 = ArticleContent().apply {
                sourceUri =
                    "android.resource://${requireActivity().packageName}/2131886083"
                title = "历史年表"
                texts.add("一个展示历史事件的全新视角，通过时间、地图双维度，全面展示各个国家、政权的历史变迁和疆域变化，探寻人类文明发展脚步")
            }
            imageList += step1

            val step2 = ArticleContent().apply {
                sourceUri =
                    "android.resource://${requireActivity().packageName}/2131886084"
                title = "地图"
                texts.add("缩放地图，浏览更多疆域板块")
                texts.add("左右滑动地图，可将地图旋转")
            }
            imageList += step2
            val step3 = ArticleContent().apply {
                sourceUri =
                    "android.resource://${requireActivity().packageName}/2131886085"
                title = "时间轴"
                texts.add("缩放时间轴，浏览更多事件")
                texts.add("左右滑动时间轴，浏览不同年份事件")

            }
            imageList += step3

            val step4 = ArticleContent().apply {
                sourceUri =
                    "android.resource://${requireActivity().packageName}/2131886086"
                title = "国家和事件"
                texts.add("点击国家，可展示查看更多事件")
                texts.add("按住国家，可拖动重新排序")
                texts.add("点击气泡，查看事件详细介绍")

            }
            imageList += step4

            // The adapter gets this fragment along with the pages.
            bannerHelper.setAdapter(NavigationAdapter(imageList, this@ChronologyGuideFragment))
            bannerHelper.addBannerListener(NoOpBannerListener())
        }

        /**
         * 隐藏引导并暂停视频
         */
        private fun onPrevClick(b_: ChronologyGuideFragment) {
            // Hiding instead of removing keeps the fragment added, which is the case
            // showGuideFragment checks for.
            b_.requireActivity().supportFragmentManager.beginTransaction()
                .hide(b_).commit()
            b_.pauseVideos(b_.view as ViewGroup)
        }

        /**
         * 隐藏引导并暂停视频
         */
        private fun onNextClick(b_: ChronologyGuideFragment) {
            b_.requireActivity().supportFragmentManager.beginTransaction()
                .hide(b_).commit()
            b_.pauseVideos(b_.view as ViewGroup)
        }

        override fun loadData(savedInstanceState: Bundle?) {
        }

        /**
         * Walks the view tree depth-first and pauses every VideoView found; resumeVideos below
         * mirrors it with start.
         */
        fun pauseVideos(viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is VideoView) {
                    child.pause()
                } else if (child is ViewGroup) {
                    pauseVideos(child)
                }
            }
        }

        fun resumeVideos(viewGroup: ViewGroup) {
            for (i in 0 until viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child is VideoView) {
                    child.start()
                } else if (child is ViewGroup) {
                    resumeVideos(child)
                }
            }
        }

        /**
         * 为引导文字设置圆点图标
         */
        fun setNavigationDrawable(navigationTv1: TextView) {
            // Bounds are set from the drawable's minimum size because setCompoundDrawables, unlike
            // the intrinsic-bounds variant, uses the bounds as given.
            val drawable = ResUtils.getDrawable(R.drawable.icon_novice_guide_dot)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            navigationTv1.compoundDrawablePadding = ResUtils.dpToPx(5f).toInt()
            navigationTv1.setCompoundDrawables(drawable, null, null, null)
        }


    }

    /**
     * The no-argument constructor leaves the activity reference null. That is the case when the
     * system recreates the fragment, and initViews then removes the fragment at once.
     */
    class ChronologyFilterFragment() :
        BaseViewBindFragment<DialogCountrySortBinding>() {
        private var chronologyActivity: ChronologyActivity? = null

        constructor(activity: ChronologyActivity) : this() {
            chronologyActivity = activity
        }

        override fun initViews(view: View?, savedInstanceState: Bundle?) {
            if (chronologyActivity == null) {
                requireActivity().supportFragmentManager.beginTransaction().remove(this@ChronologyFilterFragment).commit()
                return
            }
            bind.closeImage.setOnClickListener {
                onCloseClick(this@ChronologyFilterFragment)
            }
            bind.layout.setOnClickListener {
                onOpenClick(this@ChronologyFilterFragment)
            }
            // The sort adapter gets the activity adapter's current data list, or an empty list
            // when there is no adapter yet.
            bind.flowLayout.adapter = ChronologyCountrySortAdapter(requireContext(), chronologyActivity?.eventAdapter?.data ?: emptyList())
        }

        companion object {

            /**
             * Removes the sort fragment and rebinds every country row in the activity's adapter,
             * so changes made while sorting appear in the list.
             */
            private fun onCloseClick(context : ChronologyFilterFragment) {
                context.requireActivity().supportFragmentManager.beginTransaction().remove(context)
                    .commit()
                context.chronologyActivity?.let {
                    it.eventAdapter?.let {
                        it.notifyItemRangeChanged(0, it.data.size)
                    }
                }
            }

            private fun onOpenClick(context : ChronologyFilterFragment) {
                // Tapping the layout behaves exactly like the close button.
                context.bind.closeImage.performClick()
            }
        }

        override fun loadData(savedInstanceState: Bundle?) {
        }
    }
}
