/*
 * Binds a list of recommended users into rows that show an avatar, a grade badge, a name,
 * recommendation text and a follow button, and reports show and click events to AnalysisApi
 * against the enclosing card holder modHolder. onCreateViewHolder captures the parent's context,
 * which the click handlers later use to open the profile or login screen. Tapping follow when
 * already following opens the profile, and tapping it while logged out opens the login screen.
 * Otherwise it calls FollowService.follow through CoroutineCall, and on success marks the item
 * followed and rebinds that row so bindFollowButton draws the followed style. Each bind also
 * writes the row's position and id into modHolder.modParams before reporting the show event.
 */
package app.cards.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.core.UserSession
import app.follow.FollowService
import app.util.ResUtils
import app.view.setVisibleOrGone
import com.bratelor.dls.marble.basesdk.common.CoroutineCall
import com.coorchice.library.SuperTextView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.allFuture.common.myview.CircleImageView
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.UserCardInfo
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import image3.ImageLoader

class RecommendUserAdapter(
    val list: List<UserCardInfo>,
    val lifecycleOwner: LifecycleOwner,
    var modHolder: CardViewHolder
) : RecyclerView.Adapter<RecommendUserAdapter.UserViewHolder>() {
    companion object {
        /**
         * A single FollowService lives in the companion, so every adapter instance shares it.
         */
        private val followService = FollowService()
    }

    /**
     * Set in onCreateViewHolder from the parent view, so it is null until the first view holder is
     * created; the click handlers assert it with !!.
     */
    private var context: Context? = null

    /**
     * Draws one of two fixed styles: followed is gray outline and gray text with no icon, and not
     * followed is main-color outline and text with the add icon at the start. Both styles clear
     * the fill with setSolid(0). Every property is set in both branches, so a recycled button
     * never keeps the other state's look.
     */
    private fun bindFollowButton(followButton: SuperTextView, hasFollow: Boolean) {
        if (hasFollow) {
            followButton.apply {
                setSolid(0)
                setStrokeColor(ResUtils.getColor(com.folioreader.R.color.color_CCCCCC))
                setStrokeWidth(ResUtils.dpToPx(0.5f))
                setTextColor(ResUtils.getColor(com.folioreader.R.color.color_999999))
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                text = ResUtils.getString(R.string.already_follow)
            }
        } else {
            followButton.apply {
                setSolid(0)
                setStrokeColor(ResUtils.getColor(R.color.main_color))
                setStrokeWidth(ResUtils.dpToPx(0.5f))
                setTextColor(ResUtils.getColor(R.color.main_color))
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_add_follow, 0, 0, 0)
                text = ResUtils.getString(R.string.follow)
            }
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        list[position].let { userCardInfo ->
            userCardInfo.avatar?.takeIf { it.isNotBlank() }?.run {
                // A non-blank avatar URL is loaded with the default head as placeholder; a null or
                // blank URL falls through to the branch below.
                ImageLoader
                        .newRequest(context)
                        .setCache(true, true).url(userCardInfo.avatar).into(holder.avatar)
                        .placeholderRes(R.drawable.default_user_head).load()
            } ?: let {
                // For a null or blank avatar, ImageLoader's request on this recycled view is
                // cleared before the default head is set, so an earlier row's image is not left
                // showing.
                ImageLoader
                        .newRequest(holder.context).clear(holder.avatar)
                holder.avatar.setImageResource(R.drawable.default_user_head)
            }
            // The badge shows only for grade 1; any other value, including null, hides it.
            holder.gradeIcon.setVisibleOrGone(userCardInfo.grade == 1)
            holder.name.text = userCardInfo.name
            holder.signature.text = userCardInfo.recommend
            // A null flag counts as not followed. The value is captured here, so the click
            // listener acts on the state at bind time, and a successful follow rebinds the row to
            // pick up the change.
            val hasFollow = userCardInfo.hasFollow ?: false
            bindFollowButton(holder.followButton, hasFollow)
            //关注点击
            holder.followButton.setOnClickListener {
                // When already following, the button works as a profile link and reports a card
                // click instead of a follow event.
                if (hasFollow) {
                    PersonV2Activity.launch(context!!, userCardInfo.id.toString())
                    AnalysisApi.clickHolderItem(lifecycleOwner, modHolder,
                            "allCardClick-many", "itemPosition", position.toString())
                    return@setOnClickListener
                }
                //跳转于登录页
                if (!UserSession.getInstance().hasUserInfo()) {
                    AuthActivity.startAuthTransparent(context!!)
                    // When not logged in, this opens the transparent login screen and reports the
                    // follow attempt with state 0; no follow request is sent.
                    AnalysisApi.clickHolderItem(lifecycleOwner, modHolder, "follow",
                            "state", "0", "followPosition", "1",
                            "orFollow", if (hasFollow) "0" else "1",
                            "followedUserID", userCardInfo.id.toString(),
                            "itemPosition", position.toString())
                } else {
                    // When logged in, the same event is sent with state 1, followed by the follow
                    // request.
                    AnalysisApi.clickHolderItem(lifecycleOwner, modHolder, "follow",
                            "state", "1", "followPosition", "1",
                            "orFollow", if (hasFollow) "0" else "1",
                            "followedUserID", userCardInfo.id.toString(),
                            "itemPosition", position.toString())
                    if (hasFollow) {
                        PersonV2Activity.launch(it.context, userCardInfo.id.toString())
                        return@setOnClickListener
                    }
                    // On success the model is updated before notifyItemChanged so that the rebind
                    // reads hasFollow = true. bindingAdapterPosition is used rather than the
                    // captured position because the row may have moved while the request ran. On
                    // error the exception message is shown, or empty text if it has none.
                    CoroutineCall.async(
                            followService.follow(userCardInfo.id.toString()),
                            onError ={AHToastUtils.showPlainToast(it.message ?: "") },
                            onSuccess = {
                                AHToastUtils.showPlainToast(ResUtils.getString(R.string.follow_success))
                                userCardInfo.hasFollow = true
                                holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
                            }
                    )
                }
            }
            // Tapping elsewhere on the row reports a card click with the position and id, then
            // opens that user's profile.
            holder.itemView.setOnClickListener {
                //跳转于个人主页
                AnalysisApi.clickHolderItem(lifecycleOwner, modHolder, "allCardClick-many",
                        "itemPosition", position.toString(),
                        "ID", userCardInfo.id.toString())
                PersonV2Activity.launch(context!!, userCardInfo.id.toString())
            }
        }
        // modParams belongs to the shared card holder, so each bind overwrites position and ID
        // with this row's values just before the show event is reported.
        modHolder.modParams.put("position", position.toString())
        modHolder.modParams.put("ID", list[position].id)
        AnalysisApi.showHolderItem(lifecycleOwner, modHolder,
                "allCardClick-many")

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        context = parent.context
        return UserViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.history_item_recommend_user_item2, parent, false))
    }

    override fun getItemCount() = list.size

    /**
     * Looks up each child view once per inflated row, and binds reuse these references.
     */
    class UserViewHolder(itemView: View) : CardViewHolder(itemView) {
        val avatar: CircleImageView = itemView.findViewById(R.id.civ_head)
        val gradeIcon: ImageView = itemView.findViewById(R.id.img_grade)
        val name: TextView = itemView.findViewById(R.id.tv_name)
        val signature: TextView = itemView.findViewById(R.id.tv_signature)
        val followButton: SuperTextView = itemView.findViewById(R.id.stv_follow)
    }
}
