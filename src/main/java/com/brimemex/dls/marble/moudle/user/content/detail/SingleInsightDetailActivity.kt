/*
 * Shows the detail screen for one insight. onBindingCreated reads the insight id and the audit
 * flag from the launch intent, asks the view model for the detail, and then starts observing. When
 * a detail arrives, bindResponse stores it in the view model and fills the header. It fills the
 * bottom card for the linked resource only when that resource has an author. The top-bar button
 * reads the stored detail to build a share panel, and for the insight's author it adds an option
 * that, once confirmed, deletes or unlinks the insight; the delete event then notifies the shared
 * callbacks and closes the screen.
 */
package com.brimemex.dls.marble.moudle.user.content.detail

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.SingleInsightDetailBinding
import app.core.UserSession
import shareitem.ActionItem
import app.share2.ShareDialogBuilder
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.UserPortraitView
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.common.im.extensions.loadImage
import com.brimemex.dls.marble.common.im.lifecycle.EventObserver
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightCategory
import com.brimemex.dls.marble.moudle.ugc.article.usecase.ArticleDialogUseCase
import com.brimemex.dls.marble.moudle.user.content.adapter.AuditStatusText
import com.brimemex.dls.marble.moudle.user.content.bean.ResponseContentInsight
import com.brimemex.dls.marble.moudle.user.content.bean.SingleDetailInsightResponse
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import share.SharePanel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingleInsightDetailActivity: BaseVMActivity<SingleInsightDetailBinding, SingleInsightDetailViewModel>() {

    companion object {

        const val insightIdExtraKey = "KEY_INSIGHT_ID"

        const val auditExtraKey = "KEY_AUDIT"

        /**
         * A null audit is stored as a null extra, so onBindingCreated reads it as false, the
         * default it passes to getBooleanExtra.
         */
        fun start(context: Context, insightId: Long, audit: Boolean? = false) {
            val intent = Intent(context, SingleInsightDetailActivity::class.java)
            intent.putExtra(insightIdExtraKey, insightId)
            intent.putExtra(auditExtraKey, audit)
            context.startActivity(intent)
        }

    }

    /**
     * Set from the intent in onBindingCreated before any request. The same value goes to
     * requestSingleDetail and to deleteInsight, so loading and deleting use one mode.
     */
    private var auditMode = false

    /**
     * Called only from onBindingCreated after the request starts, and not at all when the id extra
     * is missing. In that case no result is ever observed.
     */
    private fun observe() {
        viewModel.getSingleDetail().observe(this) {
            // A failed cast or any exception while binding shows a load-failure toast, and a
            // payload of another type leaves the screen unbound.
            runCatching { bindResponse(it as SingleDetailInsightResponse) }
                .onFailure { AHToastUtils.showPlainToast("加载失败") }
        }
        viewModel.getDeleteResult().observe(this) {
            it!!
            // The data string picks the toast: exactly "DELETE" gives one text, any other non-null
            // string gives the other, and null data falls back to the result's own message.
            val promptString = runCatching { it.data }.getOrNull() as String?
            if (promptString != null) {
                if (promptString == "DELETE") {
                    AHToastUtils.showPlainToast("删除成功")
                } else {
                    AHToastUtils.showPlainToast("取消成功")
                }
            } else {
                AHToastUtils.showPlainToast(it.message)
            }
        }

        // The event is handled once per emission. The deleted id is passed to the callbacks
        // registered in CommonCallbackManager for the ResponseContentInsight and Long pair before
        // the screen finishes, so the execute call must stay ahead of finish.
        viewModel.getDeleteEvent().observe(this, EventObserver { insightId ->
            CommonCallbackManager.execute<ResponseContentInsight, Long>(insightId)
            finish()
        })
    }

    /**
     * A share-panel item that confirms and then deletes or unlinks the insight. It keeps the
     * activity to reach its view model, lifecycleScope and auditMode, and the response to choose
     * texts and the id.
     */
    class BubbleOptionAction(
        val iconResId: Int,
        private val label: String,
        val response: SingleDetailInsightResponse,
        val activity: SingleInsightDetailActivity
    ) :
        ActionItem() {
        override fun getIconRes(): Int = iconResId
        override fun getContent(): String = label
        override fun getActionType(): Int = 1

        override fun bindPreview(imageView: ImageView?, textView: TextView?, panel: SharePanel?) {
        }

        override fun onClickForBubble(view: View?, panel: SharePanel?) {
            val dialogUseCase = ArticleDialogUseCase()

            // Only canDel == true selects the delete texts; false and null both select the cancel
            // texts. The same test is repeated for actionText below.
            val tips = if (response.canDel == true) {
                activity.getString(R.string.content_single_insight_delete_hint)
            } else {
                activity.getString(R.string.content_single_insight_cancel_hint)
            }

            // The category's string form is matched against each InsightCategory value. A category
            // that matches none yields an empty label, so the hint is formatted with an empty
            // word.
            val type = when (response.category.toString()) {
                InsightCategory.INSPIRATION.category -> "启迪"
                InsightCategory.NATURE.category -> "本质"
                InsightCategory.RULE.category -> "规律"
                InsightCategory.MEMORY.category -> "记忆法"
                else -> ""
            }
            // The hint resource acts as the format pattern, and type is its only argument.
            val content = String.format(tips, type)

            val actionText = if (response.canDel == true) {
                activity.getString(R.string.single_insight_detail_option_delete)
            } else {
                ResUtils.getString(R.string.confirm)
            }

            // The bubble is dismissed before suspending on the dialog. deleteInsight runs only
            // when the dialog returns true. Because the coroutine runs in lifecycleScope, it is
            // cancelled if the activity is destroyed while the dialog is open.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                panel?.dismissBubble()
                val confirm = dialogUseCase.confirmCustom(
                    context = activity,
                    message = content,
                    confirmText = actionText
                )

                if (confirm) {
                    activity.viewModel.deleteInsight(response.id, activity.auditMode)
                }
            }
        }

    }

    override fun onTopbarRightClick() {
        // Until bindResponse has stored a detail, the click does nothing.
        val response = viewModel.getDetail() ?: return
        // Compares the audit status string with AUDIT_ING's status in string form. While an
        // insight is under audit, the panel offers sharing only, with no delete or unlink option.
        val isAuditIng = (response.auditStatus == AuditStatusText.AUDIT_ING.status.toString())

        if (isAuditIng) {
            ShareDialogBuilder
                .forActivity(this)
                .addContentWithTitle(
                    ContentType.INSIGHT,
                    response.id?.toString(),
                    response.content
                ).showAt(topbar.img_right)
            return
        }

        val actionTitle = if (response.canDel == true) {
            getString(R.string.single_insight_detail_option_delete)
        } else {
            getString(R.string.single_insight_detail_option_cancel_relation)
        }
        val iconResId = if (response.canDel == true) {
            R.drawable.ic_option_delete
        } else {
            R.drawable.ic_cancel_relation
        }
        val builder = ShareDialogBuilder
            .forActivity(this)
            .addContentWithTitle(ContentType.INSIGHT, response.id?.toString(), response.content)
        // The option is added only for a logged-in user whose userId equals the author id in
        // string form. Other viewers get the plain share panel.
        if (UserSession.instance.hasUserInfo() && UserSession.instance.userInfo?.userId == response.authorId.toString()) {
            builder.addItem(BubbleOptionAction(iconResId, actionTitle, response, this))
        }
        builder.showAt(topbar.img_right)
    }

    override fun createViewModel(): SingleInsightDetailViewModel = SingleInsightDetailViewModel()

    override fun onBindingCreated(binding: SingleInsightDetailBinding) {
        // -1 marks a missing id. In that case the method returns before requesting or observing,
        // and the screen stays unbound.
        val insightId = intent.getLongExtra(insightIdExtraKey, -1L)

        // Read before the id check, so auditMode is set even when the method returns early.
        auditMode = intent.getBooleanExtra(auditExtraKey, false)
        if (insightId == -1L) {
            return
        }

        viewModel.requestSingleDetail(insightId, auditMode)

        observe()
    }

    fun bindResponse(response: SingleDetailInsightResponse) {
        // Stored first, so onTopbarRightClick can use the detail even if a later binding step
        // throws and the observer shows its failure toast.
        viewModel.setDetail(response)
        with(bind) {
            // header area
            ivInsight.isVisible = (!response.contentImage.isNullOrEmpty())
            // scheme-less image URLs are loaded over https
            val bigPicImgUrl = response.contentImage?.let {
                // An empty string stays empty and hides ivInsight. Any value that already starts
                // with http, including https, is kept unchanged.
                if (it.isNotEmpty() && !it.startsWith("http")) ("https:$it") else it
            }
            ivInsight.loadBigPic(bigPicImgUrl)

            tvInsight.text = response.content


            // Only a grade of exactly 1 sets the third argument to true.
            upAvatar.loadAvatars(response.avatar, null, response.grade == 1)
            tvUserName.text = response.author
            tvTime.text = response.createTime
            listOf(
                upAvatar, tvUserName, tvTime
            ).filterNotNull().forEach {
                // Clicks are throttled. When authorId is null, a click does nothing.
                it.setOnClickListener(ThrottleClickListener {
                    response.authorId?.let {
                        PersonV2Activity.launch(this@SingleInsightDetailActivity, it.toInt().toString())
                    }
                })
            }

            // bottom area
            if (response.resourceAuthorId != null) {
                // The top image decides which group is shown: the one with the picture when present, the other when it is
                // null.
                groupBottomWithPic.isVisible = (response.topImage != null)
                groupBottomWithoutPic.isVisible = (response.topImage == null)

                // Each text is set on both groups' views, because either group may be the visible
                // one; the avatars below follow the same rule.
                tvTargetTitle.text = response.resourceTitle
                tvTargetTitle1.text = response.resourceTitle

                tvUsernameTarget.text = response.resourceAuthor
                tvUsernameTarget1.text = response.resourceAuthor

                civHeadTarget.loadImage(
                    response.resourceAvatar?.let {
                        if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
                    },
                    R.drawable.image_loading_small,
                    R.drawable.image_loading_small,
                    16f
                )
                // Same URL rule as civHeadTarget: a value with no http prefix gets "https:" added,
                // and an empty one is left as it is.
                civHeadTarget1.loadImage(
                    response.resourceAvatar?.let {
                        if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
                    },
                    R.drawable.image_loading_small,
                    R.drawable.image_loading_small,
                    16f
                )

                listOf(
                    civHeadTarget, civHeadTarget1, tvUsernameTarget, tvUsernameTarget1
                ).filterNotNull().forEach {
                    it.setOnClickListener(ThrottleClickListener {
                        response.resourceAuthorId?.let {
                            PersonV2Activity.launch(
                                this@SingleInsightDetailActivity, "$it"
                            )
                        }
                    })
                }
                // Titles and the cover all open response.url through SchemeHandler with the same
                // fixed arguments.
                listOf(
                    tvTargetTitle, tvTargetTitle1, rivTargetCover
                ).filterNotNull().forEach {
                    it.setOnClickListener(ThrottleClickListener {
                        SchemeHandler.getInstance().handleLink(response.url, true, 22)
                    })
                }

                // topImage is null exactly when the group without a picture is shown, so
                // loadBigPic then receives null.
                val cardImgUrl = response.topImage?.let {
                    if (it.isNotEmpty() && !it.startsWith("http")) "https:$it" else it
                }
                rivTargetCover.loadBigPic(cardImgUrl)
            } else {
                // Without a resource author, both bottom groups are hidden.
                bind.groupBottomWithPic.isGone = true
                // Setting isGone on the two group views hides both bottom groups, and with them
                // the views they contain.
                bind.groupBottomWithoutPic.isGone = true
            }
        }
    }

    /**
     * The top bar this screen uses; its right image, topbar.img_right, anchors the share panel in
     * onTopbarRightClick.
     */
    override fun getTopbarID(): Int = R.id.bar_single_insight

}
