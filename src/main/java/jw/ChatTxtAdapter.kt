/*
 * Binds one-to-one text chat messages into a RecyclerView, using separate layouts for messages the
 * user sent and messages they received. A full bind fills the timestamp, text, avatar, resend icon
 * and withdrawn notice, and wires the long-press and click handlers. The mark and remove methods
 * change message state in place and then call notifyItemChanged with a string payload, so the
 * payload bind redraws only the views that payload names. The long-press menus and click handlers
 * live in the companion object and read the adapter's callbacks through the adapter passed to
 * them. The with methods store those callbacks, the peer's avatar URL and the peer's name, and
 * each returns the adapter so the calls can be chained.
 */
package jw

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.folioreader.R
import com.brimemex.dls.marble.R.id as ViewIds
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.im.click.ClickEvent
import com.brimemex.dls.marble.common.im.extensions.loadAvatar
import com.brimemex.dls.marble.common.im.model.IMessage
import com.brimemex.dls.marble.common.im.model.MsgSendStatus
import com.brimemex.dls.marble.common.im.model.imIdOfficial
import com.brimemex.dls.marble.common.im.recyclerview.MultipleImBaseAdapter
import com.brimemex.dls.marble.moudle.homepage.msg.viewtype.ItemViewType
import com.brimemex.dls.marble.moudle.user.person.PersonV2Activity
import com.sdk.mxsdk.MXSdk
import logger.Logger2
import app.popup3.BubblePopup
import app.core.UserSession
import app.util.BarUtils
import app.util.ClipboardUtils
import app.util.ResUtils

class ChatTxtAdapter : MultipleImBaseAdapter<IMessage>() {

    /**
     * Called with a user id when either avatar is tapped. It runs just before the profile screen
     * is opened.
     */
    private var anisEvent: ClickEvent<String>? = null

    private var deleteEvent: ClickEvent<IMessage>? = null
    /**
     * Peer's avatar URL, used only for received messages. It is read on each bind, so it should be
     * set before items are bound.
     */
    private var avatarUrl: String? = null

    private var withDrawEvent: ClickEvent<IMessage>? = null

    private var resendEvent: ClickEvent<IMessage>? = null

    /**
     * Peer's display name, put into the notice shown when the peer withdraws a message. It is read
     * on each bind.
     */
    private var otherUserName: String? = null

