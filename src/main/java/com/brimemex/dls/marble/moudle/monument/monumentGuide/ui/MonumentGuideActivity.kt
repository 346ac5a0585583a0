/*
 * Shows one monument guide: a paging image carousel that advances itself every three seconds, a
 * scrollable description whose coordinator behavior stretches the header and switches the top bar
 * style, and an end-side drawer listing the guide catalog. initDatas reads the ids first, then
 * initViews wires the header, the drawer and the buttons, subscribes to the view model and
 * triggers the first load. Guide details and the catalog arrive separately, and each arrival
 * re-syncs the catalog selection, which drives the previous/next buttons and their tint. The
 * auto-advance job is restarted on resume, on new data, on touch release and on idle scroll, and
 * it is cancelled on pause and on touch down.
 */
package com.brimemex.dls.marble.moudle.monument.monumentGuide.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.binding.ActivityMonumentGuideBinding
import app.browseimage.BrowseImageBuilder
import app.loading.LoadingDialogManager
import app.monument.guide.MonumentGuideAdapter
import app.monument.guide.MonumentHeadAdapter
import app.util.BarUtils
import app.util.ResUtils
import app.util.ViewUtils
import app.view.setVisibleOrGone
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.monument.monumentGuide.adapter.InfiniteLayoutManager
import com.brimemex.dls.marble.moudle.monument.monumentGuide.behavior.RefreshBehavior
import guide.GuideViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.monument.guide.MonumentRelatedInfo

class MonumentGuideActivity : BaseViewBindActivity<ActivityMonumentGuideBinding>() {
    /**
     * Required: initDatas uses !!, so starting the screen without this extra throws.
     */
    private lateinit var monumentId: String
    /**
     * Empty when no guide was passed, and replaced by loadGuide when another guide is chosen.
     */
    private lateinit var guideId: String
    /**
     * Latest guide detail, read by syncCatalogSelection and by the image-click analytics to pick
     * "3d" or "media".
     */
    private var monumentDetail: MonumentRelatedInfo? = null
    private lateinit var vm: GuideViewModel
    private lateinit var lm: InfiniteLayoutManager
    private lateinit var behavior: RefreshBehavior
    /**
     * At most one pending auto-advance, because createAndStartDelayJob cancels the previous job
     * before launching a new one.
     */
    private var delayJob: Job? = null
    /**
     * True between ACTION_DOWN and ACTION_UP/CANCEL on the carousel, and it suppresses both
     * auto-advance and idle restarts.
     */
    private var isTouching = false
    private var imageCount = 0
    /**
     * Starts at -1 so the first onInset always applies its layout, and later calls are skipped
     * while the status bar height is unchanged.
     */
    private var lastInset = -1

    /**
     * Header height in pixels, shared by the image adapter, the behavior's offset provider and the
     * stretch ratio in initHead.
     */
    private val headerHeight = ResUtils.roundDpToPx(391f)
    private val imageAdapter = MonumentHeadAdapter(headerHeight)
    private val catalogAdapter = MonumentGuideAdapter()
    private val delayMillis = 3000L
    private var disabledColor = ResUtils.getColor(R.color.color_DDDDDD)
    private var enabledColor = ResUtils.getColor(R.color.color_4A4A4A)

    override fun initDatas(savedInstanceState: Bundle?) {
        vm = ViewModelProvider(this).get(GuideViewModel::class.java)
        // A missing extra throws here.
        monumentId = intent.getStringExtra("monumentId")!!
        // A null extra becomes an empty string.
        guideId = intent.getStringExtra("guideId").orEmpty()
    }

    /**
     * initHead assigns behavior, which updateStatusBar in the observers reads, so it runs before
     * observe and reloadData.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        val view: ErrorView = ErrorViewWithTopBar(this)
        view.setLoadingListener {
            reloadData()
        }
        setErrorView(view)
        initHead()
        initDrawer()
        initPlay()
        observe()
        reloadData()
    }

    /**
     * An open catalog drawer is closed first, and only a second back press leaves the screen.
     */
    override fun onBackPressed() {
        if (bind.drawer.isDrawerOpen(Gravity.END)) {
            bind.drawer.closeDrawer(Gravity.END)
            return
        }
        super.onBackPressed()
    }

