/*
 * Shows a dialog built from a UserToast: a rounded background image, a vertical list of
 * recommended circles and a close button. Each row shows the circle's name, its member and post
 * counts, and one button whose look and action depend on isHasJoin. When the circle is not joined,
 * the button sends a click event, calls joinCircle, marks the item joined and rebinds the row.
 * Once the circle is joined, the same button sends a click event, opens CircleMainActivity and
 * dismisses the dialog.
 */
package com.brimemex.dls.marble.moudle.homepage

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserToastDialogBinding
import app.home.UserToast
import app.util.ResUtils
import circle.CirclePresenter
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleMainActivity
import image3.ImageLoader

class UserToastDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    val toast: UserToast
) : AlertDialog(context, R.style.MyAlertDialog) {

    /**
     * One presenter per dialog, shared by every row's join request.
     */
    val circleRepository = CirclePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bind = UserToastDialogBinding.inflate(
            LayoutInflater.from(context)
        )
        setContentView(bind.root)

        ImageLoader.newRequest(context)
            .url(toast.backgroundImage)
            .roundCorners()
            .into(bind.imgTop)
            .load()
        bind.recycler.layoutManager = LinearLayoutManager(context)
        bind.recycler.adapter = object :
            PreloadingRecyclerAdapter<UserToast.RecommendCircle>(
                R.layout.item_user_toast_dialog_circle, toast.recommendCircles
            ) {
            override fun viewBindData(
                holder: RecyclerViewHolder,
                t: UserToast.RecommendCircle,
                position: Int
            ) {
                holder.setText(R.id.tv_circle_title, t.name)
                val iv = holder.getView(R.id.iv_avatar) as ImageView
                // For memberCount 12 and contentCount 30, this shows "12名成员|30条帖子".
                holder.setText(
                    R.id.tv_circle_members,
                    "${t.memberCount}名成员|${t.contentCount}条帖子"
                )
                ImageLoader.newRequest(holder.context)
                    .url(t.topImage)
                    .placeholderRes(R.drawable.placeholder_find_circle_avatar)
                    .into(iv)
                    .load()

                // These local functions are recreated on each bind, so they capture this row's
                // item, position and holder rather than those of an earlier bind of a recycled
                // holder.
                fun onJoinClick(view: View) {
                    // The position is reported one-based, so the first row sends "1"; type "1"
                    // marks a join click and "2" an open click.
                    AnalysisApi.clickModItem(
                        lifecycleOwner,
                        "dialog_incircle",
                        "dialog_incircleButton",
                        "id",
                        t.id.toString(),
                        "type", "1",
                        "position", (position + 1).toString()
                    )
                    circleRepository.joinCircle(t.id.toString(), 1)
                        .subscribe {
                            // This changes the item inside toast.recommendCircles itself, so any
                            // later rebind of this row also shows the joined state.
                            t.isHasJoin = true
                            // This uses the holder's current bindingAdapterPosition rather than
                            // the captured position; the rebind runs viewBindData again, which
                            // takes the joined branch and swaps the button's text, colours and
                            // listener.
                            holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                        }
                }

                fun onOpenCircleClick(view: View) {
                    AnalysisApi.clickModItem(
                        lifecycleOwner,
                        "dialog_incircle",
                        "dialog_incircleButton",
                        "id",
                        t.id.toString(),
                        "type", "2",
                        "position", (position + 1).toString()
                    )
                    CircleMainActivity.start(context, t.id.toString())
                    dismiss()
                }

                val tv = holder.getView(R.id.tv_join) as SuperTextView
                // The text, colours and click listener are set in both branches, so a recycled
                // holder never keeps the other state's look or action.
                if (!t.isHasJoin) {
                    tv.setTextColor(
                        ResUtils.getColor(R.color.main_color)
                    )
                    tv.text = ResUtils.getString(R.string.plus_join)
                    tv.setSolid(0x1FF75252)
                    holder.setOnClickListener(R.id.tv_join) {
                        onJoinClick(it)
                    }
                } else {
                    tv.setTextColor(
                        ResUtils.getColor(R.color.text_color_important)
                    )
                    tv.text = ResUtils.getString(R.string.go_look)
                    // 0xFFF5F6F7 is larger than Int.MAX_VALUE, so Kotlin types it as Long and
                    // toInt() is needed; 0x1FF75252 above fits in an Int as written.
                    tv.setSolid(0xFFF5F6F7.toInt())
                    holder.setOnClickListener(R.id.tv_join) {
                        onOpenCircleClick(it)
                    }
                }
            }
        }

        // Closing sends no analytics event, unlike the row buttons.
        bind.imgClose.setOnClickListener {
            dismiss()
        }
    }

}