    companion object {
        /**
         * Payload keys passed to notifyItemChanged. The payload bind compares each payload against
         * these with ==, so a different string is ignored.
         */
        const val SEND_FAIL = "SEND_FAIL"
        const val SEND_SUCCESS = "SEND_SUCCESS"
        const val WITH_DRAW = "WITH_DRAW"
        const val FORCED_SHOW_TIME = "FORCED_SHOW_TIME"
        const val WITH_DRAW_OTHER = "WITH_DRAW_OTHER"

        /**
         * Long-press menu for a received message. Messages whose sender equals imIdOfficial offer
         * only copy, and all other senders also offer delete. Returning true consumes the long
         * click, so no plain click follows it.
         */
        fun showReceiveMenu(
            info: IMessage,
            textView: TextView,
            adapter: ChatTxtAdapter,
            clickedView: View,
        ): Boolean {
            val menus = if (info.mxMessage.from == imIdOfficial) {
                listOf(ResUtils.getString(R.string.copy))
            } else {
                listOf(
                    ResUtils.getString(R.string.copy),
                    ResUtils.getString(com.brimemex.dls.marble.R.string.delete)
                )
            }
            val bubblePopup = BubblePopup(textView.context, textView)
            // The popup is kept to the band from 30% of the screen's long side down to its full
            // length. On a long side of 2400 px, the top bound is 720 px.
            bubblePopup
                .withTopBound((BarUtils.getScreenLongSide() * 0.3).toInt())
                .withBottomBound(BarUtils.getScreenLongSide())
                .withItems(menus)
                .withListener { index, label ->
                    onReceiveMenuItemClick(
                        textView,
                        bubblePopup,
                        adapter,
                        info,
                        index,
                        label
                    )
                }
                .show()
            return true
        }

        /**
         * Reports the sender id through anisEvent, then opens that sender's profile. anisEvent may
         * be null, in which case only the profile opens.
         */
        private fun onReceiveAvatarClick(
            adapter: ChatTxtAdapter,
            message: IMessage,
            imgUserAvatar: RoundImageView,
            view: View
        ) {
            adapter.anisEvent?.onItemClicked(message.mxMessage.from)
            PersonV2Activity.actionStart(imgUserAvatar.context, message.mxMessage.from)
        }

        /**
         * Chooses the action by comparing the label with the localized strings rather than by
         * index, so the order of menu items does not matter. A label matching neither string does
         * nothing and leaves the popup open.
         */
        private fun onReceiveMenuItemClick(
            textView: TextView,
            bubblePopup: BubblePopup,
            adapter: ChatTxtAdapter,
            info: IMessage,
            index: Int,
            label: String?
        ) {
            if (label == ResUtils.getString(R.string.copy)) {
                ClipboardUtils.setClipboardText(textView.text.toString())
                bubblePopup.dismiss()
                AHToastUtils.showPlainToast(
                    ResUtils.getString(
                        com.brimemex.dls.marble.R.string.copySuccess
                    )
                )
            } else if (label == ResUtils.getString(com.brimemex.dls.marble.R.string.delete)) {
                adapter.deleteEvent?.onItemClicked(info)
                bubblePopup.dismiss()
            }
        }

        /**
         * Long-press menu for a message the user sent. The SDK decides whether withdraw is
         * offered. The query is made synchronously on the calling thread, and log lines record the
         * time before and after it.
         */
        fun showSendMenu(
            info: IMessage,
            textView: TextView,
            adapter: ChatTxtAdapter,
            clickedView: View,
        ): Boolean {
            val start = System.currentTimeMillis()
            Logger2.debug(start, "IM-CANCEL-QUERY-BEFORE")
            val cancelableMessage = MXSdk.getInstance().isCancelableMessage(info.mxMessage.clientMsgId)
            Logger2.debug(System.currentTimeMillis(), "IM-CANCEL-QUERY-AFTER")
            // A cancelable message gets copy, delete and withdraw. Any other message gets only
            // copy and delete.
            val menus = if (cancelableMessage) {
                listOf(
                    ResUtils.getString(R.string.copy),
                    ResUtils.getString(com.brimemex.dls.marble.R.string.delete),
                    ResUtils.getString(com.brimemex.dls.marble.R.string.im_with_draw)
                )
            } else {
                listOf(
                    ResUtils.getString(R.string.copy),
                    ResUtils.getString(com.brimemex.dls.marble.R.string.delete),
                )
            }
            val bubblePopup = BubblePopup(textView.context, textView)
            bubblePopup
                .withTopBound((BarUtils.getScreenLongSide() * 0.3).toInt())
                .withBottomBound(BarUtils.getScreenLongSide())
                .withItems(menus)
                .withListener { index, label ->
                    onSendMenuItemClick(
                        textView,
                        bubblePopup,
                        adapter,
                        info,
                        index,
                        label
                    )
                }
                .show()
            return true
        }

        /**
         * Matches the label the same way the receive menu does, and adds withdraw, which hands the
         * message to withDrawEvent. Each matched action dismisses the popup itself.
         */
        private fun onSendMenuItemClick(
            textView: TextView,
            bubblePopup: BubblePopup,
            adapter: ChatTxtAdapter,
            info: IMessage,
            index: Int,
            label: String?
        ) {
            if (label == ResUtils.getString(R.string.copy)) {
                ClipboardUtils.setClipboardText(textView.text.toString())
                bubblePopup.dismiss()
                AHToastUtils.showPlainToast(
                    ResUtils.getString(
                        com.brimemex.dls.marble.R.string.copySuccess
                    )
                )
            } else if (label == ResUtils.getString(com.brimemex.dls.marble.R.string.delete)) {
                adapter.deleteEvent?.onItemClicked(info)
                bubblePopup.dismiss()
            } else if (label == ResUtils.getString(com.brimemex.dls.marble.R.string.im_with_draw)) {
                adapter.withDrawEvent?.onItemClicked(info)
                bubblePopup.dismiss()
            }
        }

        private fun onSendAvatarClick(
            adapter: ChatTxtAdapter,
            message: IMessage,
            imgUserAvatar: RoundImageView,
            view: View
        ) {
            // The logged-in user's id is preferred, the sender's id is the fallback
            adapter.anisEvent?.onItemClicked(
                runCatching {
                    // If the session lookup throws, or nobody is logged in, or the user info has
                    // no id, the message's from field is used instead.
                    if (UserSession.getInstance().isLoggedIn) UserSession.getInstance().userInfo?.userId else null
                }.getOrNull() ?: message.mxMessage.from
            )
            // The same fallback is worked out again here to choose which profile to open, so the
            // reported id and the opened profile match.
            val userId = runCatching {
                if (UserSession.getInstance().isLoggedIn) UserSession.getInstance().userInfo?.userId else null
            }.getOrNull() ?: message.mxMessage.from
            PersonV2Activity.actionStart(imgUserAvatar.context, userId)
        }

        /**
         * Passes the failed message to resendEvent. The adapter does not change the send status
         * itself; markSendSuccess or markSendFailed updates the row later.
         */
        private fun onSendResendClick(
            adapter: ChatTxtAdapter,
            message: IMessage,
            view: View
        ) {
            adapter.resendEvent?.onItemClicked(message)
        }
    }

