/*
 * Provides one LadderCalendarFragment per entry of ladderIds, each also given ladderId. Each
 * created fragment is remembered by position so getFragment can reach it later.
 */
package app.knowledge.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.stairs.ui.LadderCalendarFragment
import adapter.FragmentPageAdapter

class LadderCalendarPagerAdapter(
    private val ladderIds: ArrayList<String?>?,
    val  ladderId: Long?=0,
    val activity: FragmentActivity
) : FragmentPageAdapter(activity) {

    val fragments:HashMap<Int,LadderCalendarFragment> = HashMap()
    override fun getItemCount(): Int {
        return ladderIds?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = LadderCalendarFragment.newInstance(ladderId, ladderIds?.get(position))
        // A fragment created again for the same position replaces the earlier entry.
        fragments[position]=fragment
        return fragment
    }

    fun getFragment(position: Int):Fragment?{
        // Returns null when no fragment is stored
        // at that position.
        return fragments[position]
    }
}
