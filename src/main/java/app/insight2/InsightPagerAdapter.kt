/*
 * Pager adapter that shows one InsightListFragment per entry in types, built with that entry; the
 * page count equals the size of the list.
 */
package app.insight2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.ugc.insight.InsightListFragment
import adapter.FragmentPageAdapter

class InsightPagerAdapter(
        val types: List<Int>,
        val fragmentActivity: FragmentActivity
) : FragmentPageAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return types.size
    }

    override fun createFragment(position: Int): Fragment {
        return InsightListFragment.newInstance(types[position])
    }
}