    /**
     * Matches on the message's msgId, not on object equality, and returns -1 when no message has
     * that id. For ids [5, 9, 12] and msgId 9, the result is 1.
     */
    fun findPositionByMsgId(msgId: Long): Int {
        return if (data.isNotEmpty()) data.map { it.mxMessage.msgId }.indexOf(msgId) else -1
    }

    /**
     * Writes the new status into the message first, so that the payload bind, which reads
     * sendStatus and the time fields, sees the updated values.
     */
    fun markSendSuccess(item: IMessage) {
        val position = getItemPosition(item)
        getItemOrNull(position)?.mxMessage?.sendStatus = MsgSendStatus.SUCCESS.status
        // The SEND_SUCCESS payload refreshes the timestamp view and hides the resend icon.
        notifyItemChanged(position, SEND_SUCCESS)
    }

    /**
     * The message decides its own view type. A null item maps to the unsupported type.
     */
    override fun getItemViewType(position: Int, item: IMessage?): Int {
        return item?.getItemViewType() ?: ItemViewType.UNSUPPORTED_TYPE.viewType
    }

    /**
     * Same flow as markSendSuccess. The SEND_FAIL payload bind shows the resend icon only if the
     * status now equals FAILURE.
     */
    fun markSendFailed(item: IMessage) {
        val position = getItemPosition(item)
        getItemOrNull(position)?.mxMessage?.sendStatus = MsgSendStatus.FAILURE.status
        notifyItemChanged(position, SEND_FAIL)
    }

    /**
     * Any type other than received text, including the unsupported type, uses the sent-text
     * layout.
     */
    override fun getLayoutId(itemType: Int): Int {
        return when (itemType) {
            ItemViewType.SEND_TXT.viewType -> {
                com.brimemex.dls.marble.R.layout.chat_txt_send_layout
            }

            ItemViewType.RECEIVE_TXT.viewType -> {
                com.brimemex.dls.marble.R.layout.chat_txt_receive_layout
            }

            else -> com.brimemex.dls.marble.R.layout.chat_txt_send_layout
        }
    }

