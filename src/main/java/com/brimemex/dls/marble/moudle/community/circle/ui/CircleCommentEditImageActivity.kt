/*
 * Hosts the comment editor fragment for an image comment passed in by start. initDatas reads the
 * CircleImageCommentBean from the intent, and initViews then opens the editor with its text and
 * picture list. The editor slides in from the bottom and sits on the back stack.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean
import com.brimemex.dls.marble.moudle.community.circle.fragment.CircleCommentEditFragment
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo

@StabilityInferred(parameters = 0)
class CircleCommentEditImageActivity : BaseActivity() {

    lateinit var bean: CircleImageCommentBean

    override fun getContentViewID(): Int =
        R.layout.circle_comment_edit_image_activity

    override fun getTopbarID(): Int = 0

    override fun initDatas(bundle: Bundle?) {
        // The key must match the one start() uses; the cast throws if the extra is missing.
        bean = intent.getSerializableExtra(CircleImageCommentBean::class.java.simpleName) as CircleImageCommentBean
    }

    override fun initViews(bundle: Bundle?) {
        // After recreation the fragment manager restores the editor itself, so adding it again
        // would stack a duplicate.
        if (bundle != null) return
        val fragment = CircleCommentEditFragment.newInstance2(
            bean.commentText,
            bean.picList as ArrayList<PhotoInfo>
        )
        supportFragmentManager.beginTransaction().apply {
            // Sets the enter and pop-exit animations, so the editor slides up on open and down
            // when popped.
            setCustomAnimations(R.anim.bottom_in,0,0, R.anim.bottom_out)
            add(R.id.container, fragment)
            addToBackStack(null)
            commit()
        }
    }

    companion object {
        fun start(activityStarter: ActivityContext, bean: CircleImageCommentBean) {
            val intent =
                Intent(activityStarter.context, CircleCommentEditImageActivity::class.java)
                    .putExtra(CircleImageCommentBean::class.java.simpleName, bean)
            activityStarter.startActivity(intent)
        }
    }
}
