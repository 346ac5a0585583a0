/*
 * Lays out the mind map with three weighted levels and a header offset. On attach it also places a
 * looping robot animation at the map's top-left.
 */
package dorbelor

import android.view.View
import app.certificate.TreeNodeItem
import com.airbnb.lottie.LottieAnimationView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.view.mindMap.LayoutManager
import com.brimemex.dls.marble.common.view.mindMap.MindMapView

class MindMapRobotNode : LayoutManager(
    R.dimen.dp_17.getDimen().toInt(),
    R.dimen.dp_12.getDimen().toInt(),
    R.dimen.dp_5.getDimen().toInt()
) {

    override fun onAttach(mindMapView: MindMapView) {
        val ivRobot = LottieAnimationView(mindMapView.context).apply {
            setAnimation("mind_map_robot.json")
            // -1 makes the animation repeat without end.
            repeatCount = -1
        }
        mindMapView.addView(ivRobot)

        // The robot is measured and laid out by hand at 38 by 39 dp, 11 dp from the left and flush
        // with the top.
        ivRobot.measure(
            View.MeasureSpec.makeMeasureSpec(R.dimen.dp_38.getDimen().toInt(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(R.dimen.dp_39.getDimen().toInt(), View.MeasureSpec.EXACTLY),
        )
        val left = R.dimen.dp_11.getDimen().toInt()
        val right = left + ivRobot.measuredWidth
        val bottom = ivRobot.measuredHeight
        ivRobot.layout(left, 0, right, bottom)
        // Playback is posted, so it starts on a later main-thread pass, after the view has been
        // added and laid out.
        ivRobot.post { ivRobot.playAnimation() }
    }

    override fun getLevelCount(): Int = 3

    override fun getLevelWeight(level: Int): Int {
        // Any level above 1, and any negative level, gets 250.
        return when (level) {
            0 -> 167
            1 -> 73
            else -> 250
        }
    }

    override fun getHeaderOffset(): Pair<Int, Int>? {
        // Never returns null, even though the return type allows it.
        return 0 to R.dimen.dp_34.getDimen().toInt()
    }

    /**
     * As a fun interface, it lets callers assign a lambda to the adapter's listener.
     */
    fun interface RobotClickListener{
        fun onClick(view: View, data: TreeNodeItem)
    }

}
