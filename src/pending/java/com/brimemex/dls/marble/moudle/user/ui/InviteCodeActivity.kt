/*
 * Shows the user's invite codes, with a description whose middle part can be tapped to copy that
 * part to the clipboard. initView sets up the top bar, the description, a retry view and a
 * non-scrolling list, then registers an observer on the view model's invite code list and starts
 * the first load. The observer either shows the error view or installs a fresh adapter built from
 * the result. Tapping a code in the list copies it and shows a success toast.
 */
package com.brimemex.dls.marble.moudle.user.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.R.id as Ids
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.ListResult
import app.util.ResUtils
import com.brimemex.dls.marble.common.n.ToastUtils
import com.brimemex.dls.marble.common.n.WindowUtils
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter
import com.brimemex.dls.marble.common.recyclerview.ListItemDecoration
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.user.c.InviteCodeViewModel

class InviteCodeActivity : BaseActivity() {
    /**
     * Assigned near the end of initView. The retry listener reads it only when tapped, which
     * happens after that assignment has run.
     */
    private lateinit var viewModel: InviteCodeViewModel

    companion object

    override fun initView() {
        WindowUtils.setStatusBarForWhite(window)
        topBar.setMainTitle(ResUtils.getString(R.string.inviteCode))
        topBar.setLeftImage(ResUtils.getDrawable(R.drawable.back_black))
        val desc1 = ResUtils.getString(R.string.inviteCodeDesc_3_1)
        val desc2 = ResUtils.getString(R.string.inviteCodeDesc_3_2)
        val desc3 = ResUtils.getString(R.string.inviteCodeDesc_3_3)
        // The span range comes from the part lengths. For example, if desc1 has 10 characters and
        // desc2 has 6, the clickable range is [10, 16), which covers exactly desc2.
        val spannable = SpannableString(desc1 + desc2 + desc3)
        // The middle part of the description is clickable and copies itself to the clipboard
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View?) {
                val clipboardManager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(ResUtils.getString(R.string.inviteCode), desc2)
                clipboardManager.primaryClip = clipData
                ToastUtils.showLong(ToastUtils.Style.SUCCESS, ToastUtils.Position.CENTER, ResUtils.getString(R.string.copyEmailSuccess))
            }

            override fun updateDrawState(ds: TextPaint?) {
                // Overrides the default drawing without calling super, so only the text color is
                // changed. The default link underline and color are not applied.
                ds?.color = ResUtils.getColor(R.color.themecolor)
            }
        }, desc1.length, desc1.length + desc2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod. Without this
        // line the copy action would never run.
        findViewById<TextView>(Ids.tv_inviteCode_desc3).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(Ids.tv_inviteCode_desc3).text = spannable

        val errorView = ErrorViewWithTopBar(this)
        // On retry, the loading view is shown again and a reload is started. Its result comes back
        // through the same observer registered below.
        errorView.setLoadingListener(View.OnClickListener {
            showLoading()
            viewModel.loadInviteCodes()
        })
        addStatusView(errorView)

        // The list is laid out in full and does not scroll by itself
        findViewById<RecyclerView>(Ids.rv_inviteCode).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(Ids.rv_inviteCode).addItemDecoration(ListItemDecoration())

        viewModel = ViewModelProviders.of(this).get(InviteCodeViewModel::class.java)
        // The observer is registered before the first load so it receives that load's result. It
        // is tied to this activity's lifecycle.
        viewModel.inviteCodeList.observe(this, InviteCodeListObserver(this))
        showLoading()
        viewModel.loadInviteCodes()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_code
    }

    override fun initListeners() {

    }

    override fun getTopBarId(): Int = R.id.inviteCode_topBar

    /**
     * Null results are ignored. A negative result code shows the error view; any other code builds
     * a new adapter over that result and shows the content.
     */
    class InviteCodeListObserver(private val activity: InviteCodeActivity) : Observer<ListResult<List<String>>> {
        override fun onChanged(result: ListResult<List<String>>?) {
            if (result == null) {
                return
            }
            if (result.getResultCode() < 0) {
                activity.showError()
            } else {
                // Each non-error result replaces the previous adapter. Item count and item text
                // are both read from result.getContent().
                activity.findViewById<RecyclerView>(Ids.rv_inviteCode).adapter = InviteCodeAdapter(result)
                activity.showContent()
            }
        }

        /**
         * Inner, so it can use the observing activity to inflate rows and to get the clipboard
         * service.
         */
        inner class InviteCodeAdapter(private val result: ListResult<List<String>>) : BaseRecyclerAdapter<RecyclerViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
                return RecyclerViewHolder(
                    activity.layoutInflater.inflate(
                        R.layout.item_invite_code,
                        parent,
                        false
                    ),
                    activity.getItemHelper()
                )
            }

            override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
                holder.setText(R.id.tv_inviteCodeItem, result.getContent()[position])
                // A new listener is attached on each bind. It captures the position being bound.
                holder.itemView.findViewById<View>(R.id.tv_inviteCodeItem).setOnClickListener(CopyItemClickListener(position))
            }

            override fun getItemCount(): Int {
                return result.getContent().size
            }

            // Copies the clicked invite code to the clipboard
            inner class CopyItemClickListener(private val position: Int) : View.OnClickListener {
                override fun onClick(v: View?) {
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the content entry at the position captured when the row was bound,
                    // under the inviteCode label.
                    val clipData = ClipData.newPlainText(ResUtils.getString(R.string.inviteCode), result.getContent()[position])
                    clipboardManager.primaryClip = clipData
                    ToastUtils.showLong(ToastUtils.Style.SUCCESS, ToastUtils.Position.CENTER, ResUtils.getString(R.string.copySuccess))
                }
            }

        }

    }
}
