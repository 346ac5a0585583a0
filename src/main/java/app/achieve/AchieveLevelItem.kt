/*
 * Adapter for a list of achievement levels, where each item is a level number drawn as a "LV."
 * badge. Each badge's look depends on how the number compares with the user's level held in
 * `level`. `setLevel` only stores that value and does not redraw anything. Rows bound afterwards
 * use the new value, so it should be set before the list binds.
 */
package app.achieve

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

class AchieveLevelItem : PreloadingRecyclerAdapter<Int>(R.layout.item_achieve_level) {

    /**
     * Defaults to 1 until `setLevel` is called, so every item above 1 is drawn as not yet reached.
     */
    private var level: Int = 1

    override fun viewBindData(recyclerViewHolder: RecyclerViewHolder?, item: Int?, position: Int) {
        val levelLayout: ConstraintLayout = recyclerViewHolder!!.getView(R.id.cl_level)
        val levelText: TextView = recyclerViewHolder.getView(R.id.tv_level)
        val hookImg: ImageView = recyclerViewHolder.getView(R.id.iv_hook)
        levelText.setTypeface(
            Typeface.createFromAsset(
                recyclerViewHolder.context.assets, "din_bold.otf"
            )
        )
        // For example, item 3 is shown as "LV.3".
        levelText.text = String.format("LV.%s", item)
        // Levels below the user's level are reached and get the hook mark
        if (level > item!!) {
            levelLayout.setBackgroundResource(R.drawable.background_roundcorners_4dp_white)
            levelText.setTextColor(-42663)
            hookImg.visibility = View.VISIBLE
        } else if (level < item) {
            levelLayout.setBackgroundResource(R.drawable.history_bg_4dp_ccc)
            levelText.setTextColor(-0x1)
            hookImg.visibility = View.GONE
        } else {
            levelLayout.setBackgroundResource(R.drawable.background_roundcorners_4dp_white)
            levelText.setTextColor(-42663)
            hookImg.visibility = View.GONE
        }
    }

    fun setLevel(userLevel: Int) {
        level = userLevel
    }

}
