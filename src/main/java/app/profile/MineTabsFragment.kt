/*
 * Shows a profile's content tabs as a ViewPager2 with a custom tab strip, built from a JSON tab
 * list passed in the fragment arguments. loadData or setupTabs parses that JSON into tabs and
 * stamps every entry with the fragment's owner flag, tabType and userId. initViews then builds the
 * pager adapter, links the strip through TabLayoutMediator, sends the first tab to EventCenter and
 * reports each page change through anlsClick. Tab styling starts from position-based backgrounds
 * and is then kept up to date by TabSelectionListener.
 */
package app.profile

import app.util.ResUtils
import app.binding.PersonCreateBinding
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.bratelor.dls.marble.baseui.view.xTabLayout.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lihang.R.id as ViewIds
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.argumentDelegate
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.brimemex.dls.marble.moudle.studyplan.*
import state.Content
import state.EventCenter
import app.orientation.ScreenOrientationManager
import app.profile.adapter.ProfileTabsPagerAdapter

class MineTabsFragment : BaseViewBindFragment<PersonCreateBinding>(), StudyPlanAnalytics {

    /**
     * Starts as an empty list and is replaced by the parsed JSON; if parsing yields null,
     * initViews skips all pager and tab setup.
     */
    var tabs: ArrayList<TabData.Tabs>? = ArrayList()

    private val isOwner : Boolean by argumentDelegate(defaultValue = false)
    var tabListStr : String by argumentDelegate(defaultValue = "")
    private val tabType : Int by argumentDelegate(defaultValue = 0)
    private val userId : Long by argumentDelegate(defaultValue = 0L)

    var adapter: ProfileTabsPagerAdapter? = null

    companion object {
        fun newInstance(
            lifecycleOwner: LifecycleOwner,
            isOwner: Boolean? = false,
            tabListStr: String? = "",
            tabType: Int? = 0,
            userId : Long? = 0
        ): MineTabsFragment {
            return MineTabsFragment().apply {
                this.setArguments(
                    Bundle().also {
                        it.putBoolean("isOwner", isOwner == true)
                        it.putString("tabListStr", tabListStr)
                        it.putInt("tabType", tabType ?: 0)
                        it.putLong("userId", userId ?: 0L)
                    }
                )
                // The lifecycle owner is held only in this field, not in the arguments Bundle, and
                // is what anlsLifecycleOwner returns.
                this.lifecycleOwner = lifecycleOwner
            }
        }
    }

    private var lifecycleOwner: LifecycleOwner? = null

    //数量超过99时显示99+
    fun formatCount(tabs: TabData.Tabs): String {
        // For example, a count of 5 gives "5", 150 gives "99+", and 0, a negative count or null
        // gives an empty suffix.
        if (tabs.count != null && tabs.count!! > 0) {
            return if (tabs.count!! > 99) "99+" else tabs.count.toString()
        }
        return ""
    }

    fun getCurrentFragment(): Fragment? {
        // Returns null until initViews has created the adapter.
        return adapter?.getFragment((bind.viewPager.currentItem))
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        bind?.run {
            tabs?.let { tabs ->
                adapter = ProfileTabsPagerAdapter(tabs, this@MineTabsFragment)
                viewPager.adapter = adapter
                xTabLayout.addOnTabSelectedListener(TabSelectionListener())
                viewPager.setCurrentItem(0)


                // Tells EventCenter listeners which tab is shown first; the guard avoids indexing
                // into an empty list.
                if (tabs.isNotEmpty()) {
                EventCenter.tabEvent().sendEvent(
                    Content.TypedValue2(
                        tabs[0].tabType ?: 0,
                        tabs[0].contentType ?: ""
                    )
                )
                }



                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Fills the tracking map with the tab's title from getTabTitle and its
                        // contentTypeName as tabCategory, using an empty string when either is
                        // missing.
                        fun putTabTrackingInfo(
                            fragment: MineTabsFragment,
                            list: ArrayList<TabData.Tabs>,
                            position: Int,
                            hashMap: HashMap<String, Any>
                        ) {
                            run {
                                val isOwner = fragment.isOwner
                                val tabType = list[position].tabType
                                hashMap["tabName"] =
                                    fragment.getTabTitle(isOwner, tabType ?: 0)
                            }
                            run {
                                val contentType = list[position].contentTypeName
                                hashMap["tabCategory"] = contentType ?: ""
                            }
                        }
                        anlsClick(
                            "tab",
                            "个人主页tab点击"
                        ) { hashMap ->
                            putTabTrackingInfo(fragment = this@MineTabsFragment, list = tabs, position = position, hashMap = hashMap)
                        }
                    }
                })


                //初始选中第一个tab的样式
                xTabLayout.getTabAt(0)?.customView?.post {
                    // This searches the whole fragment view for the first matching text view,
                    // which is expected to be the first tab's label.
                    val view = this@MineTabsFragment.view?.findViewById<TextView>(ViewIds.text)
                    view?.setTextColor(ResUtils.getColor(R.color.color_212937))
                    view?.setBackgroundResource(R.drawable.shape_roundrect_20dp_f2f4f5)
                    view?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                }


