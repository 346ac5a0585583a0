/*
 * Supplies one page per entry in typeList, choosing the fragment class from the entry's string and
 * passing pageFrom to each. Every created fragment is stored in fragmentCache under its position
 * so callers can reach it later through getFragmentAt.
 */
package usernavigation.select

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brimemex.dls.marble.moudle.usernavigation.ui.BaseCollectPageFragment
import com.brimemex.dls.marble.moudle.usernavigation.ui.SelectAgeFragment
import com.brimemex.dls.marble.moudle.usernavigation.ui.SelectFavFragment
import com.brimemex.dls.marble.moudle.usernavigation.ui.SelectGenderFragment
import adapter.FragmentPageAdapter

class SelectPagerAdapter(
    private val typeList: ArrayList<String>,
    val activity: FragmentActivity,
    private val pageFrom: String?
) :
    FragmentPageAdapter(activity) {
    val fragmentCache = hashMapOf<Int, BaseCollectPageFragment<*, *>>()
    override fun getItemCount(): Int {
        return typeList.size
    }

    /**
     * Returns null for any position whose fragment has not been created yet.
     */
    fun getFragmentAt(position: Int): BaseCollectPageFragment<*, *>? {
        return fragmentCache[position]
    }

    override fun createFragment(position: Int): Fragment {
        // Any string other than gender, age or hobby falls back to the gender page.
        val fragment = when (typeList[position]) {
            "gender" -> SelectGenderFragment.newInstance(pageFrom)
            "age" -> SelectAgeFragment.newInstance(pageFrom)
            "hobby" -> SelectFavFragment.newInstance(pageFrom)
            else -> SelectGenderFragment.newInstance(pageFrom)
        }
        fragmentCache[position] = fragment
        return fragment
    }
}
