/*
 * Binds each entry's name, a last-edit-time label and a 40dp circle-cropped avatar loaded through
 * ImageLoader with a placeholder. Tapping a row opens PersonV2Activity for that entry's id.
 */
package app.adapter3

import android.widget.ImageView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import app.community.SpaceItemDecoration
import image3.ImageLoader

class EditUserListAdapter(val datas: List<SpaceItemDecoration>) : PreloadingRecyclerAdapter<SpaceItemDecoration>(R.layout.join_edit_user_item_layout, datas) {
    override fun viewBindData(holder: RecyclerViewHolder?, item: SpaceItemDecoration?, position: Int) {
        holder?.setText(R.id.tv_name, item?.name)
        holder?.setText(R.id.tv_time, "最后一次编辑时间：${item?.lastEditTime}")
        // A new image request is built on every bind and started immediately into im_head.
        ImageLoader.newRequest(holder!!.context).placeholder(R.drawable.default_other_user_profile).url(item?.avatar)
            .circleCrop().size(ResUtils.dpToPx(40f).toInt(), ResUtils.dpToPx(40f).toInt())
            .into(holder.getView(R.id.im_head) as ImageView)
            .start()
        // Entries with a null id still get a listener, but tapping them does nothing.
        holder.setOnClickListener { view ->
            item?.id?.let {
                PersonV2Activity.launch(view.context, it)
            }
        }
    }
}
