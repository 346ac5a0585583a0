/*
 * Shows a list of relation items as swipeable pages inside a sliding panel, with an optional tab
 * strip above them, and reports the selected item to a shared view model. attachPanel must run
 * first: it sets the lateinit panel and the view model and wires panel and scroll-sensor
 * listeners. Each showRelations call then inflates a new pager and runs setupPager, which links
 * pager and tabs and pushes every page change into selectedRelation.
 */
package app.relation.popup

import app.util.ResUtils
import app.view.inflateView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import article.model.RelationItem
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import com.brimemex.dls.marble.moudle.popups.adapter.RelationPagerAdapter
import viewmodel.DetailViewModel

class RelationPagerController(private val activity: FragmentActivity) {

    /**
     * Set only by attachPanel; any call that reaches it earlier throws because it is lateinit.
     */
    lateinit var sspNode: SimpleSlidingPanel
    private var popupViewModel: DetailViewModel? = null
    private var tabLayout: XTabLayout? = null

    /**
     * Replaced on every showRelations call; the adapter, tab titles and page callback all index
     * into whichever list is current.
     */
    private var relations: ArrayList<RelationItem> = ArrayList()
    private var viewPager: ViewPager2? = null


    /**
     * Needs viewPager already inflated and relations set, as showRelations arranges; position must
     * be a valid index into relations.
     */
    private fun setupPager(position: Int = 0) {
        val pagerAdapter = RelationPagerAdapter(relations, activity)

        viewPager?.adapter = pagerAdapter


        // Tabs are wired only when a tab layout exists, which addTabLayout creates just for lists
        // of two or more items.
        tabLayout?.let {
            TabLayoutMediator(
                it,
                viewPager!!,
                object : TabLayoutMediator.OnConfigureTabCallback {
                    override fun onConfigureTab(
                        tab: XTabLayout.TabItem,
                        tabPosition: Int
                    ) {
                        val idItem: RelationItem = relations[tabPosition]
                        var title = idItem.title
                        if (null != title) {
                            // A title longer than eight characters is cut to its first eight plus
                            // "...", so a 10-character title becomes 11 characters; a null title
                            // leaves the tab text unset.
                            if (title.length > MAX_TAB_TITLE_LENGTH) {
                                title = title.substring(0, MAX_TAB_TITLE_LENGTH) + "..."
                                tab.setText(title)
                            } else {
                                tab.setText(title)
                            }
                        }
                        tab.getTextView().setTextSize(14f);

                        // Only the starting tab is drawn dark at setup; TabColorListener recolours
                        // tabs on later selection changes.
                        if(tabPosition == position){
                            tab.getTextView().setTextColor(ResUtils.getColor(R.color.color_212937))
                        }else{
                            tab.getTextView().setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
                        }
                    }
                })
                .attach()
            tabLayout?.addOnTabSelectedListener(TabColorListener())
        }
        viewPager?.currentItem = position
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // recreated on each swipe.
        viewPager?.offscreenPageLimit = 2
        sspNode.setContentView(viewPager, sspNode.getInnerScrollSensor())
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // selectPage ignores the index the pager already shows, so this call does not loop
                // back into onPageSelected.
                selectPage(position)
                popupViewModel?.selectedRelation?.setValue(relations[position])
            }
        })
    }

    fun attachPanel(
        panel: SimpleSlidingPanel,
        basePopupViewModel: DetailViewModel
    ) {
        // The video fragment is added only when it is found neither by id nor by tag, so repeated
        // attach calls add at most one.
        if (activity.getSupportFragmentManager().findFragmentById(R.id.fragment_video) == null && activity.getSupportFragmentManager().findFragmentByTag("HomeVideoFragment") == null) {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeVideoFragment(true), "HomeVideoFragment").commit()
        }
        this.sspNode = panel
        sspNode.setDescendedEnabled(true)
        sspNode.setHandleAppearOrNotWhenDescended(false)
        this.popupViewModel = basePopupViewModel

        sspNode.addPanelStateListener(object : SimpleSlidingPanel.PanelStateListener {
            override fun onPanelSlide(slideOffset: Float, newState: Int) {
                // When collapsed the current page's fragment is capped at CREATED
                if (newState == SimpleSlidingPanel.STATE_COLLAPSED) {
                    val fragment =
                        activity.supportFragmentManager.findFragmentByTag("f" + viewPager?.currentItem)
                    val beginTransaction = activity.supportFragmentManager.beginTransaction()
                    if (fragment != null) {
                        beginTransaction.setMaxLifecycle(fragment, Lifecycle.State.CREATED)
                        beginTransaction.commit()
                    }
                }
            }

            override fun onPanelStateChanged(state: Int) {

            }
        })
        // The observer is tied to the activity lifecycle, so sensor updates stop when the activity
        // is destroyed.
        basePopupViewModel.innerScrollSensor.observe(activity) { sspNode.setInnerScrollSensor(it) }
    }


    private fun addTabLayout(slidingPanel: SimpleSlidingPanel) {
        tabLayout = activity.inflateView(R.layout.cell_nodel_event_list_tablayout) as XTabLayout
        slidingPanel.setHeaderView(tabLayout, slidingPanel.getInnerScrollSensor())
    }

    /**
     * relations must be non-empty and tabIndex within its bounds, because both setupPager and the
     * last line index into the list.
     */
    fun showRelations(relations: ArrayList<RelationItem>, startOffset: Long, tabIndex: Int = 0) {
        this.relations = relations
        sspNode.setPanelState(
            2,
            UNSET_OFFSET,
            0x11111111.toInt(),
            startOffset,
            null
        )
        viewPager = activity.inflateView(R.layout.cell_nodel_event_list_page) as ViewPager2
        // A single item gets no tab strip, and any header from an earlier call is cleared.
        if (relations.size > 1) {
            addTabLayout(sspNode)
        } else {
            sspNode.setHeaderView(null, null)
        }
        setupPager(tabIndex)
        // Publishes the starting item directly, because the page-change callback is registered
        // only after the initial currentItem is set.
        popupViewModel?.selectedRelation?.value = relations[tabIndex]
    }

    fun updatePanelOffset(startOffset: Long) {
        // Moves the panel to its partial state at the new offset without rebuilding the pager or
        // tabs.
        sspNode.setPanelState(SimpleSlidingPanel.STATE_PARTIAL, startOffset)
    }

    fun selectPage(index: Int) {
        // When viewPager is null the condition is true, but the safe call then does nothing.
        if (viewPager == null || viewPager!!.getCurrentItem() != index) {
            viewPager?.setCurrentItem(index)
        }
    }

    /**
     * Keeps tab text colours in step with selection: the selected tab turns dark and the
     * deselected tab turns grey; reselection changes nothing.
     */
    internal class TabColorListener : XTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: XTabLayout.TabItem?) {
            if(null != tab) {
                tab.getTextView()?.setTextColor(ResUtils.getColor(R.color.color_212937))
            }
        }

        override fun onTabReselected(tab: XTabLayout.TabItem?) {
        }

        override fun onTabUnselected(tab: XTabLayout.TabItem?) {
            if(null != tab) {
                tab.getTextView()?.setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
            }
        }
    }

    companion object {
        /**
         * Passed by showRelations as the second setPanelState argument.
         */
        private const val UNSET_OFFSET = -1f
        private const val MAX_TAB_TITLE_LENGTH = 8

    }

}
