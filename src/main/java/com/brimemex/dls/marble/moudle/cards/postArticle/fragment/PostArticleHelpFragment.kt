/*
 * Hosts the feed's post menus and comment flow from a fragment with no layout of its own. It shows
 * bottom popups of feedback or circle-management actions, opens the comment dialog, starts image
 * picking for comments, and asks for confirmation before blocking. Comment text, from the dialog
 * or from the activity-scoped view model's commentText, is stored in pendingComment before the
 * image permission request. onActivityResult then pairs that text with the picked photos and opens
 * the image-comment editor. Circle actions run CommunityBlockPresenter calls asynchronously and
 * update the PostArticleBean in place on success. The block confirmations stop appearing once
 * their check box has been ticked, a choice kept through PrefsUtils.
 */
package com.brimemex.dls.marble.moudle.cards.postArticle.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import app.core.UserSession
import app.datetime.DateUtils
import app.popup2.PopupWindowHelper
import app.util.PrefsUtils
import app.util.ResUtils
import app.view.inflateView
import com.alibaba.fastjson.JSON
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.basesdk.common.CoroutineCall.Companion.async
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.dialog.ConfirmCheckDialog
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.community.bean.ReportPayload
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleImageCommentBean
import com.brimemex.dls.marble.moudle.community.circle.ui.CircleCommentEditImageActivity
import com.brimemex.dls.marble.moudle.feedback.AllFeedBackActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo
import com.brimemex.dls.marble.moudle.report.ContentType
import comment.dialog.CommentDialogController
import comment.dialog.CommentListenerHelper
import community.post.CommunityBlockPresenter
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class PostArticleHelpFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this fragment shares comment state with every other
     * component that uses the activity's CommentViewModel.
     */
    val viewModel by activityViewModels<CommentViewModel>()
    /**
     * Source of the asynchronous calls for pinning, labelling, recommending and blocking, each run
     * through async with a toast on exception.
     */
    val repository = CommunityBlockPresenter()
    /**
     * Assigned only in showCommentDialog; onActivityResult checks isInitialized before touching
     * it, because images can also be requested through the commentText observer without a dialog
     * ever being created.
     */
    lateinit var commentDialogHelper: CommentDialogController
    /**
     * The result code the picker is started with and the only one onActivityResult accepts; the
     * requestImagePermission parameter of the same name hides it inside that method.
     */
    private val requestCode = 1
    /**
     * Holds the comment text between the image request and the picker result, so that the text can
     * be sent together with the chosen photos.
     */
    var pendingComment = ""

    /**
     * Returns true; commentPostWithImageEvent is the subscriber on this fragment that receives
     * CircleImageCommentBean events.
     */
    override fun useEventBus(): Boolean = true

    override fun loadData(savedInstanceState: Bundle?) {

    }

    /**
     * Returns 0 as the layout id, and loadData and initViews are empty, so all of the work happens
     * in the popup, dialog and result methods.
     */
    override fun getLayoutId() = 0

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment as lifecycle owner. LiveData
        // delivers the current value to an observer when it becomes active, so a text already
        // present in commentText also starts the image request.
        viewModel.commentText.observe(this, ::onCommentInput)
    }

    /**
     * Shared entry point for the observer and for the dialog's image button. It saves the text
     * first so that onActivityResult can attach it to the photos.
     */
    fun onCommentInput(comment: CharSequence) {
        pendingComment = comment.toString()
        // The 9 is passed through to pickMultipleImages as its first argument. It is not the
        // result code that onActivityResult matches.
        requestImagePermission(9)
    }

    /**
     * Branches on the permission result: null asks again by calling itself, an empty list counts
     * as granted and opens the multi-image picker, and a first entry marked never-ask sends the
     * user to settings. Any other denial does nothing.
     */
    private fun requestImagePermission(requestCode: Int) {
        (requireActivity() as BaseActivity).requestPermission({ result ->
            if (result == null) {
                // Calls itself with the same argument, so each null result starts another
                // permission request.
                requestImagePermission(requestCode)
            } else if (result.isEmpty()) {
                // The parameter goes first and the field value 1 goes second. onActivityResult
                // compares the incoming request code against that field value.
                PickImageHelper.pickMultipleImages(this@PostArticleHelpFragment, requestCode, this.requestCode)
            } else if (result[0].isNeverAsk) {
                (requireActivity() as BaseActivity).startToSettings()
            }

        }, getReadImagesPermission())

    }

    /**
     * Builds the action popup for a PostArticleBean. feedType picks the menu: 1 and 2 are
     * circle-management menus whose first two rows switch text to "cancel" forms for the current
     * state, and 0 or any other value uses the plain feedback list. removeThis is called once a
     * post has been blocked or feedback has been sent, so the caller can drop the card.
     */
    @SuppressLint("InflateParams")
    fun showPostActionPopup(
        bean: PostArticleBean,
        owner: LifecycleOwner,
        cardHolder: CardViewHolder?,
        removeThis: () -> Unit
    ) {
        val popView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.popupwindow_circle_feedbook, null
        )
        // Weak references keep the popup's click listeners from holding the owner and the card
        // holder alive; if the owner has been collected, the analytics call on click is skipped.
        val weakOwner = WeakReference(owner)
        val weakHolder = WeakReference(cardHolder)
        val feedBackPop = PopupWindowHelper.Builder(
            requireActivity(),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).setContentView(popView).setSimpleMode(true).setDismissListener {
        }.setAnimationStyle(R.style.sharePopupwindow).build()
        val bookList = popView.findViewById<RecyclerView>(R.id.rv_list)
        bookList.layoutManager = LinearLayoutManager(requireActivity())
        // Any feedType outside 0 to 2 falls back to the same feedback list as 0.
        val res = when (bean.feedType) {
            0 -> R.array.feedBooks
            1 -> R.array.manageCircle
            2 -> R.array.manageCircleLabeled
            else -> R.array.feedBooks
        }
        // getStringArray returns a new array, so overwriting entries below changes only this
        // popup's labels and not the resource.
        val feedBooks = resources.getStringArray(res)
        // A pinned circle post, circleTop == 1, shows "cancel top" in row 0. The click handler
        // reads circleTop again to choose between savePostTop and removePostTop.
        if ((bean.feedType == 1 || bean.feedType == 2) && bean.circleTop == 1) {
            feedBooks[0] = ResUtils.getString(R.string.circle_cancel_top)
        }
        // Row 1 means the quality label for feedType 1, where a non-blank qualityLabel counts as
        // labelled, and the recommendation for feedType 2, where circleRecommend == 1 counts as
        // recommended.
        if (bean.feedType == 1) {
            if (!bean.qualityLabel.isNullOrBlank()) {
                feedBooks[1] = ResUtils.getString(R.string.circle_cancel_label)
            }
        } else if (bean.feedType == 2) {
            if (bean.circleRecommend == 1) {
                feedBooks[1] = ResUtils.getString(R.string.circle_cancel_recommend)
            }
        }

        val adapter = object : BaseRecyclerAdapter<String>() {

            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int) =
                RecyclerViewHolder(
                    parent.inflateView(R.layout.item_text_layout, false),
                    requireActivity()
                )

            // Row count comes from the chosen string array, so every position below is an index
            // into that resource.
            override fun getItemCount() = feedBooks.size

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                holder.setText(R.id.tv_text, feedBooks[position])
                // The divider is hidden only on the last row.
                holder.setVisible(R.id.view_line, position < feedBooks.lastIndex)
                // Each click logs analytics first, then runs the action for this row, and then
                // calls enableDismissible. The cancel text view calls the same method.
                holder.setOnClickListener {
                    val lifecycleOwner = weakOwner.get()
                    val cardViewHolder = weakHolder.get()
                    if (lifecycleOwner != null) {
                        if (cardViewHolder != null) {
                            // Logged against the card holder when it still exists; otherwise it is
                            // logged as a module click with an empty module name.
                            AnalysisApi.clickHolderItem(
                                lifecycleOwner,
                                cardViewHolder,
                                "feedbackType", "feedbackType", feedBooks[position]
                            )
                        } else {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                "",
                                "feedbackType", "feedbackType", feedBooks[position]
                            )
                        }
                    }
                    // Circle menus map positions to actions; the comment in the code below names
                    // them.
                    if (bean.feedType == 1 || bean.feedType == 2) {
                        // Circle posts: 0 toggles top, 1 toggles label or recommend, 2 blocks the post, 3 blocks the author
                        when (position) {
                            0 -> {
                                val call =
                                    if (bean.circleTop == 0) repository.savePostTop(bean.id)
                                    else repository.removePostTop(bean.id)
                                // The success block reads circleTop again when the call completes.
                                // A post at 0 becomes 1 with the "set top" toast; any other value
                                // becomes 0, and the "cancel top" toast appears only if the value
                                // was 1.
                                async(call.setOnException {
                                    AHToastUtils.showPlainToast(it.message)
                                }) {
                                    if (bean.circleTop == 0) {
                                        bean.circleTop = 1
                                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.set_top_success))
                                    } else {
                                        if (bean.circleTop == 1) {
                                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_top_success))
                                        }
                                        bean.circleTop = 0
                                    }
                                }
                            }
                            1 -> {
                                if (bean.feedType == 1) {
                                    val call =
                                        if (bean.qualityLabel.isNullOrBlank()) repository.savePostBoutique(bean.id)
                                        else repository.removePostBoutique(bean.id)
                                    // On success a blank label is replaced by the value the call
                                    // returns, or by the default quality-label string when that
                                    // value is null. A non-blank label is cleared to null.
                                    async(call.setOnException {
                                        AHToastUtils.showPlainToast(it.message)
                                    }) {
                                        if (bean.qualityLabel.isNullOrBlank()) {
                                            bean.qualityLabel = it ?: ResUtils.getString(R.string.circleQualityLabel)
                                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.set_label_success))
                                        } else {
                                            bean.qualityLabel = null
                                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_label_success))
                                        }
                                        // Rebinds the card at its current adapter position so that
                                        // the changed label shows without reloading the list.
                                        if (cardHolder != null) {
                                            cardHolder.bindingAdapter?.notifyItemChanged(cardHolder.bindingAdapterPosition)
                                        }
                                    }
                                } else {
                                    val call =
                                        if (bean.circleRecommend == 0) repository.recommendPost(bean.id)
                                        else repository.removeRecommendPost(bean.id)
                                    // Same toggle as circleTop: 0 becomes 1 with the "recommended"
                                    // toast, and any other value becomes 0, with the "cancel"
                                    // toast only when it was 1.
                                    async(call.setOnException {
                                        AHToastUtils.showPlainToast(it.message)
                                    }) {
                                        if (bean.circleRecommend == 0) {
                                            bean.circleRecommend = 1
                                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.recommend_success))
                                        } else {
                                            if (bean.circleRecommend == 1) {
                                                AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancle_recommend_success))
                                            }
                                            bean.circleRecommend = 0
                                        }
                                    }
                                }
                            }
                            2 -> {
                                // Positions 2 and 3 hand over to the confirmation flows, which
                                // call removeThis only after the server call succeeds.
                                blockPost(holder.context, bean.id, removeThis)
                            }
                            3 -> {
                                blockUser(holder.context, bean.circleId, bean.authorId, removeThis)
                            }
                        }
                    } else {
                        // In the plain feedback menu, row 1 opens the report screen. Every other
                        // row sends that row index as feedback and removes the card at once,
                        // without waiting for a server reply.
                        when (position) {
                            1 -> {
                                // Reporting requires user info; without it the transparent login
                                // screen opens instead.
                                if (UserSession.getInstance().hasUserInfo()) {
                                    val reportPayload = ReportPayload()
                                    reportPayload.title = bean.title
                                    reportPayload.img = bean.authorAvatar
                                    reportPayload.author = bean.authorName
                                    // The report payload is serialized to JSON with fastjson, and
                                    // the creation time is given as month and day only.
                                    reportPayload.time =
                                        DateUtils.formatMonthDay(bean.createTimestamp)
                                    AllFeedBackActivity.actionStart(
                                        requireContext(),
                                        ContentType.COMMUNITY_DETAIL.type,
                                        bean.id,
                                        JSON.toJSONString(reportPayload)
                                    )
                                } else {
                                    AuthActivity.startAuthTransparent(requireActivity())
                                }
                            }
                            else -> {
                                viewModel.feedBook(
                                    bean.id,
                                    bean.type,
                                    position
                                )
                                // Called right after viewModel.feedBook is started, so the card
                                // disappears even if that request later fails.
                                removeThis()
                            }
                        }
                    }
                    feedBackPop.enableDismissible()
                }
            }
        }
        bookList.adapter = adapter
        popView.findViewById<TextView>(R.id.tv_pop_cancel).setOnClickListener {
            feedBackPop.enableDismissible()
        }
        // Anchored to the bottom of the activity's decor view with zero offsets.
        feedBackPop.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
        AnalysisApi.showPanel(owner, "feedbackPanel_show", "ID", bean.id)
    }

    /**
     * Card-feed version of the feedback popup. It always uses the plain feedBooks list and takes
     * ids and the feedback type from cardBean, but display fields from the PostArticleCardInfo.
     * Only feedType 0 triggers an action; any other feedType only logs the click and calls
     * enableDismissible.
     */
    @SuppressLint("InflateParams")
    fun showCardFeedbackPopup(
        cardBean: CardBean, bean: PostArticleCardInfo, owner: LifecycleOwner,
        holder: CardViewHolder?,
        removeThis: () -> Unit
    ) {
        val popView = LayoutInflater.from(requireActivity()).inflate(
            R.layout.popupwindow_circle_feedbook, null
        )
        val weakOwner = WeakReference(owner)
        val weakHolder = WeakReference(holder)
        val feedBackPop = PopupWindowHelper.Builder(
            requireActivity(),
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).setContentView(popView).setSimpleMode(true).setDismissListener {
        }.setAnimationStyle(R.style.sharePopupwindow).build()
        val bookList = popView.findViewById<RecyclerView>(R.id.rv_list)
        bookList.layoutManager = LinearLayoutManager(requireActivity())
        // Unlike showPostActionPopup, no rows are renamed here, because circle menus are never
        // shown.
        val feedBooks = resources.getStringArray(R.array.feedBooks)
        val adapter = object : BaseRecyclerAdapter<String>() {

            override fun createViewHolderInternal(parent: ViewGroup, viewType: Int) =
                RecyclerViewHolder(
                    parent.inflateView(R.layout.item_text_layout, false),
                    requireActivity()
                )

            override fun getItemCount() = feedBooks.size

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                holder.setText(R.id.tv_text, feedBooks[position])
                holder.setVisible(R.id.view_line, position < feedBooks.lastIndex)
                holder.setOnClickListener {
                    val lifecycleOwner = weakOwner.get()
                    val cardViewHolder = weakHolder.get()
                    if (lifecycleOwner != null) {
                        if (cardViewHolder != null) {
                            AnalysisApi.clickHolderItem(
                                lifecycleOwner,
                                cardViewHolder,
                                "feedbackType", "feedbackType", feedBooks[position]
                            )
                        } else {
                            AnalysisApi.clickModItem(
                                lifecycleOwner,
                                "",
                                "feedbackType", "feedbackType", feedBooks[position]
                            )
                        }
                    }
                    // A when with a single branch: other feedType values fall through without an
                    // action.
                    when (bean.feedType) {
                        0 -> {
                            when (position) {
                                1 -> {
                                    if (UserSession.getInstance().hasUserInfo()) {
                                        val reportPayload = ReportPayload()
                                        reportPayload.title = bean.title
                                        reportPayload.img = bean.authorAvatar
                                        reportPayload.author = bean.authorName
                                        // A null createTimestamp is formatted as 0L.
                                        reportPayload.time =
                                            DateUtils.formatMonthDay(bean.createTimestamp
                                                ?: 0L)
                                        AllFeedBackActivity.actionStart(
                                            requireContext(),
                                            ContentType.COMMUNITY_DETAIL.type,
                                            cardBean.id,
                                            JSON.toJSONString(reportPayload)
                                        )
                                    } else {
                                        AuthActivity.startAuthTransparent(requireActivity())
                                    }
                                }
                                else -> {
                                    // Sends cardBean.feedbackType and not bean.type, so the
                                    // feedback category comes from the card wrapper.
                                    viewModel.feedBook(
                                        cardBean.id,
                                        cardBean.feedbackType,
                                        position
                                    )
                                    removeThis()
                                }
                            }
                        }
                    }
                    feedBackPop.enableDismissible()
                }
            }
        }
        bookList.adapter = adapter
        popView.findViewById<TextView>(R.id.tv_pop_cancel).setOnClickListener {
            feedBackPop.enableDismissible()
        }
        feedBackPop.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0)
        // The panel event name here is "feedbackPanel", while the post popup uses
        // "feedbackPanel_show".
        AnalysisApi.showPanel(owner, "feedbackPanel", "ID", cardBean.id)
    }


    /**
     * Requires a logged-in session; otherwise the login screen opens. setupSource runs before the
     * dialog is created so that the view model knows the target post before any commit.
     */
    fun showCommentDialog(bean: PostArticleBean, content: String) {
        if (!UserSession.getInstance().isLoggedIn) {
            AuthActivity.startAuthTransparent(requireActivity())
        } else {
            viewModel.setupSource(
                bean.id,
                bean.type
            )
            // The controller is stored in the lateinit field so that onCommit and onActivityResult
            // can dismiss it later.
            commentDialogHelper = CommentDialogController.createWithCommentTitle(requireActivity() as AppCompatActivity, object : CommentDialogController.CommentListener {

                override fun onDismiss(comment: CharSequence) {
                }

                override fun onCommit(comment: CharSequence) {
                    // The dialog is dismissed before the send is started; the text itself is
                    // passed on to sendComment.
                    commentDialogHelper.dismiss()
                    viewModel.sendComment(comment, bean.id, bean.type)
                }

                override fun onTextChanged(comment: CharSequence) {

                }

                // Forwards the current text to CommentListenerHelper, then starts the same
                // permission and picker flow used by the commentText observer, with the draft
                // saved in pendingComment.
                override fun onChooseImage(comment: CharSequence) {
                    CommentListenerHelper.onTextChanged(this, comment)
                    onCommentInput(comment)
                }

            }, 0)
            // The image button is offered only when the bean type is exactly "post".
            if (bean.type == "post") {
                commentDialogHelper.showChooseImage()
            }
            // Blank content leaves the dialog empty instead of filling it with whitespace.
            if (content.isNotBlank()) {
                commentDialogHelper.setText(content)
            }
            commentDialogHelper.show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts only results started with the field requestCode (1) that carry a "photo_list"
        // extra; a cancelled picker with null data is ignored.
        if (requestCode == this.requestCode && data != null && data.hasExtra("photo_list")) {
            // Unchecked cast: the extra is assumed to be an ArrayList of PhotoInfo.
            val images = data.getSerializableExtra("photo_list") as ArrayList<PhotoInfo>
            // An empty list changes nothing and keeps the dialog and its text. Otherwise the
            // editor opens and the dialog is cleared and closed, so the comment is not sent twice.
            if (images.isNotEmpty()) {
                CircleCommentEditImageActivity.start(this, CircleImageCommentBean(pendingComment, images))
                if (this::commentDialogHelper.isInitialized) {
                    commentDialogHelper.setText("")
                    commentDialogHelper.dismiss()
                }
            }
        }
    }

    /**
     * Shows the confirmation while the stored flag is still true, which is the default, so the
     * first block always asks. Once it has been turned off, the block call runs at once. In both
     * paths removeThis runs only after addPostToBlock succeeds.
     */
    fun blockPost(context: Context, id: String, removeThis: () -> Unit) {
        if (PrefsUtils.getBoolean(PREF_NAME, KEY_NEED_DIALOG_POST, true)
        ) {
            val dialog = ConfirmCheckDialog(context)
            // Local to this dialog instance and set by the check box; it is saved only when the
            // user confirms, so ticking the box and then cancelling changes nothing.
            var needDialogPost = false
            dialog.title = ResUtils.getString(R.string.dialog_circle_add_block_title)
            dialog.content = ResUtils.getString(R.string.dialog_circle_add_block)
            dialog.checkText = getString(R.string.no_alert_next)
            dialog.leftText = ResUtils.getString(R.string.popupwindow_dialog_cancel)
            dialog.rightText = ResUtils.getString(R.string.block)
            dialog.leftClickListener = View.OnClickListener {
                dialog.dismiss()
            }
            dialog.rightClickListener = View.OnClickListener {
                dialog.dismiss()
                // Writes false so that later calls skip the dialog.
                if (needDialogPost) {
                    PrefsUtils.putBoolean(
                        PREF_NAME,
                        KEY_NEED_DIALOG_POST,
                        false
                    )
                }
                async(repository.addPostToBlock(id)
                    .setOnException {
                        AHToastUtils.showPlainToast(it.message)
                    }) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.block_poast_success))
                    removeThis()
                }
            }
            // The box starts unticked, which matches needDialogPost's initial false.
            dialog.checked = false
            dialog.checkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                needDialogPost = isChecked
            }
            dialog.show()
        } else {
            async(repository.addPostToBlock(id)
                .setOnException {
                    AHToastUtils.showPlainToast(it.message)
                }) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.block_poast_success))
                removeThis()
            }
        }

    }

    /**
     * Same confirmation pattern as blockPost, under its own preference key, so turning off one
     * dialog leaves the other in place. The blacklist call takes both the circle id and the author
     * id.
     */
    fun blockUser(
        context: Context,
        circleId: String,
        authorId: String,
        removeThis: () -> Unit
    ) {
        if (PrefsUtils.getBoolean(
                PREF_NAME,
                KEY_NEED_DIALOG_USER,
                true
            )
        ) {
            // Set only by the check box and read only when the user confirms.
            var needDialog = false
            val dialog = ConfirmCheckDialog(context)
            dialog.title = ResUtils.getString(R.string.dialog_circle_block_user_title)
            dialog.content = ResUtils.getString(R.string.dialog_circle_block_user_content)
            dialog.checkText = getString(R.string.no_alert_next)
            dialog.leftText = ResUtils.getString(R.string.popupwindow_dialog_cancel)
            dialog.rightText = ResUtils.getString(R.string.confirm)
            dialog.leftClickListener = View.OnClickListener {
                dialog.dismiss()
            }
            dialog.rightClickListener = View.OnClickListener {
                dialog.dismiss()
                // Saved only on confirm, after the dialog has been dismissed and before the
                // request starts.
                if (needDialog) {
                    PrefsUtils.putBoolean(
                        PREF_NAME,
                        KEY_NEED_DIALOG_USER,
                        false
                    )
                }
                async(
                    repository.addToBlackList(
                        circleId,
                        authorId
                    ).setOnException {
                        AHToastUtils.showPlainToast(it.message)
                    }) {
                    AHToastUtils.showPlainToast(ResUtils.getString(R.string.block_user_success))
                    removeThis()
                }
            }

            dialog.checked = false
            dialog.checkChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                needDialog = isChecked
            }
            dialog.show()
        } else {
            async(
                repository.addToBlackList(
                    circleId,
                    authorId
                ).setOnException {
                    AHToastUtils.showPlainToast(it.message)
                }) {
                AHToastUtils.showPlainToast(ResUtils.getString(R.string.block_user_success))
                removeThis()
            }
        }
    }

    /**
     * Runs on the main thread for every CircleImageCommentBean posted to the event bus while this
     * fragment is registered. It passes the text and photo list to the view model for sending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commentPostWithImageEvent(bean: CircleImageCommentBean) {
        viewModel.commentPostWithImage(bean.commentText, bean.picList)
    }

    /**
     * Keys for the PrefsUtils store that records whether each block confirmation should still be
     * shown. A missing key is read as true.
     */
    companion object {
        const val PREF_NAME = "postArticleHelp"
        const val KEY_NEED_DIALOG_POST = "needDialogPost"
        const val KEY_NEED_DIALOG_USER = "needDialogUser"
    }
}
