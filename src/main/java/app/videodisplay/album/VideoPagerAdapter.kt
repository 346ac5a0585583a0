/*
 * Supplies the fragments behind a ViewPager2, one page per VideoPageParams in typeList. Each
 * page's name picks the fragment, and pageType picks between the video and stair introduction
 * fragments.
 */
package app.videodisplay.album

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.album.data.VideoPageParams
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import com.brimemex.dls.marble.moudle.stairs.ui.StairVideoIntroductionFragment
import com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment.VideoCommentFragment
import com.brimemex.dls.marble.moudle.videoDisplay.ui.fragment.VideoIntroductionFragment

class VideoPagerAdapter constructor(
    var typeList: ArrayList<VideoPageParams>,
    val fragmentActivity: FragmentActivity,
    val pageType: String? = "video"
) : FragmentPageAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // The page count follows typeList, and createFragment indexes the same list by position.
        return typeList.size
    }

    override fun createFragment(position: Int): Fragment {
        return when (typeList[position].pageName)  {
            "简介" -> {
                when(pageType) {
                    "video" -> VideoIntroductionFragment.newInstance(typeList[position].videoId, typeList[position].albumId, typeList[position].videoIdAvailable)
                    else -> StairVideoIntroductionFragment.newInstance(typeList[position].videoId, typeList[position].albumId, typeList[position].videoIdAvailable)
                }
            }
            "评论" -> VideoCommentFragment.newInstance(typeList[position].videoId)
            else -> {
               // Any page name other than "简介" or "评论" falls back to an introduction page. In the
               // stair case it is built without videoIdAvailable, unlike the "简介" branch.
               when(pageType) {
                    "video" ->  VideoIntroductionFragment.newInstance(
                        typeList[position].videoId,
                        typeList[position].albumId,
                        typeList[position].videoIdAvailable
                    )
                    else -> StairVideoIntroductionFragment.newInstance(
                        typeList[position].videoId,
                        typeList[position].albumId
                    )

                }
            }
        }
    }
}