    /**
     * Partial bind for notifyItemChanged payloads. It loops over every payload, so several queued
     * payloads are all applied. Each branch touches only its own views, and getViewTry returning
     * null for a view missing from the layout simply skips that view.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        item: IMessage?,
        position: Int,
        payloads: List<Any>
    ) {
        item ?: return
        for (payload in payloads) {
            if (payload == SEND_FAIL) {
                holder?.getViewTry<ImageView>(ViewIds.im_msg_resend)?.let {
                    it.visibility =
                        if (item.mxMessage.sendStatus == MsgSendStatus.FAILURE.status) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }

            } else if (payload == SEND_SUCCESS) {
                holder?.getViewTry<ImageView>(ViewIds.im_msg_resend)?.visibility = View.GONE
                holder?.getViewTry<TextView>(ViewIds.timestamp)?.let {
                    it.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
                    it.text = item.showMsgTime
                }
            } else if (payload == WITH_DRAW) {
                holder?.getViewTry<TextView>(ViewIds.tv_with_draw)?.let {
                    it.visibility = if (item.mxMessage.isCancel) View.VISIBLE else View.GONE
                }
                holder?.getViewTry<Group>(ViewIds.group_content)?.let {
                    it.visibility = if (item.mxMessage.isCancel.not()) View.VISIBLE else View.GONE
                }
            } else if (payload == FORCED_SHOW_TIME) {
                holder?.getViewTry<TextView>(ViewIds.timestamp)?.let {
                    it.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
                    it.text = item.showMsgTime
                }
            } else if (payload == WITH_DRAW_OTHER) {
                holder?.getViewTry<Group>(ViewIds.group_receive_content)?.let {
                    it.visibility = if (item.mxMessage.isCancel.not()) View.VISIBLE else View.GONE
                }
                holder?.getViewTry<TextView>(ViewIds.tv_receive_with_draw)?.let {
                    it.visibility = if (item.mxMessage.isCancel) View.VISIBLE else View.GONE
                    it.text = String.format(
                        ResUtils.getString(com.brimemex.dls.marble.R.string.im_with_draw_other_desc),
                        (otherUserName ?: "") + " "
                    )
                }
            }
        }

    }

    /**
     * Full bind, run when a row is first bound or recycled. Listeners are set again on every bind,
     * so each closure captures the current item and not the one from a recycled row.
     */
    override fun viewBindData(
        holder: RecyclerViewHolder?,
        data: MutableList<IMessage>?,
        position: Int
    ) {
        val item = getItemOrNull(position) ?: return
        val itemViewType = getItemViewType(position, item)
        when {
            // Sent branch: timestamp, resend icon with its click handler, withdrawn notice, own
            // avatar, content group and long-press menu.
            itemViewType == ItemViewType.SEND_TXT.viewType -> {
                holder?.getViewTry<TextView>(ViewIds.timestamp)?.let {
                    it.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
                    it.text = item.showMsgTime
                }
                holder?.getViewTry<ImageView>(ViewIds.im_msg_resend)?.let {
                    // The resend icon shows only when the stored status equals FAILURE, matching
                    // the SEND_FAIL payload branch.
                    it.visibility = if (item.mxMessage.sendStatus == MsgSendStatus.FAILURE.status) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    it.setOnClickListener { onSendResendClick(this, item, it) }
                }
                holder?.getViewTry<TextView>(ViewIds.tv_with_draw)?.let {
                    it.visibility = if (item.mxMessage.isCancel) View.VISIBLE else View.GONE
                }
                holder?.getViewTry<RoundImageView>(ViewIds.img_user_avatar)?.let {
                    // Own avatar comes from the logged-in user's profile
                    it.loadAvatar(
                        runCatching {
                            // Any failure in the session lookup, or no logged-in user, gives a
                            // null image, which is what loadAvatar receives.
                            if (UserSession.getInstance().isLoggedIn) UserSession.getInstance().userInfo?.image else null
                        }.getOrNull()
                    )
                    it.setOnClickListener { view ->
                        onSendAvatarClick(
                            this,
                            item,
                            it,
                            view
                        )
                    }
                }
                holder?.getViewTry<Group>(ViewIds.group_content)?.let {
                    // A withdrawn message hides its content group, and the tv_with_draw notice
                    // above takes its place. The two visibilities are always opposite.
                    it.visibility = if (item.mxMessage.isCancel) View.GONE else View.VISIBLE
                }
                holder?.getViewTry<TextView>(ViewIds.tv_chat_content)?.let {
                    it.text = item.mxMessage.textMsg?.text
                    it.isLongClickable = true
                    it.setOnLongClickListener { view ->
                        showSendMenu(
                            item,
                            it,
                            this,
                            view
                        )
                    }
                }
            }
            // Received branch: the same steps on the receive-side view ids. The avatar comes from
            // avatarUrl instead of the session.
            itemViewType == ItemViewType.RECEIVE_TXT.viewType -> {
                holder?.getViewTry<TextView>(ViewIds.timestamp)?.let {
                    it.visibility = if (item.isShowTime) View.VISIBLE else View.GONE
                    it.text = item.showMsgTime
                }
                holder?.getViewTry<TextView>(ViewIds.tv_chat_content)?.let {
                    it.text = item.mxMessage.textMsg?.text
                    it.isLongClickable = true
                    it.setOnLongClickListener { view ->
                        showReceiveMenu(
                            item,
                            it,
                            this,
                            view
                        )
                    }
                }
                holder?.getViewTry<Group>(ViewIds.group_receive_content)?.let {
                    it.visibility = if (item.mxMessage.isCancel.not()) View.VISIBLE else View.GONE
                }
                holder?.getViewTry<TextView>(ViewIds.tv_receive_with_draw)?.let {
                    // The notice text is set even while the notice is hidden, so it is already
                    // correct if the row is later withdrawn by a full rebind.
                    it.visibility = if( item.mxMessage.isCancel) View.VISIBLE else View.GONE
                    it.text = String.format(
                        ResUtils.getString(com.brimemex.dls.marble.R.string.im_with_draw_other_desc),
                        (otherUserName ?: "") + " "
                    )
                }
                // A non-empty URL that does not start with "http" gets "https:" put in front, so a
                // value beginning with "//" becomes an https URL. Null or empty values and values
                // already starting with "http" are passed on unchanged.
                holder?.getViewTry<RoundImageView>(ViewIds.img_user_avatar)?.let {
                    // Scheme-less avatar URLs get an https prefix
                    val fixedUrl = avatarUrl?.let { url ->
                        if (url.isNotEmpty() && !url.startsWith("http")) {
                            "https:$url"
                        } else {
                            url
                        }
                    }
                    it.loadAvatar(fixedUrl)
                    it.setOnClickListener { view -> onReceiveAvatarClick(this, item, it, view) }
                }
            }
        }
    }