    /**
     * Recomputes inset-dependent sizes: anchor width is the screen's short side minus 107.5dp, and
     * the behavior's top offset is 44dp plus the status bar height.
     */
    override fun onInset() {
        super.onInset()
        if (lastInset == BarUtils.getCachedStatusBarHeight()) return
        lastInset = BarUtils.getCachedStatusBarHeight()
        ViewUtils.setViewWidth(
            bind.anchor,
            BarUtils.getScreenShortSide() - ResUtils.roundDpToPx(107.5f)
        )
        topbar.setPaddingRelative(0, BarUtils.getCachedStatusBarHeight(), 0, 0)
        behavior.topOffset = ResUtils.roundDpToPx(44f) + BarUtils.getCachedStatusBarHeight()
        behavior.offsetProvider = {
            headerHeight
        }
        behavior.collapseOffset = ResUtils.roundDpToPx(60f)
    }

    override fun getTopbarID() = R.id.topbar

    /**
     * Stops the carousel from scrolling while the screen is not visible, and onResume starts it
     * again.
     */
    override fun onPause() {
        super.onPause()
        delayJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        createAndStartDelayJob()
        AnalysisApi.showPage(
            this, "routeLanding", "routeID", monumentId
        )
    }

    /**
     * Locks the drawer closed until state 0 unlocks it, then requests the detail and the catalog.
     */
    override fun reloadData() {
        super.reloadData()
        setDrawerSwipeEnabled(false)
        vm.getGuideInfo(monumentId, guideId)
        vm.getGuideCatalog(monumentId, guideId)
    }

    private fun observe() {
        // data!! throws if the view model emits null.
        vm.data.observeInLifecycle(this) { data ->
            monumentDetail = data!!
            with(bind) {
                titleText.text = data.title
                imageCount = data.imgList?.size ?: 0
                // Shows "1 of N", or 0 for both values when the guide has no images.
                updateIndexText(
                    if (imageCount == 0) imageCount else 1, imageCount
                )
                drawerIcon3d.setVisibleOrGone(!data.url3D.isNullOrEmpty())

                // The destination text is used when either the next title or the next id is
                // missing.
                if (data.nextTitle.isNullOrEmpty() || data.nextId.isNullOrEmpty()) {
                    nextStationText.text = ResUtils.getString(R.string.monument_guide_destination)
                } else {
                    nextStationText.text =
                        ResUtils.getFormattedString(R.string.monument_next_station, data.nextTitle)
                }
                // A newly loaded guide starts at the top of the description.
                mainScrollView.scrollTo(0, 0)
                descText.setLinkText(data.content)
            }
            imageAdapter.updateAll(data.imgList)
            syncCatalogSelection()
            updateStatusBar()
            // Restarted after updateAll because the image count may have changed, for example from
            // one image, where the job is skipped, to several.
            createAndStartDelayJob()
            with(bind) {
                // Posted so the relayout runs after the new content has been applied.
                mainScrollView.post {
                    mainScrollView.requestLayout()
                }
            }
        }
        // The catalog may arrive before or after the detail, so both observers sync the selection.
        vm.catalog.observeInLifecycle(this) {
            catalogAdapter.updateAll(it)
            syncCatalogSelection()
        }
        // Every state first closes any loading dialog and resets the status bar icons, then 0
        // shows content and unlocks the drawer, 1 the loading page, 2 the empty page, -1 the error
        // page, 1001 only a toast and 1000 a loading dialog, and any other code does nothing more.
        vm.state.observeInLifecycle(this) {
            BarUtils.setStatusBarLightIcons(window)
            LoadingDialogManager.close()
            when (it) {
                0 -> {
                    updateStatusBar()
                    setDrawerSwipeEnabled(true)
                    showContent()
                }
                1 -> {
                    showLoading()
                }
                2 -> {
                    showEmpty()
                }
                -1 -> {
                    showError()
                }
                1001 -> {
                    AHToastUtils.showFormattedResToast(R.string.loading_failed)
                }
                1000 -> {
                    updateStatusBar()
                    LoadingDialogManager.show()
                }
            }
        }
    }

