package app.knowledge.detail

import androidx.fragment.app.Fragment
import app.stairs.VideoItem
import com.google.gson.Gson
import com.brimemex.dls.marble.moudle.stairs.ui.VideoFragment
import adapter.FragmentPageAdapter

class VideoPagerAdapter(private val videoList: ArrayList<VideoItem>, val parentFragment: Fragment) : FragmentPageAdapter(parentFragment) {

    val fragments = HashMap<Int, VideoFragment>()

    override fun getItemCount() = videoList.size

    /**
     * Fragments are keyed by position and only appear once created. For example, index 2
     * returns null until the fragment at position 2 is created.
     */
    fun getFragment(index: Int): Fragment? = fragments[index]

    override fun createFragment(position: Int): Fragment {
        // The whole item is passed as JSON alongside its id and pointId.
        val json = Gson().toJson(videoList[position])
        return VideoFragment.newInstance(videoList[position].id, videoList[position].pointId, json).also {
            // Creating a position again replaces its earlier fragment in the map.
            fragments[position] = it
        }
    }

}
