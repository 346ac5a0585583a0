/*
 * Builds ViewPager2 pages from personContentList, one page per item. A position becomes a
 * GroupListFragment only when both the adapter-level open and that item's open are false. Every
 * other position becomes a MineTabsFragment, which receives the host lifecycle owner, open, the
 * item's tabs and type, and userId. Each created fragment is stored by position in fragments,
 * which getFragment, getFragments and refreshTabs read. refreshTabs reaches only pages that have
 * already been created.
 */
package app.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.profile.GroupListFragment
import app.model.state.ItemState
import app.profile.MineTabsFragment

/**
 * Takes an activity or a fragment as host, and that host is also the lifecycleOwner handed to each
 * MineTabsFragment.
 */
class MineContentPagerAdapter : FragmentStateAdapter {
    var lifecycleOwner: LifecycleOwner
    var personContentList: ArrayList<ItemState>
    var userId: Long? = 0
    var open: Boolean? = true

    /**
     * Keyed by adapter position. An entry is overwritten whenever createFragment runs again for
     * that position. No method here removes entries, so the map can still hold fragments the pager
     * has already dropped.
     */
    private val fragments = HashMap<Int, Fragment>()

    fun getFragment(position: Int): Fragment? {
        return fragments[position]
    }

    fun getFragments(): HashMap<Int, Fragment> {
        return fragments
    }

    constructor(
        personContentList: ArrayList<ItemState>,
        fragmentActivity: FragmentActivity,
        userId: Long? = 0,
        open: Boolean? = true
    ) : super(fragmentActivity) {
        this.lifecycleOwner = fragmentActivity
        this.personContentList = personContentList
        this.userId = userId
        this.open = open
    }

    constructor(
        personContentList: ArrayList<ItemState>,
        fragment: Fragment,
        userId: Long? = 0,
        open: Boolean? = true
    ) : super(fragment) {
        this.lifecycleOwner = fragment
        this.personContentList = personContentList
        this.userId = userId
        this.open = open
    }

    /**
     * Re-applies current tab strings to cached MineTabsFragments; other fragments are skipped.
     * Every cached key must still index personContentList.
     */
    fun refreshTabs() {
        fragments.forEach {
            if (it.value is MineTabsFragment) {
                (it.value as MineTabsFragment).let { fragment ->
                    fragment.tabListStr = personContentList[it.key].tabs ?: ""
                    // Runs after tabListStr is assigned so the tabs are built from the new string;
                    // a null tabs value becomes an empty string.
                    fragment.setupTabs()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return personContentList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Both checks are strict equality with false, so a null open on either side falls through
        // to MineTabsFragment.
        val fragment = if (open == false && personContentList[position].open == false) {
            GroupListFragment.newInstance()
        } else {
            MineTabsFragment.newInstance(
                lifecycleOwner,
                open,
                personContentList[position].tabs,
                personContentList[position].type,
                userId
            )
        }
        fragments[position] = fragment
        return fragment
    }
}
