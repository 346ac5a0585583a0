/*
 * Shows a floating insight panel over the decor layout of the anchor's window and, on tap, opens a
 * sliding drawer with four paged tabs of insight content for one resource. Construction sets up
 * three things: lifecycle callbacks that attach the panel on resume, detach it on pause and cancel
 * the fetch on destroy; an anchor layout listener that repositions the panel; and a first count
 * fetch. Fetched counts go through InsightCollector to onInsightLoaded, which stores them in
 * insightLiveData and writes badge text onto the panel's labels. The drawer is built on the first
 * showTab and cached until updateResourceId changes the id, which also fetches again.
 */
package com.brimemex.dls.marble.moudle.ugc.insight

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import adapter.FragmentPageAdapter
import app.api2.MarbleApi
import article.bean.ArticleCategoryCounts
import com.airbnb.lottie.LottieAnimationView
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.getDecorLayout
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import drawer.PanelDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import span.SizeSpan
import app.util.ResUtils

class BluePanel(
    private val lifecycleOwner: LifecycleOwner,
    private val floatingAnchorView: View,
    var resourceId: String
) : KoinComponent {

    /**
     * Tab type values are not page indices: pages run inspiration (0), nature (1), rule (2),
     * memory (3), so TAB_NATURE = 3 selects page 1 in selectTabInDrawer.
     */
    companion object {
        const val TAB_INSPIRATION: Int = 1
        const val TAB_NATURE: Int = 3
        const val TAB_RULE: Int = 2
        const val TAB_MEMORY: Int = 4
    }

    /**
     * Assigned once in init from the anchor's context; when null, attachPanel and removePanel do
     * nothing.
     */
    private val container: FrameLayout?

    private val repositoryLazy: Lazy<SuspendServiceFlow<MarbleApi>> = inject()

    /**
     * Holds the latest counts so that BluePanelTabView can show badges when the drawer's tabs are
     * built after data arrives.
     */
    private val insightLiveData = MutableLiveData<ArticleCategoryCounts>()

    /**
     * Set by updatePosition and read only when a drawer is created, so a cached drawer keeps the
     * height from its creation time.
     */
    private var panelHeight: Int = 0

    private val panelViewLazy = lazy {
        // Inflating against container without attaching gives the view FrameLayout.LayoutParams,
        // which updatePosition casts to and edits.
        LayoutInflater.from(floatingAnchorView.context).inflate(R.layout.layout_blue_panel_view,container,false).apply {
            // The animation opens the drawer with the default tab value, so the pager stays on its
            // current page.
            findViewById<LottieAnimationView>(R.id.lottie).setOnClickListener { _ ->
                showTab()
            }

            findViewById<TextView>(R.id.txt_inspiration).setOnClickListener {
                showTab(TAB_INSPIRATION)
            }

            findViewById<TextView>(R.id.txt_nature).setOnClickListener {
                showTab(TAB_NATURE)
            }

            findViewById<TextView>(R.id.txt_rule).setOnClickListener {
                showTab(TAB_RULE)
            }

            findViewById<TextView>(R.id.txt_memory).setOnClickListener {
                showTab(TAB_MEMORY)
            }
        }
    }

    private var drawer: PanelDrawer? = null

    private var insightJob: Job? = null

    init {
        // The panel lazy reads container when it inflates, so container must be set before
        // anything calls getPanelView.
        container = floatingAnchorView.context.getDecorLayout()
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            // The panel lives in the decor layout only while the owner is resumed.
            override fun onResume(owner: LifecycleOwner) {
                attachPanel()
            }

            override fun onPause(owner: LifecycleOwner) {
                removePanel()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                // The fetch scope is not bound to the lifecycle, so cancelling here is what stops
                // a pending request from touching views after destroy.
                insightJob?.cancel()
            }

        })
        // Reposition the floating panel whenever the anchor's bottom edge moves
        floatingAnchorView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) {
                updatePosition()
            }
        }
        // onInsightLoaded uses getPanelView, so a response arriving before the first resume still
        // inflates the panel and fills its labels.
        requireDataFromServer()
    }

    private fun getRepository() = repositoryLazy.value

    private fun updatePosition() {
        val location = IntArray(2)
        floatingAnchorView.getLocationInWindow(location)
        val lp = getPanelView().layoutParams as FrameLayout.LayoutParams
        // The panel's top sits 102dp above the anchor's bottom edge: an anchor at window y 1500
        // and 200px tall, with 102dp = 306px, gives a topMargin of 1394.
        lp.topMargin = location[1] + floatingAnchorView.measuredHeight - ResUtils.roundDpToPx(102f)
        getPanelView().layoutParams = lp
        // The drawer height spans from the anchor's top to the screen's long side, e.g. 2400 -
        // 1500 = 900px.
        panelHeight = ResUtils.getScreenLongSide() - location[1]
    }

    /**
     * Adds the panel when it has no parent, moves it into container when another parent holds it,
     * and leaves it alone when it is already there.
     */
    private fun attachPanel() {
        if (getPanelView().parent == null) {
            container?.addView(getPanelView())
        } else if (getPanelView().parent != container) {
            (getPanelView().parent as ViewGroup).removeView(getPanelView())
            container?.addView(getPanelView())
        }
    }

    private fun removePanel() {
        // The parent check prevents removing the view from a parent that does not hold it.
        if (getPanelView().parent == container) {
            container?.removeView(getPanelView())
        }
    }

    private fun getPanelView() = panelViewLazy.value

    /**
     * Builds the drawer only once; later calls return the cached instance until updateResourceId
     * clears it.
     */
    private fun getOrCreateDrawer(): PanelDrawer? {
        if (drawer == null) {
            val view =
                LayoutInflater.from(getPanelView().context)
                    .inflate(R.layout.drawer_blue_panel, container, false)
            view.findViewById<ConstraintLayout>(R.id.root).layoutParams.height = panelHeight
            val tabLayout = view.findViewById<XTabLayout>(R.id.tabLayout)
            val viewpager = view.findViewById<ViewPager2>(R.id.viewpager)
            // Pages use the activity's support fragment manager or the fragment's child fragment
            // manager; an owner of any other type leaves the pager without an adapter.
            when (lifecycleOwner) {
                is FragmentActivity -> {
                    viewpager.adapter = BluePanelFragmentPagerAdapter(lifecycleOwner)
                }
                is Fragment -> {
                    viewpager.adapter =
                        BluePanelFragmentPagerAdapter(lifecycleOwner)
                }
            }
            TabLayoutMediator(tabLayout, viewpager, object : TabLayoutMediator.OnConfigureTabCallback {
                override fun onConfigureTab(tab: XTabLayout.TabItem, position: Int) {
                    // This maps the pager position to the tab type, the reverse of
                    // selectTabInDrawer's mapping, so each tab label matches the page
                    // createFragment builds.
                    val tabType = when (position) {
                        0 -> TAB_INSPIRATION
                        1 -> TAB_NATURE
                        2 -> TAB_RULE
                        3 -> TAB_MEMORY
                        else -> TAB_INSPIRATION
                    }
                    tab.customView = BluePanelTabView(getPanelView().context, tabType)
                }
            }).attach()
            tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: XTabLayout.TabItem?) {
                    AnalysisApi.clickModItem(
                        lifecycleOwner,
                        "blueInsightCard",
                        "tab",
                        "tabName",
                        when (tab?.position) {
                            0 -> ResUtils.getString(R.string.posting_article_insight_sample_inspiration)
                            1 -> ResUtils.getString(R.string.posting_article_insight_sample_nature)
                            2 -> ResUtils.getString(R.string.posting_article_insight_sample_rule)
                            else -> ResUtils.getString(R.string.blue_panel_memory1)
                        }
                    )
                }

                override fun onTabUnselected(tab: XTabLayout.TabItem?) {
                }

                override fun onTabReselected(tab: XTabLayout.TabItem?) {
                }
            })
            val drawer =
                PanelDrawer(view, PagerPanelCallback(viewpager)).apply {
                    // Making the popup focusable lets it receive touches, while the outside view
                    // closes it on tap.
                    isFocusable = true
                    view.findViewById<View>(R.id.outside).setOnClickListener {
                        this.dismiss()
                    }

                    setOnDismissListener {
                        // Every dismissal, whether from the outside tap or otherwise, sends a
                        // forced exposure event.
                        AnalysisApi.exposeModForced(lifecycleOwner, "blueInsightCard")
                    }
                }
            this.drawer = drawer
        }
        return drawer
    }


    fun updateResourceId(resourceId: String){
        if(this.resourceId != resourceId){
            this.resourceId = resourceId
            // Drop the cached drawer so its pages are rebuilt for the new resource
            this.drawer = null
            requireDataFromServer()
        }
    }

    /**
     * Runs inside the collector on the main dispatcher, which the LiveData value setter needs; a
     * response with null data changes nothing.
     */
    private suspend fun onInsightLoaded(resp: NetBaseBean<ArticleCategoryCounts>) {
        resp.data?.let {
            insightLiveData.value = it

            val tabInspiration = getPanelView().findViewById<TextView>(R.id.txt_inspiration)
            val inspirationTxt = ResUtils.getFormattedString(
                R.string.blue_panel_inspiration,
                formatBadge(it.inspirationNum)
            )
            val inspirationTxtSpan = SpannableStringBuilder(inspirationTxt)
            // The first two characters keep the label's size and the rest, including the badge,
            // are drawn at 12sp; the memory label below uses 3 instead of 2.
            inspirationTxtSpan.setSpan(
                SizeSpan(ResUtils.spToPx(12f)), 2, inspirationTxtSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tabInspiration.text = inspirationTxtSpan

            val tabNature = getPanelView().findViewById<TextView>(R.id.txt_nature)
            val natureTxt =
                ResUtils.getFormattedString(R.string.blue_panel_nature, formatBadge(it.natureNum))
            val natureTxtSpan = SpannableStringBuilder(natureTxt)
            natureTxtSpan.setSpan(
                SizeSpan(ResUtils.spToPx(12f)), 2, natureTxtSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tabNature.text = natureTxtSpan

            val tabRule = getPanelView().findViewById<TextView>(R.id.txt_rule)
            val ruleTxt =
                ResUtils.getFormattedString(R.string.blue_panel_rule, formatBadge(it.ruleNum))
            val ruleTxtSpan = SpannableStringBuilder(ruleTxt)
            ruleTxtSpan.setSpan(
                SizeSpan(ResUtils.spToPx(12f)), 2, ruleTxtSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tabRule.text = ruleTxtSpan


            val tabMemory = getPanelView().findViewById<TextView>(R.id.txt_memory)
            val memoryTxt =
                ResUtils.getFormattedString(R.string.blue_panel_memory, formatBadge(it.memoryNum))
            val memoryTxtSpan = SpannableStringBuilder(memoryTxt)
            memoryTxtSpan.setSpan(
                SizeSpan(ResUtils.spToPx(12f)), 3, memoryTxtSpan.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tabMemory.text = memoryTxtSpan
        }
    }

    // Count suffix shown after a tab label; hidden for zero, capped at 99+
    private fun formatBadge(num: Int): String {
        // For example, 0 or a negative count gives an empty suffix, 7 gives " 7" and 150 gives "
        // 99+".
        return if (num <= 0) "" else if (num <= 99) " $num" else " 99+"
    }

    private fun requireDataFromServer() {
        // Cancelling the earlier job means only the fetch for the current resourceId can reach
        // onInsightLoaded.
        insightJob?.cancel()
        insightJob = CoroutineScope(Dispatchers.Main).launch {
            // The repository wraps the countResource call in a flow; an error is printed in catch
            // and the flow completes without emitting, so the labels keep their last text.
            getRepository().launch {
                countResource(resourceId)
            }.catch {
                it.printStackTrace()
            }.collect(InsightCollector(this@BluePanel))
        }

    }

    private fun selectTabInDrawer(drawer: PanelDrawer, tab: Int) {
        // Finds the pager in the drawer's view, so this works on any drawer the panel has built.
        val viewpager = drawer.getDrawerView().findViewById<ViewPager2>(R.id.viewpager)
        viewpager.setCurrentItem(
            when (tab) {
                TAB_INSPIRATION -> 0
                TAB_NATURE -> 1
                TAB_RULE -> 2
                TAB_MEMORY -> 3
                else -> viewpager.currentItem
            }
        )
    }

    // A tab value outside the known ones keeps the page that is currently selected
    fun showTab(tab: Int = 0) {
        // Both calls return the same cached drawer, so the tab is selected on the instance that is
        // then shown.
        val drawer = getOrCreateDrawer()
        drawer?.let { selectTabInDrawer(it, tab) }
        getOrCreateDrawer()?.show()
        // Logs an exposure with the current resourceId each time the drawer is shown.
        AnalysisApi.exposeMod(lifecycleOwner, "blueInsightCard", "articleID", resourceId)
    }

    /**
     * A tab label whose prefix of two characters, or three for memory, turns bold while selected,
     * matching the span split used on the panel labels.
     */
    inner class BluePanelTabView(context: Context, tab: Int) :
        AppCompatTextView(context) {

        private val boldSpan = StyleSpan(Typeface.BOLD)
        private val boldEnd = if (tab == TAB_MEMORY) 3 else 2
        private val text: SpannableStringBuilder

        init {
            setTextColor(Color.parseColor("#FF2891F1"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            this.gravity = Gravity.CENTER

            val txtRes = when (tab) {
                TAB_RULE -> R.string.blue_panel_rule
                TAB_NATURE -> R.string.blue_panel_nature
                TAB_MEMORY -> R.string.blue_panel_memory
                else -> R.string.blue_panel_inspiration
            }
            // The badge reflects the counts present when the tab view is built; with no data yet
            // the label has an empty suffix.
            val badge = insightLiveData.value?.let {
                when (tab) {
                    TAB_RULE -> formatBadge(it.ruleNum)
                    TAB_NATURE -> formatBadge(it.natureNum)
                    TAB_MEMORY -> formatBadge(it.memoryNum)
                    else -> formatBadge(it.inspirationNum)
                }
            } ?: ""
            val formattedStr = ResUtils.getFormattedString(
                txtRes,
                badge
            )
            text = SpannableStringBuilder(formattedStr)
            text.setSpan(
                SizeSpan(ResUtils.spToPx(12f)), boldEnd, text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            setText(text)
        }

        /**
         * Reuses the same StyleSpan instance so removeSpan finds it, and calls setText again so
         * the changed spans are redrawn.
         */
        override fun setSelected(selected: Boolean) {
            if (selected) {
                text.setSpan(boldSpan, 0, boldEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                text.removeSpan(boldSpan)
            }
            setText(text)
        }
    }

    /**
     * As an inner class, the adapter reads the panel's resourceId each time createFragment runs,
     * not when the adapter is built.
     */
    inner class BluePanelFragmentPagerAdapter(
        private val fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentPageAdapter(fragmentManager, lifecycle) {

        constructor(fragmentActivity: FragmentActivity) : this(
            fragmentActivity.supportFragmentManager,
            fragmentActivity.lifecycle
        )

        constructor(fragment: Fragment) : this(
            fragment.childFragmentManager,
            fragment.lifecycle
        )

        // Pages are tagged "f" + position by the pager adapter
        fun getCurrentFragment(): BluePanelFragment? {
            // If no pager has been captured yet, the tag becomes "fnull" and no fragment is found.
            return fragmentManager.findFragmentByTag("f${pager?.currentItem}") as? BluePanelFragment
        }

        fun getFragmentManager(): FragmentManager {
            return fragmentManager
        }

        private var pager: ViewPager2? = null
        /**
         * ViewPager2 hosts its pages in an internal RecyclerView whose parent is the pager, so
         * this captures the pager for getCurrentFragment.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            if (recyclerView.parent != null && recyclerView.parent is ViewPager2) {
                pager = recyclerView.parent as ViewPager2
            }
        }

        /**
         * Positions 1 to 3 map to nature, rule and memory, and any other position falls back to
         * inspiration.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> BluePanelFragment.newInstance(
                    TAB_NATURE,
                    resourceId
                )
                2 -> BluePanelFragment.newInstance(
                    TAB_RULE,
                    resourceId
                )
                3 -> BluePanelFragment.newInstance(
                    TAB_MEMORY,
                    resourceId
                )
                else -> BluePanelFragment.newInstance(
                    TAB_INSPIRATION,
                    resourceId
                )
            }
        }

        override fun getItemCount(): Int {
            return 4
        }
    }

    /**
     * The sliding panel asks the visible page for its scroll state, so dragging and scroll-to-top
     * follow whichever tab is showing.
     */
    class PagerPanelCallback(private val pager: ViewPager2) :
        SimpleSlidingPanel.PanelCallback {

        override fun scrollToTop() {
            val currentFragment =
                (pager.adapter as BluePanelFragmentPagerAdapter).getCurrentFragment()
            currentFragment?.resetScroll()
        }

        override fun getScrollOffset(): Float {
            val currentFragment =
                (pager.adapter as BluePanelFragmentPagerAdapter).getCurrentFragment()
            // With no current page the offset is reported as 0.
            return currentFragment?.getScrollOffset() ?: 0f
        }
    }

    class InsightCollector(val panel: BluePanel)  :
        FlowCollector<NetBaseBean<ArticleCategoryCounts>> {

        /**
         * Each emitted response is passed straight to the panel on the collecting coroutine.
         */
        override suspend fun emit(value: NetBaseBean<ArticleCategoryCounts>) {
            panel.onInsightLoaded(value)
        }
    }
}