    fun updateIndexText(imagePosition: Int, count: Int) {
        bind.picCountText.text = ResUtils.getFormattedString(R.string.index, imagePosition, count)
    }

    /**
     * Behavior state 0 gets light status bar icons, and every other state clears them.
     */
    fun updateStatusBar() {
        if (behavior.state == 0) {
            BarUtils.setStatusBarLightIcons(window)
        } else {
            BarUtils.clearStatusBarLightIcons(window)
        }
    }

    fun initHead() {
        with(bind) {
            lm = InfiniteLayoutManager(context, RecyclerView.HORIZONTAL, false)
            headIconRecycler.layoutManager = lm
            // The snap helper settles on one image per page, so smoothScrollBy of one list width
            // in createAndStartDelayJob advances exactly one page.
            PagerSnapHelper().attachToRecyclerView(headIconRecycler)
            headIconRecycler.adapter = imageAdapter
            behavior =
                (mainScrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior as RefreshBehavior
            // The bar turns white when the content reaches the top and transparent in the middle,
            // and it starts transparent.
            behavior.apply {
                onTopReached = { applyLightTopBar() }
                onMidListener = { applyTransparentTopBar() }
                applyTransparentTopBar()
            }
            // Top-centre pivot makes the stretch grow downward and evenly to both sides.
            headLayout.pivotY = 0f
            headLayout.pivotX = (BarUtils.getScreenShortSide().toFloat()) / 2
            // Stretch the header while the content is pulled below its normal position
            behavior.onLayoutListener = onLayout@{
                // Example: with the content top at 1.2 times headerHeight, the header scales to
                // 1.2 and the count text moves down by 0.2 times headerHeight, which keeps it at
                // the bottom edge of the stretched header.
                if (mainScrollView.top <= headerHeight) {
                    // The reset runs only once, when leaving the stretched state, instead of on
                    // every layout.
                    if (headLayout.scaleY != 1f) {
                        headLayout.scaleY = 1f
                        headLayout.scaleX = 1f
                        picCountText.translationY = 0f
                    }
                    return@onLayout
                }
                headLayout.scaleY = mainScrollView.top / headerHeight.toFloat()
                headLayout.scaleX = mainScrollView.top / headerHeight.toFloat()
                picCountText.translationY = mainScrollView.top - headerHeight.toFloat()
            }
            ViewUtils.setViewHeight(headLayout, headerHeight)
            // Touching pauses auto-advance, and releasing or cancelling schedules it again.
            headIconRecycler.touchListener = { event, _ ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isTouching = true
                    delayJob?.cancel()
                }
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    isTouching = false
                    createAndStartDelayJob()
                }
            }
            headIconRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // While a finger is down, the restart waits for ACTION_UP.
                        if (isTouching) return
                        createAndStartDelayJob()
                        val first = lm.findFirstVisibleItemPosition()
                        val firstView = lm.findViewByPosition(first) ?: return
                        // The index is updated only when the first page sits exactly at the left
                        // edge, that is, once snapping has settled.
                        if (firstView.left == 0) {
                            updateIndexText(first + 1, imageCount)
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val first = lm.findFirstVisibleItemPosition()
                    val firstView = lm.findViewByPosition(first) ?: return
                    // The first view's left plus the list width is compared with half the list
                    // width, so the index follows the first visible page only while that value is
                    // past the middle.
                    if ((firstView.left + recyclerView.width) > recyclerView.width / 2) {
                        updateIndexText(first + 1, imageCount)
                    }
                }

            })
        }
        // Opens the full-screen viewer over all image urls at the tapped position, and a null item
        // is reported as an empty url.
        imageAdapter.setOnItemClickListener { view, position, item ->
            BrowseImageBuilder.fromActivity(this)
                .setSourceView(view)
                .setUrlList(imageAdapter.data)
                .setFirstPosition(position)
                .setPageName("fullScreenImage")
                .show()
            AnalysisApi.clickModItem(
                this,
                "topThumbnail",
                "result",
                "type",
                if (monumentDetail?.url3D.isNullOrEmpty()) "media" else "3d",
                "mediaURL",
                item ?: ""
            )
        }
    }

    // Moves the image carousel on by one page after a delay
    fun createAndStartDelayJob() {
        // With zero or one image there is nothing to advance to.
        if (imageAdapter.itemCount <= 1) return
        delayJob?.cancel()
        delayJob = launch(Dispatchers.Main) {
            delay(delayMillis)
            // A touch that began during the delay skips this scroll, and the touch release
            // schedules a new one.
            if (isActive && !isTouching) {
                with(bind) {
                    headIconRecycler.smoothScrollBy(headIconRecycler.width, 0)
                }
            }
        }
    }

    fun initPlay() {
        with(bind) {
            nextStationText.setOnClickListener { nextIcon.performClick() }
            previousIcon.setOnClickListener {
                // If the current guide is not found in the catalog, selectedPosition is -1, so p
                // is -2 and nothing happens.
                val p = catalogAdapter.selectedPosition - 1
                if (p < 0) {
                    return@setOnClickListener
                }
                val newGuide = catalogAdapter.data[p]
                loadGuide(newGuide.guideId)
            }
            nextIcon.setOnClickListener {
                // With selectedPosition -1, p is 0 and the first catalog guide loads.
                val p = catalogAdapter.selectedPosition + 1
                if (p >= catalogAdapter.itemCount) {
                    return@setOnClickListener
                }
                val newGuide = catalogAdapter.data[p]
                loadGuide(newGuide.guideId)
            }
            guideBottomText.setOnClickListener {
                drawer.openDrawer(Gravity.END)
            }
        }
    }

    /**
     * Only the detail is refetched, and the catalog selection updates when that detail arrives and
     * syncCatalogSelection runs.
     */
    fun loadGuide(guideId: String) {
        this.guideId = guideId
        vm.getGuideInfo(monumentId, guideId, true)
    }

    fun setDrawerSwipeEnabled(enabled: Boolean) {
        if (!enabled) {
            // Locked closed blocks edge swipes, but guideBottomText can still open the drawer
            // programmatically.
            bind.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        } else {
            bind.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
        }
    }

    fun initDrawer() {
        with(bind) {
            drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

                }

                override fun onDrawerOpened(drawerView: View) {
                    AnalysisApi.exposeMod(this@MonumentGuideActivity, "index")
                }

                override fun onDrawerClosed(drawerView: View) {
                    AnalysisApi.endModShow(this@MonumentGuideActivity, "index")
                }

                override fun onDrawerStateChanged(newState: Int) {
                }
            })
            guideRecycler.adapter = catalogAdapter
            catalogAdapter.setOnItemClickListener { view, position, item ->
                loadGuide(item.guideId)
                drawer.closeDrawer(Gravity.END)
            }

            // Example: at position 0 of 5 the previous icon is greyed out, and at position 4 the
            // next icon is greyed out.
            catalogAdapter.onPositionChanged = { p, size ->
                previousIcon.setColorFilter(if (p - 1 < 0) disabledColor else enabledColor)
                nextIcon.setColorFilter(if (p + 1 >= size) disabledColor else enabledColor)
            }
        }
    }

    fun syncCatalogSelection() {
        if (monumentDetail == null || catalogAdapter.itemCount == 0) return
        // indexOfFirst gives -1 when the shown guide is not in the catalog.
        val postion = catalogAdapter.data.indexOfFirst {
            it.guideId == monumentDetail!!.guideId
        }
        catalogAdapter.selectedPosition = postion
    }

    fun applyLightTopBar() {
        topbar.setBackgroundColor(ResUtils.getColor(R.color.white))
        BarUtils.setStatusBarLightIcons(window)
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.history_icon_back_black))
    }

    fun applyTransparentTopBar() {
        BarUtils.clearStatusBarLightIcons(window)
        topbar.setBackgroundColor(ResUtils.getColor(R.color.transparent))
        topbar.setLeftImage(ResUtils.getDrawable(R.drawable.monument_landingpage_back))
    }

    companion object {
        @JvmStatic
        fun actionStart(ctx: Context, monumentId: String, guideId: String? = null) {
            ctx.startActivity(
                Intent(ctx, MonumentGuideActivity::class.java).apply {
                    putExtra("monumentId", monumentId)
                    putExtra("guideId", guideId)
                })
        }
    }
}