    /**
     * Looks the message up by msgId, because the peer's withdrawal arrives as an id rather than an
     * object. If the lookup gives no item, nothing is changed or notified.
     */
    fun markWithDrawnByOther(msgId: Long) {
        val position = findPositionByMsgId(msgId)
        getItemOrNull(position)?.let {
            it.mxMessage.isCancel = true
            notifyItemChanged(position, WITH_DRAW_OTHER)
        }
    }

    /**
     * Unlike markWithDrawnByOther, this finds the row with indexOf, which depends on the item's
     * equality. It returns quietly when the item is not in the list.
     */
    fun markWithDrawn(item: IMessage) {
        val position = data.indexOf(item)
        if (position == -1 || position >= data.size) return
        item.mxMessage.isCancel = true
        notifyItemChanged(position, WITH_DRAW)
    }

    /**
     * Removes the row, then keeps the time display continuous. If the removed item showed a time
     * and was not first, the item now just above it is forced to show its time.
     */
    fun removeItem(item: IMessage) {
        val position = data.indexOf(item)
        if (position == -1 || position >= data.size) return
        removeAt(position)
        if (item.isShowTime && position != 0) {
            // After removeAt, position - 1 is still the item that came before the removed one. For
            // example, removing index 3 makes index 2 the forced-time row.
            val forcedShowTimePosition = position - 1
            val forcedShowTimeItem = getItemOrNull(forcedShowTimePosition)
            // Only an item that is not already showing its time is changed, so no redundant notify
            // is sent.
            if (forcedShowTimeItem != null && !forcedShowTimeItem.isShowTime) {
                forcedShowTimeItem.forcedShowTime = true
                notifyItemChanged(forcedShowTimePosition, FORCED_SHOW_TIME)
            }
        }

    }

    /**
     * Each with method stores its value and returns this for chaining. Callbacks are read only
     * when a click happens, so they may be set after binding; an unset callback makes that click
     * do nothing.
     */
    fun withAnisEvent(anisEvent: ClickEvent<String>): ChatTxtAdapter {
        this.anisEvent = anisEvent
        return this
    }

    fun withDeleteEvent(deleteEvent: ClickEvent<IMessage>): ChatTxtAdapter {
        this.deleteEvent = deleteEvent
        return this
    }

    /**
     * Unlike the callbacks, the URL is read during binding, so rows bound before this call keep
     * the old avatar until they are rebound.
     */
    fun withAvatarUrl(url: String?): ChatTxtAdapter {
        this.avatarUrl = url
        return this
    }

    /**
     * Read during binding of received rows and of WITH_DRAW_OTHER payloads.
     */
    fun withOtherUserName(name: String?): ChatTxtAdapter {
        this.otherUserName = name
        return this
    }

    fun withResendEvent(resendEvent: ClickEvent<IMessage>): ChatTxtAdapter {
        this.resendEvent = resendEvent
        return this
    }

    fun withWithDrawEvent(withDrawEvent: ClickEvent<IMessage>): ChatTxtAdapter {
        this.withDrawEvent = withDrawEvent
        return this
    }
}
