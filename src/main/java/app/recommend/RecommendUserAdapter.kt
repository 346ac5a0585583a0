/*
 * Binds each RecommendUserBean to a row with an avatar, grade badge, name, reason and follow
 * button, and routes taps. A tap on the row opens the user's profile. A tap on the button opens
 * the profile if the user is already followed. Otherwise it sends a signed-out user to the auth
 * screen, or calls the shared FollowService and, in its async block, marks the bean followed and
 * rebinds the row. Every tap is reported through AnalysisApi under modHolder with the position
 * from bind time.
 */
package app.recommend

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.follow.FollowService
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.basesdk.common.async
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserBean
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader
import image3.*
import app.util.ResUtils

class RecommendUserAdapter(
    val list: List<RecommendUserBean>,
    val lifecycleOwner: LifecycleOwner,
    val modHolder: AnalysisModInfo
) : RecyclerView.Adapter<RecommendUserAdapter.RecommendUserViewHolder>() {
    /**
     * This is filled in onCreateViewHolder; the !! uses in click listeners depend on binding only
     * happening after a holder exists.
     */
    private var context: Context? = null

    companion object {
        /**
         * It is held in the companion, so one FollowService serves every adapter instance.
         */
        private val userRepository = FollowService()
    }

    /**
     * Followed gives a transparent fill, a 0.5dp grey outline and grey text. Not followed gives a
     * main-color fill, no outline and white text. Both branches set every property, so a recycled
     * button never keeps the other state's look.
     */
    private fun bindFollowButton(followButton: SuperTextView, followed: Boolean) {
        if (followed) {
            with(followButton) {
                setSolid(0)
                setStrokeColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
                setStrokeWidth(ResUtils.dpToPx(0.5f))
                setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
                setText(ResUtils.getString(R.string.already_follow))
            }
        } else {
            with(followButton) {
                setSolid(ResUtils.getColor(R.color.main_color))
                setStrokeColor(0)
                setStrokeWidth(0.0f)
                setTextColor(Color.WHITE)
                setText(ResUtils.getString(R.string.follow))
            }
        }
    }

    override fun onBindViewHolder(holder: RecommendUserViewHolder, position: Int) {
        val user = list[position]
        if (!user.image.isNullOrBlank()) {
            ImageLoader.newRequest(context)
                .setCache(true, true)
                .load(user.image)
                .into(holder.avatar)
                .placeholder(R.drawable.default_user_head)
                .start()
        } else {
            // Clearing the view drops any request left from the user this recycled holder showed
            // before, so an old image cannot land on a user without one.
            ImageLoader.newRequest(context).clear(holder.avatar)
            holder.avatar.setImageResource(R.drawable.default_user_head)
        }
        // Only grade 1 shows the badge; any other value hides it with GONE.
        holder.gradeIcon.setVisibleOrGone(user.grade == 1)
        holder.nameView.setText(user.userName)
        holder.signatureView.setText(user.recommendReason)

        // 初始化 followButton 的 UI
        bindFollowButton(holder.followButton, user.hasFollow())


        // position参数就是当前位置
        holder.followButton.setOnClickListener {
            // For an already-followed user the tap opens the profile and is logged as a plain card
            // click.
            if (user.hasFollow()) {
                PersonV2Activity.actionStart(context!!, user.userId)
                AnalysisApi.clickHolderItem(
                    lifecycleOwner,
                    modHolder,
                    "allCardClick-many",
                    "itemPosition",
                    position.toString(),
                )
                return@setOnClickListener
            }
            // When signed out, the tap shows the auth screen and logs the attempt with state 0;
            // nothing is followed.
            if (!UserSession.getInstance().hasUserInfo()) {
                AuthActivity.startAuthTransparent(context!!)
                AnalysisApi.clickHolderItem(
                    lifecycleOwner,
                    modHolder,
                    "follow",
                    "state",
                    "0",
                    "followPosition",
                    "1",
                    "orFollow",
                    if (user.hasFollow()) "0" else "1",
                    "followedUserID",
                    user.userId,
                    "itemPosition",
                    position.toString(),
                )
                return@setOnClickListener
            }
            // When signed in, the tap is logged with state 1 before the follow request goes out.
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                modHolder,
                "follow",
                "state",
                "1",
                "followPosition",
                "1",
                "orFollow",
                if (user.hasFollow()) "0" else "1",
                "followedUserID",
                user.userId,
                "itemPosition",
                position.toString(),
            )
            if (user.hasFollow()) {
                PersonV2Activity.actionStart(it.context, user.userId)
            } else {
                // The block sets the flag on the shared bean and notifies the row at its current
                // bindingAdapterPosition. onBindViewHolder then reruns and bindFollowButton shows
                // the followed look. The flag lives on the bean, so it survives scrolling away and
                // back.
                userRepository.follow(user.userId).async {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
                    user.setHasFollow(true)
                    holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }

        }
        // The row click logs a card click with the user ID, then opens the profile.
        holder.itemView.setOnClickListener {
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                modHolder,
                "allCardClick-many",
                "itemPosition",
                position.toString(), "ID", user.userId
            )

            PersonV2Activity.actionStart(context!!, user.userId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserViewHolder {
        context = parent.context

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item_recommend_user_item, parent, false)
        return RecommendUserViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    class RecommendUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: CircleImageView = itemView.findViewById(R.id.civ_head)
        val gradeIcon: ImageView = itemView.findViewById(R.id.img_grade)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)
        val followButton: SuperTextView = itemView.findViewById(R.id.stv_follow)
        val signatureView: TextView = itemView.findViewById(R.id.tv_signature)
    }
}
