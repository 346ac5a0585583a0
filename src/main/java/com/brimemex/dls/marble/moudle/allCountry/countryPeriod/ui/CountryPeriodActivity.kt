/*
 * Shows a horizontally scrolling list of countries and their periods, chosen either by a continent
 * button in a vertical side bar or by a country list passed in or returned from the
 * custom-browsing screen. The view model drives the flow: loading continents triggers loading
 * either the first continent's countries or the periods of the selected countries. Each
 * countryItems result is turned into clickable multi-line labels on a background coroutine, then
 * handed to the adapter on the main thread. The side-bar buttons slide between a shown and a
 * hidden offset in step with the list's horizontal scroll, driven by drags on the buttons and by
 * the list's scroll callbacks. They snap to one end when a gesture ends, and listenScroll keeps
 * the activity's own list scrolls from moving the buttons a second time.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.CountryPeriodsBinding
import app.popup2.PopupManager
import app.ui.countryperiod.CountryPeriodAdapter
import app.ui.countryperiod.CountryPeriodViewHolder
import app.util.ResUtils
import app.util.StringUtils

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.status_handler.ErrorView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.CountryItem
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.CountryPeriodViewModel
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.viewmodel.PeriodItem
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import status.handler.StatusHandler

import kotlin.math.abs

class CountryPeriodActivity : BaseViewBindActivity<CountryPeriodsBinding>() {
    /**
     * Resting offset of the shown buttons, set to minus the stroke width in initButtons; both
     * offsets stay 0 when the activity starts with a selection, because initButtons is then never
     * called.
     */
    private var initialTranslationX = 0f
    /**
     * Fully hidden offset, -39dp in pixels; its magnitude is also the reference distance for
     * animation durations and scroll padding.
     */
    private var hiddenTranslationX = 0f
    /**
     * 是否带已选国家进入（此时隐藏侧边栏）
     */
    private var hasSelection = false
    /**
     * Last show or hide animation started; the next call cancels it only when it runs in the
     * opposite direction.
     */
    private var buttonAnimator: ValueAnimator? = null
    /**
     * 侧边栏最近一次移动的距离，用于判断吸附方向
     */
    private var pendingScrollDelta = 0f
    /**
     * RecyclerView的水平滚动范围
     */
    private var scrollRange = 0
    /**
     * RecyclerView的水平可见范围
     */
    private var scrollExtent = 0
    /**
     * Created on the first sort click and reused for every later popup.
     */
    private var sortDialog: PreloadingRecyclerAdapter<String>? = null
    private lateinit var countriesAdapter: CountryPeriodAdapter
    /**
     * Compared by text with the sort resource strings, so the check mark and the chosen sort
     * follow the label, not a position.
     */
    private lateinit var selectedSortType: String
    /**
     * Measured after layout via post; while it is 0, the "offset < buttonsWidth" checks never
     * pass, so button moves do not scroll the list.
     */
    private var buttonsWidth = 0
    private lateinit var leftButtons: Array<TextView>
    private val viewModel: CountryPeriodViewModel by viewModels()
    /**
     * Direction of the last started animation, not the buttons' current position.
     */
    private var buttonsShown = true
    /**
     * Used both as the border width and to push the shown buttons left by one stroke.
     */
    private val strokeWidth = ResUtils.roundDpToPx(1f)
    /**
     * Empty means continent mode with the side bar; non-empty means country mode, with the side
     * bar hidden.
     */
    private val selectedCountries = ArrayList<String>()
    /**
     * Latest label-building coroutine; cancelled when a newer result arrives and in onDestroy.
     */
    private var countryJob: Job? = null

    /**
     * 编程方式scoll时置false
     */
    private var listenScroll = true

    /**
     * Retry on the error view calls reloadData, which restarts the whole chain from
     * loadContinents.
     */
    override fun createStatusHandler(): StatusHandler {
        val statusHandler = super.createStatusHandler()
        val errorView: ErrorView = ErrorViewWithTopBar(this)
        statusHandler.errorView = errorView
        errorView.setLoadingListener { reloadData() }
        return statusHandler
    }

    override fun getTopbarID(): Int {
        return R.id.top_bar
    }

    /**
     * The continents observer branches on whether selectedCountries is empty, so the extra must be
     * copied before continents arrive.
     */
    override fun initDatas(savedInstanceState: Bundle?) {
        intent.getStringArrayListExtra("selected")?.apply {
            selectedCountries.addAll(this)
        }
        viewModel.loadContinents()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        selectedSortType = ResUtils.getString(R.string.yearASC)

        // Horizontal layout manager that still claims vertical scrolling. It forwards each dy to
        // the inner list of the child at index 0 and reports all of it as consumed, so the outer
        // list never moves vertically. With no children it consumes nothing.
        val layoutManager: LinearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
                if (bind.recyclerView.childCount == 0) {
                    return 0
                }
                val firstChild = bind.recyclerView.getChildAt(0)
                val holder: CountryPeriodViewHolder = bind.recyclerView.getChildViewHolder(firstChild) as CountryPeriodViewHolder
                holder.recyclerView.scrollBy(0, dy)
                return dy
            }

            override fun canScrollVertically(): Boolean {
                return true
            }

            // Zero extra space means no views are laid out beyond the visible area.
            override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
                return 0
            }
        }
        // Order matters: position index+1 is matched against Continent constants in initButtons
        // and updateButtonStyles, so reordering changes each button's continent and colours.
        leftButtons = arrayOf(bind.tvAsia, bind.tvEurope, bind.tvAfrica, bind.tvNorthAmerica, bind.tvSouthAmerica, bind.tvOceania, bind.tvCustomize)
        layoutManager.recycleChildrenOnDetach = true
        bind.recyclerView.layoutManager = layoutManager
        bind.recyclerView.setHasFixedSize(true)
        bind.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // With a selection, the side bar is removed and the filter icon is shown instead; its
        // click opens custom browsing just as the last side-bar button does.
        if (selectedCountries.isEmpty()) {
            initButtons()
        } else {
            hideButtonViews()
            hasSelection = true
            topbar.setRight2Image(ResUtils.getDrawable(R.drawable.filter))
        }
        registerObservers()
    }

    /**
     * Request code 1 is the one openCustomBrowsing passes. The returned list replaces the current
     * selection, and periods are reloaded for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val list = data!!.getStringArrayListExtra("selected")
            selectedCountries.clear()
            selectedCountries.addAll(list!!)
            viewModel.loadPeriodsByCountries(selectedCountries)
        }
    }

    /**
     * The closing animation mirrors the one used in actionStart.
     */
    override fun onFinish() {
        super.onFinish()
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onDestroy() {
        countryJob?.cancel()
        super.onDestroy()
    }

    /**
     * The page is reported only in continent mode; after custom browsing returns a selection,
     * later resumes are not reported.
     */
    override fun onResume() {
        super.onResume()
        if (selectedCountries.isEmpty()) {
            AnalysisApi.onAnalysisPage(this, "countryPeriod")
        }
    }

    override fun onTopbarRight2Click() {
        openCustomBrowsing()
    }

    /**
     * Sort popup with three rows. Ascending sets expanded to true and descending to false. Cancel
     * only dismisses. The expanded flag later decides setShowHeaders when the next countryItems
     * result is applied.
     */
    override fun onTopbarRightClick() {
        if (sortDialog == null) {
            sortDialog = object : PreloadingRecyclerAdapter<String>(R.layout.item_paintingperiod_sort, listOf(*ResUtils.getStrings(R.string.yearASC, R.string.yearDESC, R.string.cancel))) {
                override fun viewBindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val tvSort: TextView = holder.getView(R.id.tv_allPainting_paintingPeriod_sort) as TextView
                    val imgBox: ImageView = holder.getView(R.id.img_sort_selected) as ImageView
                    tvSort.text = item
                    if (item == ResUtils.getString(R.string.cancel)) {
                        tvSort.setTextColor(ResUtils.getColor(R.color.themecolor))
                    } else if (item == selectedSortType) {
                        tvSort.setTextColor(ResUtils.getColor(R.color.text_3))
                        imgBox.visibility = View.VISIBLE
                    } else {
                        tvSort.setTextColor(ResUtils.getColor(R.color.text_3))
                    }
                    holder.setOnClickListener {
                        // 时间正序
                        if (item == ResUtils.getString(R.string.yearASC)) {
                            viewModel.setExpanded(true)
                            selectedSortType = item
                            // 时间倒序
                        } else if (item == ResUtils.getString(R.string.yearDESC)) {
                            viewModel.setExpanded(false)
                            selectedSortType = item
                        }
                        PopupManager.getInstance().dismiss()
                    }
                }
            }
        }
        PopupManager.getInstance().showBottomList(this, ResUtils.getCachedNavigationBarHeight(), sortDialog, 0)
    }

    /**
     * The sign of the last button move decides the direction: negative hides, positive shows. Zero
     * leaves the buttons wherever they stopped, which may be partway.
     */
    private fun snapButtons() {
        if (pendingScrollDelta < 0) {
            hideButtons()
        } else if (pendingScrollDelta > 0) {
            showButtons()
        }
    }

    /**
     * A running show animation is left alone, while a running hide is cancelled and reversed from
     * the current offset. Duration scales with the distance: with hidden at -117px and initial at
     * -3px, going from -117 to -3 takes 114*200/117 ≈ 194ms.
     */
    private fun showButtons() {
        if (buttonAnimator != null && buttonAnimator!!.isRunning) {
            if (buttonsShown) {
                return
            }
            buttonAnimator!!.cancel()
        }
        if (bind.tvAsia.translationX == initialTranslationX) {
            return
        }
        val animator = ValueAnimator.ofFloat(bind.tvAsia.translationX, initialTranslationX)
        animator.duration = (abs(initialTranslationX - bind.tvAsia.translationX) * 200 / -hiddenTranslationX).toLong()
        // While the list is within buttonsWidth of its start, it is scrolled by the same step the
        // buttons move, so the content travels with them. scrollListBy keeps onScrolled from
        // feeding this back.
        animator.addUpdateListener { value ->
            val translationX = value.animatedValue as Float
            if (bind.recyclerView.computeHorizontalScrollOffset() < buttonsWidth) {
                val deltaX = (bind.tvAsia.translationX - translationX).toInt()
                scrollListBy(deltaX)
            }
            for (button in leftButtons) {
                button.translationX = translationX
            }
        }
        animator.start()
        buttonAnimator = animator
        // Resetting pendingScrollDelta makes a later snapButtons call a no-op until the user moves
        // again.
        buttonsShown = true
        pendingScrollDelta = 0f
    }

    /**
     * Mirror of showButtons toward hiddenTranslationX, with the same distance-scaled duration and
     * list coupling.
     */
    private fun hideButtons() {
        if (buttonAnimator != null && buttonAnimator!!.isRunning) {
            if (!buttonsShown) {
                return
            }

            buttonAnimator!!.cancel()
        }
        if (bind.tvAsia.translationX == hiddenTranslationX) {
            return
        }
        val animator = ValueAnimator.ofFloat(bind.tvAsia.translationX, hiddenTranslationX)
        animator.duration = (abs(hiddenTranslationX - bind.tvAsia.translationX) * 200 / -hiddenTranslationX).toLong()
        animator.addUpdateListener { value ->
            val translationX = value.animatedValue as Float
            if (bind.recyclerView.computeHorizontalScrollOffset() < buttonsWidth) {
                val deltaX = (bind.tvAsia.translationX - translationX).toInt()
                scrollListBy(deltaX)
            }
            for (button in leftButtons) {
                button.translationX = translationX
            }
        }
        animator.start()
        buttonAnimator = animator
        buttonsShown = false
        pendingScrollDelta = 0f
    }

    /**
     * Width is read in post because the button has no measured size before layout.
     */
    private fun initButtons() {
        bind.recyclerView.post { buttonsWidth = bind.tvAsia.width }
        initialTranslationX = -strokeWidth.toFloat()
        hiddenTranslationX = ResUtils.dpToPx(-39f)
        val radius = ResUtils.dpToPx(10f)
        // GradientDrawable radii go in pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the right corners are rounded.
        val radii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
        for ((index, button) in leftButtons.withIndex()) {
            val which = index + 1
            val shape = GradientDrawable()
            shape.cornerRadii = radii
            button.background = shape
            button.translationX = initialTranslationX
            // The Asia button starts selected, matching the continents observer's first
            // loadCountriesOf(Continent.ASIA).
            if (which == Continent.ASIA) {
                button.isSelected = true
            }
            ViewCompat.setElevation(button, 0f)
            if (which == Continent.ASIA) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.asia))
            } else if (which == Continent.EROUPE) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.europe))
            } else if (which == Continent.AFRICA) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.africa))
            } else if (which == Continent.NORTH_AMERICA) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.north_america))
            } else if (which == Continent.SOUTH_AMERICA) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.south_america))
            } else if (which == Continent.OCEANIA) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.oceania))
            } else if (which == Continent.CUSTUM_BROWING) {
                button.text = StringUtils.toVerticalText(ResUtils.getString(R.string.custom_browsing))
            }
            // While the bar is hidden, a tap only reveals it. The custom-browsing button opens
            // that screen. Any other button becomes the only selected continent button, clears the
            // country selection and loads its continent.
            button.setOnClickListener { clicked ->
                if (bind.tvAsia.translationX == hiddenTranslationX) {
                    showButtons()
                } else if (which == Continent.CUSTUM_BROWING) {
                    openCustomBrowsing()
                } else {
                    for ((i, b) in leftButtons.withIndex()) {
                        val pos = i + 1
                        if (pos != Continent.CUSTUM_BROWING) {
                            b.isSelected = false
                        }
                        if (b == clicked) {
                            b.isSelected = true
                            selectedCountries.clear()
                            viewModel.loadCountriesOf(pos)
                        }
                    }
                    updateButtonStyles()
                }
            }
            // Per-button gesture state captured by the touch closure: the down point, the last
            // point, whether the gesture became a drag, and the fractional scroll not yet applied.
            var downRawX = 0f
            var previousX = 0f
            var peformLick = false
            var remain = 0f
            button.setOnTouchListener { v, event ->
                when(event.action ) {
                    MotionEvent.ACTION_DOWN -> {
                        downRawX = event.rawX
                        previousX = event.rawX
                        peformLick = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 没有水平滚轴，不处理
                        if (scrollExtent >= scrollRange) {
                            return@setOnTouchListener true
                        }
                        // Moving more than 10 raw pixels from the down point turns the gesture
                        // into a drag until the next ACTION_DOWN.
                        if (abs(event.rawX - downRawX) > 10) {
                            peformLick = true
                        }

                        // 发生移动后，左侧按钮跟随手指移动
                        if (peformLick) {
                            // Returns the clamped movement, so the list scrolls only by what the
                            // buttons actually moved.
                            val delta = moveButtonsBy(event.rawX - previousX)
                            // 左侧按钮尺滑过的大小和RecyclerView的滚动距离应该是一致的
                            if (bind.recyclerView.computeHorizontalScrollOffset() < buttonsWidth
                                    && delta != 0f) {
                                // 累计整数部分，传给RecyclerView做滚动
                                val total = remain + delta
                                // Example: with remain 0.4 and delta 1.8, total is 2.2, so the
                                // list scrolls by -2 and 0.2 carries over. A total of -1.5 scrolls
                                // by 1 and keeps -0.5.
                                remain = total - total.toInt()
                                scrollListBy(-total.toInt())
                            }
                        }
                        previousX = event.rawX
                    }
                    // The listener consumes every event, so the normal click detection never
                    // fires; a tap without a drag must call performClick itself.
                    MotionEvent.ACTION_UP -> {
                        if (peformLick) { // 若发生touch+move, 放开后需要自己处理滑动tab的自动吸附
                            snapButtons()
                        } else {
                            // 自己处理click事件
                            v.performClick()
                        }
                    }
                }

                return@setOnTouchListener true
            }
        }

        updateButtonStyles()
        // Snaps when the list goes idle or starts a fling. Because show and hide zero
        // pendingScrollDelta, a second call does nothing.
        bind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 松手  停止  让左侧tab自动吸附
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    snapButtons()
                }
            }

            // Scrolling forward (dx > 0) pushes the buttons out. Scrolling back pulls them in only
            // near the start: with hidden at -117px, an offset of 80 reveals them while 200 does
            // not.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!listenScroll) {
                    return
                }
                // 侧边栏跟随RecyclerView水平滑动；向右滑回时，仅在偏移小于侧边栏隐藏距离时跟随
                val offsetX = recyclerView.computeHorizontalScrollOffset()
                if (dx > 0) {
                    moveButtonsBy(-dx.toFloat())
                } else if (offsetX < -hiddenTranslationX) {
                    moveButtonsBy(-dx.toFloat())
                }

            }
        })
    }

    /**
     * Stores the requested delta for snapButtons even if clamping absorbs it, keeps each button
     * within [hidden, initial], and returns tvAsia's real change. For example, at -110 with delta
     * -20 and hidden -117, the button lands at -117 and -7 is returned.
     */
    private fun moveButtonsBy(deltaX: Float): Float {
        pendingScrollDelta = deltaX

        val oldX = bind.tvAsia.translationX
        for (button in leftButtons) {
            button.translationX = button.translationX + deltaX
            if (button.translationX < hiddenTranslationX) {
                button.translationX = hiddenTranslationX
            } else if (button.translationX > initialTranslationX) {
                button.translationX = initialTranslationX
            }
        }
        return bind.tvAsia.translationX - oldX
    }

    /**
     * Used in country mode; the buttons keep translation 0 and get no listeners.
     */
    private fun hideButtonViews() {
        for (b in leftButtons) {
            b.visibility = View.GONE
        }
    }

    /**
     * onScrolled runs during scrollBy, so with the flag off the activity's own scroll does not
     * move the buttons again.
     */
    private fun scrollListBy(value: Int) {
        listenScroll = false
        bind.recyclerView.scrollBy(value, 0)
        listenScroll = true
    }

    private fun openCustomBrowsing() {
        // Nothing opens until the continents have been loaded.
        val items = viewModel.continents.value ?: return
        // Request code 1 routes the result to onActivityResult.
        CustomBrowsingActivity.actionStar(this, 1, items, selectedCountries)
    }


    /**
     * Continents start the load of list content, countryItems fill the list, and state switches
     * between loading, error and content views.
     */
    private fun registerObservers() {
        viewModel.continents.observe(this) { items ->
            if (items == null) {
                return@observe
            }
            // Empty selection means continent mode, starting with Asia; otherwise the given
            // countries' periods are loaded.
            if (selectedCountries.isEmpty()) {
                viewModel.loadCountriesOf(Continent.ASIA)
            } else {
                viewModel.loadPeriodsByCountries(selectedCountries)
            }
        }

        // Labels are written into the result's PeriodItem objects off the main thread; cancelling
        // the previous job means only the newest result reaches the adapter.
        viewModel.countryItems.observe(this) { result ->
            if (result == null) {
                return@observe
            }
            // 在后台生成SpannableString，然后切到主线程设置到Ui
            countryJob?.cancel()
            countryJob = CoroutineScope(Dispatchers.Default).launch {
                result.forEach {
                    it.periods.forEach { period ->
                        addCountrySpans(period, it)
                    }
                }
                withContext(Dispatchers.Main){
                    // The adapter is created on the first result and reused afterwards.
                    if (bind.recyclerView.adapter == null) {
                        countriesAdapter = CountryPeriodAdapter(this@CountryPeriodActivity)
                        bind.recyclerView.adapter = countriesAdapter
                    }
                    // The first item keeps its margin only when the side bar is present.
                    countriesAdapter.setFirstItemMarginEnabled(!hasSelection)
                    countriesAdapter.setData(result)
                    countriesAdapter.setShowHeaders(viewModel.expanded.value == true)

                    // Runs after layout so the scroll metrics are real. Example: extent 1000,
                    // range 1050 and hide distance 117 give a right padding of 67, so the list can
                    // scroll at least the hide distance. When the range does not exceed the
                    // extent, the padding is 0 and button drags are ignored.
                    bind.recyclerView.post {
                        // 可滚动距离不足侧边栏隐藏距离时，补足右侧padding
                        scrollExtent = bind.recyclerView.computeHorizontalScrollExtent()
                        scrollRange = bind.recyclerView.computeHorizontalScrollRange()
                        val diff = -hiddenTranslationX.toInt()
                        if (scrollRange > scrollExtent && scrollRange < scrollExtent + diff) {
                            bind.recyclerView.setPadding(0, 0, (scrollExtent + diff - scrollRange), 0)
                        } else {
                            bind.recyclerView.setPadding(0, 0, 0, 0)
                        }
                    }
                }


            }

        }

        // 1 shows loading, 2 error and 0 content; any other value leaves the view unchanged.
        viewModel.state.observe(this) { state ->
            if (state == 1) {
                showLoading()
            } else if (state == 2) {
                showError()
            } else if (state == 0) {
                showContent()
            }
        }
    }

    /**
     * Joins the period names with newlines into one label, with each name a ClickableSpan that
     * opens CountryActivity with the country's id and name and the period id at the same index.
     * Nothing changes unless both names and ids are present. For example, ["A","BC"] gives "A\nBC"
     * with spans [0,2) and [2,4), each including its trailing newline.
     */
    private fun addCountrySpans(period: PeriodItem, country: CountryItem) {
        val names = period.periodNames
        val ids = period.periodIds

        names?.let {
            val builder = SpannableStringBuilder()

            ids?.let {
                val size = names.size
                names.forEachIndexed { i, name ->
                    val span: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val periodId = period.periodIds[i]
                            CountryActivity.actionStart(this@CountryPeriodActivity, country.countryId, periodId, country.name)
                        }

                        // Leaving this empty keeps the text's normal paint, without the default
                        // link colour or underline.
                        override fun updateDrawState(ds: TextPaint) {}
                    }

                    val len = builder.length
                    builder.append(name)
                    if (i != size - 1) {
                        builder.append('\n')
                    }
                    builder.setSpan(span, len, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                period.label = builder
            }
        }

    }

    /**
     * Positions are 1-based to match Continent's colour lookups: border and fill come from the
     * selected or unselected set according to isSelected.
     */
    private fun updateButtonStyles() {
        var pos = 0
        for (button in leftButtons) {
            pos++
            val shape: GradientDrawable = button.background as GradientDrawable
            val selected = button.isSelected
            shape.setStroke(strokeWidth, if (selected) Continent.getBoardSelectedColor(pos) else Continent.getBoardUnselectColor(pos))
            shape.setColor(if (selected) Continent.getSolidSelectedColor(pos) else Continent.getSolidUnselectColor(pos))
        }
    }

    /**
     * Restarts from continents; the continents observer then reloads whichever mode
     * selectedCountries implies.
     */
    public override fun reloadData() {
        viewModel.loadContinents()
    }

    companion object {
        @JvmStatic
        fun actionStart(activity: Activity) {
            val intent = Intent(activity, CountryPeriodActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }

        @JvmStatic
        fun actionStart(activity: Activity, countrys: ArrayList<String>) {
            val intent = Intent(activity, CountryPeriodActivity::class.java)
            intent.putStringArrayListExtra("selected", countrys)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }
    }
}
