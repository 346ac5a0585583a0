/*
 * Supplies one KnowledgeStairDetailFragment per learn point to a pager, built from that point's
 * pointId and the shared sourceId. Each created fragment is recorded in both a list and a
 * position-keyed map.
 */
package app.knowledge.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.stairs.LearnSection
import com.brimemex.dls.marble.moudle.stairs.ui.KnowledgeStairDetailFragment
import adapter.FragmentPageAdapter

/**
 * 阶梯页详情pager
 */
class StairDetailPagerAdapter(
        private val pointIdList: ArrayList<LearnSection.LearnPoint>,
        val activity: FragmentActivity,
        val sourceId: Long? = 0
) :
        FragmentPageAdapter(activity) {

    /**
     * Filled in the order createFragment is called, not by position, and never cleared.
     */
    val fragments = ArrayList<KnowledgeStairDetailFragment>()

    /**
     * Maps page position to the fragment most recently created for it. getFragmentAt returns null
     * for a page whose fragment has not been created yet.
     */
    private val fragmentsByPosition = HashMap<Int, KnowledgeStairDetailFragment>()

    override fun getItemCount(): Int {
        return pointIdList.count()
    }

    override fun createFragment(position: Int): Fragment {
        return KnowledgeStairDetailFragment.newInstance(pointIdList[position].pointId, sourceId).apply {
            fragments.add(this)
            fragmentsByPosition[position] = this
        }
    }

    fun getFragmentAt(currentPage: Int): Fragment? {
        return fragmentsByPosition[currentPage]
    }
}
