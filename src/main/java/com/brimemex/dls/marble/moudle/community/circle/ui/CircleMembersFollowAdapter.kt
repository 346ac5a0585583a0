/*
 * Binds circle members into list rows with an avatar, a name and a follow button, and passes
 * follow taps to the caller through the constructor callback. A full bind loads the avatar and
 * then runs bindMember. A partial bind with payload 1 skips the avatar and reruns only bindMember.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.widget.TextView

import app.util.ResUtils

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleUser

/**
 * follow receives the member's userId and the requested new state, which is the inverse of the
 * current isHasAttention.
 */
class CircleMembersFollowAdapter (val follow:(Int, Boolean) -> Unit) : PreloadingRecyclerAdapter<CircleUser>(R.layout.item_circle_members_follow){

    private val avatarSize = ResUtils.roundDpToPx(35f)

    override fun viewBindData(helper: RecyclerViewHolder?, item: CircleUser?, position: Int) {
        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (item == null) return
        helper!!.setImageVisibleWithPlaceHolderAndSize(R.id.riv_avatar, item.avatar,
                R.drawable.default_other_user_profile, avatarSize, avatarSize)
        bindMember(helper, item)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = data[position]
        if (payloads.isEmpty()){
            // An empty payload list falls back to the full bind path.
            onBindViewHolder(holder, position)
        }
        else{
            // Payload 1 only refreshes the name and follow state
            when(payloads[0]){
                1 -> bindMember(holder, item)
                else -> {}
            }
        }
    }

    private fun bindMember(helper: RecyclerViewHolder, item: CircleUser){
        helper.setText(R.id.tv_user_name, item.username)
        val tvFollow = helper.getView<TextView>(R.id.tv_follow)
        if (item.isHasAttention){
            tvFollow.text = "已关注"
            tvFollow.background = ResUtils.getDrawable(R.drawable.background_circle_member_focused)
            tvFollow.setTextColor(ResUtils.getColor(R.color.color_C1C1C1))
        }
        else{
            tvFollow.text = "+关注"
            tvFollow.background = ResUtils.getDrawable(R.drawable.background_circle_member_unfocused)
            tvFollow.setTextColor(ResUtils.getColor(R.color.color_FE7963))
        }
        // The button is hidden on the current user's own row.
        helper.setVisible(R.id.tv_follow, !item.isCurrentUser)
        // The listener is replaced on every bind, so it always uses the latest item. For example,
        // tapping an already followed member calls follow(userId, false).
        tvFollow.setOnClickListener {
            follow.invoke(item.userId, !item.isHasAttention)
        }
    }

}
