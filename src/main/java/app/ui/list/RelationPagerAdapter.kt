/*
 * Creates one pager page for each IconItem and picks the fragment type from the item's type
 * string. Unrecognised types fall back to the same fragment as the first case.
 */
package app.ui.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.ugc.list.HotListFragment
import com.brimemex.dls.marble.moudle.ugc.list.HotListFragment2
import com.brimemex.dls.marble.moudle.ugc.list.HotTopicFragment
import contribution.IconItem
import adapter.FragmentPageAdapter

class RelationPagerAdapter(
    val relations: ArrayList<IconItem>,
    val fragmentActivity: FragmentActivity,
) : FragmentPageAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return relations.size
    }

    override fun createFragment(position: Int): Fragment {
        // Runs pending transactions on the activity's fragment manager before each fragment is
        // built.
        fragmentActivity.supportFragmentManager.executePendingTransactions()

        // Matches exact strings only, so any other type, blank included, yields HotListFragment2.
        when (relations[position].type) {
            "最热" -> {
                return HotListFragment2.newInstance()
            }

            "最新" -> {
                return HotListFragment.newInstance()
            }

            "话题" -> {
                return HotTopicFragment.newInstance()
            }

            else -> {
                return HotListFragment2.newInstance()
            }
        }
    }
}
