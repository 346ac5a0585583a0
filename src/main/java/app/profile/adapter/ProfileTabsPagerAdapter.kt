/*
 * Creates one ListFragment per TabData.Tabs entry. A null tabType or userId becomes 0, and a null
 * contentType or contentTypeName becomes an empty string. Each new fragment is cached by position
 * in fragmentCache. getFragment therefore returns null until ViewPager2 has created the page at
 * that position, and it returns the latest instance if the page is recreated.
 */
package app.profile.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.brimemex.dls.marble.moudle.profile.list.ListFragment
import java.util.ArrayList
import java.util.HashMap

class ProfileTabsPagerAdapter(private val personContentList: ArrayList<TabData.Tabs>, val parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {

    val fragmentCache = HashMap<Int, ListFragment>()

    fun getFragment(position: Int): Fragment? {
        return fragmentCache[position]
    }

    override fun getItemCount(): Int {
        return personContentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return ListFragment.newInstance(personContentList[position].tabType
                ?: 0,
                personContentList[position].contentType
                        ?: "", personContentList[position].userId
                ?: 0, personContentList[position].contentTypeName
                ?: "").apply {
            fragmentCache[position] = this
        }
    }
}
