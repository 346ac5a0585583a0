/*
 * Renders the footer of a favorited card: the date it was favorited and a button that removes the
 * favorite over the network. bindFavor stores the item id and type and sets the date text. Tapping
 * cancel calls cancelFavor, which builds a cancel request from the stored fields, shows a loading
 * dialog and sends the request. Both callbacks close the dialog; success then notifies
 * onUnFavored, and failure shows a toast.
 */
package com.brimemex.dls.marble.moudle.user.favorite

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratelor.dls.marble.basesdk.common.execute
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import app.favorite2.FavoriteApi
import app.loading.LoadingDialogManager
import app.favor.FavorCancelRequest
import java.text.SimpleDateFormat
import java.util.Locale

class FavorFooter @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, def: Int = 0
) : ConstraintLayout(context, attr, def) {

    private val disposable: FavoriteApi = FavoriteApi()
    private var socialId: String = ""
    private var type: String = ""
    private var favorState: Int = 0

    /**
     * Called with this footer once the server confirms the removal, so the host can drop the card;
     * nothing happens when it is unset.
     */
    var onUnFavored: ((View) -> Unit)? = null

    private lateinit var timeView: TextView
    private lateinit var cancelView: TextView

    /**
     * 取消收藏点击事件
     */
    private fun onCancelClicked(self: FavorFooter, v: View) {
        self.cancelFavor()
    }

    /**
     * 取消收藏成功
     */
    private fun onUnFavorSuccess(self: FavorFooter, p: Unit) {
        LoadingDialogManager.close()
        self.onUnFavored?.invoke(self)
    }

    /**
     * 取消收藏失败
     */
    private fun onUnFavorError(t: NetworkException) {
        LoadingDialogManager.close()
        AHToastUtils.showPlainToast("取消收藏失败")
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.card_favor_footer, this, true)

        timeView = findViewById(R.id.tv_favor_time)
        cancelView = findViewById(R.id.tv_favor_cancel)

        cancelView.setOnClickListener { onCancelClicked(this, it) }
    }

    /**
     * 绑定收藏时间
     *
     * @param socialId 收藏对象id
     * @param type     收藏类型名
     * @param ts       收藏时间戳
     * @param st       收藏标志
     */
    fun bindFavor(
        socialId: String,
        type: String,
        ts: Long,
        st: Int
    ) {
        // ts goes straight to formatDate, so it must be epoch milliseconds.
        this.timeView.text = "收藏于%s".format(formatDate(ts))
        this.socialId = socialId
        this.type = type
        this.favorState = st
    }

    private fun formatDate(ts: Long): String {
        // DateFormat.format accepts a Number as epoch milliseconds and keeps only the day, in the
        // device's default time zone; a new formatter is built on each call, so none is shared.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(ts)
    }

    /**
     * Sends whatever id and type bindFavor stored last, so it must run after binding.
     */
    fun cancelFavor() {
        val p2 = FavorCancelRequest.Item()
        p2.setSocialId(socialId)
        p2.setType(type)
        p2.setLanguage("cn")

        // The dialog opens before the request, and both the error and success paths close it, so
        // every outcome dismisses it.
        LoadingDialogManager.show()
        disposable.deleteFavorite2(p2)
            .setOnException(::onUnFavorError)
            .execute { onUnFavorSuccess(this, it) }

    }
}
