/*
 * Binds JigsawInfo rows with the jigsaw name, its title, a status badge and the puzzle view.
 * jigsawStatus picks the badge: 1 and 2 each get their own text, background and text color. Status
 * 3 hides the badge and shows the completed icon, and any other value hides the badge.
 */
package app.ladder.explanation

import android.widget.TextView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.literatureAndHistory.bean.JigsawInfo
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw.JigsawView
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.jigsaw.loadJigsaw

class JigsawCollectAdapter : BaseRecyclerAdapter<JigsawInfo>(R.layout.item_jigsaw_collect_list) {

    override fun viewBindData(holder: RecyclerViewHolder, t: JigsawInfo, position: Int) {
        holder.setText(com.folioreader.R.id.tv_title, t.jigsawName)
        holder.setText(R.id.tv_drawing_title, t.jigsawTitle)
        holder.setVisible(R.id.iv_completed, t.jigsawStatus == 3)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // The badge is made visible first because a recycled row may still have it hidden by the
        // else branch below.
        holder.setVisible(R.id.tv_status, true)
        when (t.jigsawStatus) {//拼图状态：1-待收集、2-收集中、3-已完成
            1 -> {
                holder.setText(R.id.tv_status, "待收集")
                tvStatus.setBackgroundResource(R.drawable.bg_f4e9dc_7dp)
                tvStatus.setTextColor(ResUtils.getColor(R.color.color_B49F86))
            }

            2 -> {
                holder.setText(R.id.tv_status, "收集中")
                tvStatus.setBackgroundResource(R.drawable.bg_cca261_7dp)
                tvStatus.setTextColor(ResUtils.getColor(R.color.white))
            }

            else ->
                holder.setVisible(R.id.tv_status, false)
        }
        val jigsawView = holder.getView<JigsawView>(R.id.jigsaw_view)
        // If jigsawLink or userJigsawList is null, the method returns here and loadJigsaw is not
        // called, so the JigsawView is left as it was.
        jigsawView.loadJigsaw(t.jigsawLink ?: return, t.userJigsawList ?: return)
    }
}
