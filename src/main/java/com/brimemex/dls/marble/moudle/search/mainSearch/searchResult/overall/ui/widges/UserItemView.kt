/*
 * Fills a user search result with name, signature, an optional grade badge and an avatar image.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ItemSearchResultUserBinding
import app.search.user.SearchUserItem
import com.brimemex.dls.marble.R
import image3.ImageLoader

class UserItemView : FrameLayout {
    val bind = ItemSearchResultUserBinding.inflate(LayoutInflater.from(context), this, true);

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)

    fun setUser(user: SearchUserItem) {
        bind.userName.text = user.userName;
        bind.userSignature.text = user.signature;
        // The badge appears only for a grade of exactly 1; any other value hides it.
        bind.userGrade.visibility = if (user.grade == 1) VISIBLE else GONE
        // Shows the gray default user icon until the avatar URL loads into the avatar view.
        ImageLoader.newRequest(context)
            .placeholderRes(R.drawable.icon_user_default_gray)
            .url(user.avatar)
            .setCache(true, true)
            .into(bind.userAvatar)
            .load()
    }
}