                TabLayoutMediator(
                    xTabLayout,
                    bind.viewPager,
                    TabLayoutMediator.OnConfigureTabCallback { tab, position ->
                        val tabView = inflateTabView(tabs[position], position)
                        tab.customView = tabView
                    }).attach()
                // Keeps every other page alive offscreen, with a floor of 1. For example, 4 tabs
                // give a limit of 3, and 1 tab gives 1.
                bind.viewPager.offscreenPageLimit = (tabs.size - 1).coerceAtLeast(1)


                bind.xTabLayout.setTabClicklistener { position ->
                    selectPage(this, position)
                }
                //如果想去掉viewpager2左右滑动效果
                bind.viewPager.isUserInputEnabled = false
            }
        }
    }

    override fun loadData(data: Bundle?) {
        val listType = object : TypeToken<ArrayList<TabData.Tabs>>() {}.getType()
        val tabListStr = tabListStr
        // Because the loop below overwrites tabType with the argument value, every tab ends up
        // with the same tabType, whatever the JSON held.
        tabs = GsonBuilder().create().fromJson(tabListStr, listType)
        tabs?.forEach {
            it.setOwner(isOwner)
            it.tabType = tabType
            it.userId = userId
        }
    }

    //切换到点击的页面
    private fun selectPage(binding: PersonCreateBinding, position: Int) {
        binding.viewPager.currentItem = position
    }

    /**
     * Repeats loadData's parsing, since tabListStr is writable, and then attaches another
     * mediator. Its tab views highlight the page that is current at that moment rather than
     * position 0.
     */
    fun setupTabs() {
        val listType = object : TypeToken<ArrayList<TabData.Tabs>>() {}.getType()
        val tabListStr = tabListStr
        tabs = GsonBuilder().create().fromJson(tabListStr, listType)
        tabs?.forEach {
            it.setOwner(isOwner)
            it.tabType = tabType
            it.userId = userId
        }

        bind.xTabLayout.let { tabLayout ->
            TabLayoutMediator(
                tabLayout,
                bind.viewPager,
                TabLayoutMediator.OnConfigureTabCallback { tab, position ->
                    val tabView = tabs?.get(position)?.let {
                        inflateSelectedTabView(
                            it,
                            position,
                            bind.viewPager.currentItem
                        )
                    }
                    tab.customView = tabView
                }).attach()
        }
    }

    private fun inflateSelectedTabView(
        tabs: TabData.Tabs,
        position: Int,
        currentItem: Int
    ): View {
        val tabView = layoutInflater.inflate(R.layout.tab_text, null, false)
        val textView = tabView.findViewById<TextView>(ViewIds.text)
        // The label is the content type name followed by the formatted count, for example a name
        // with count 120 becomes the name plus "99+".
        textView.text = "${tabs.contentTypeName ?: ""}${formatCount(tabs)}"
        //当前 item selected
        if (position == currentItem) {
            textView.setBackgroundResource(R.drawable.shape_roundrect_20dp_f2f4f5)
        } else {
            textView.setBackgroundResource(R.drawable.shape_roundrect_20dp_white_padding)
        }
        return tabView
    }

    /**
     * Returns null when the fragment was not created through newInstance.
     */
    override fun anlsLifecycleOwner() = lifecycleOwner


    //【0-我的创作 1-我的喜欢 2-我的收藏】
    internal fun getTabTitle(isOwner: Boolean, tabType: Int): String {
        // The owner sees titles with the 我的 prefix, while others see the bare form. Any tabType
        // outside 0 to 2 gives an empty title.
        return if (isOwner) {
            when (tabType) {
                0 -> "我的创作"
                1 -> "我的喜欢"
                2 -> "我的收藏"
                else -> ""
            }
        } else {
            when (tabType) {
                0 -> "创作"
                1 -> "喜欢"
                2 -> "收藏"
                else -> ""
            }
        }
    }

    private fun inflateTabView(tabs: TabData.Tabs, position: Int): View {
        val tabView = layoutInflater.inflate(R.layout.tab_text, null, false)
        val textView = tabView.findViewById<TextView>(ViewIds.text)
        // The textSize setter uses sp, so portrait labels are 11sp; other orientations keep the
        // layout's size.
        if (ScreenOrientationManager.isPortrait()) {
            textView.textSize = 11.toFloat()
        }
        textView.text = "${tabs.contentTypeName ?: ""}${formatCount(tabs)}"
        //默认第一个 item selected
        if (position == 0) {
            textView.setBackgroundResource(R.drawable.shape_roundrect_20dp_f2f4f5)
        } else {
            textView.setBackgroundResource(R.drawable.shape_roundrect_20dp_white_padding)
        }
        return tabView
    }
}
