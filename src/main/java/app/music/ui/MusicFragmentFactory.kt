/*
 * Chooses the musicians page for a page type. The western page type gets MusicianFragment, and
 * every other type gets the list fragment from the chinese tabs package.
 */
package app.music.ui

import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType
import com.brimemex.dls.marble.moudle.music.ui.fragment.tabs.chinese.LanmeVexMusiciansListFragment
import musicians.ui.MusicianFragment

class MusicFragmentFactory {

    companion object {
        @JvmStatic
        fun createFragment(pageType: PageType): MusicBaseFragment {
            return if (pageType == PageType.PAGE_WEST_MUSIC){

                MusicianFragment.newInstance()
            }else{
                LanmeVexMusiciansListFragment.newInstance()
            }
        }
    }
}
