package useradapter

import app.search.user.SearchUserItem
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R

/** Rows of the user search: avatar, name, signature, and the grade badge for grade 1. */
class SearchUserAdapter(layoutId: Int) : BaseRecyclerAdapter<SearchUserItem>(layoutId) {

    override fun viewBindData(holder: RecyclerViewHolder, item: SearchUserItem, position: Int) {
        holder.setImageUrl(R.id.riv_user_avatar, item.avatar)
        holder.setText(R.id.tv_user_name, item.userName)
        holder.setText(R.id.tv_user_signature, item.signature)
        holder.setVisible(R.id.iv_user_grade, item.grade == 1)
    }
}
