/*
 * Binds each redeem history record to an item_redeem_history row, styled by codeType. Type 1 shows
 * the bold name and a visible code line. Any other type shows the bold password and hides the code
 * line. Every row shows the use time. Its check button logs an analytics event and then opens the
 * record's detail screen.
 */
package app.redeem.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCode
import com.brimemex.dls.marble.moudle.payment.ui.RedeemHistoryDetailActivity

class RedeemHistoryAdapter :
    PreloadingRecyclerAdapter<RedeemCode>(R.layout.item_redeem_history) {


    @SuppressLint("SetTextI18n")
    override fun viewBindData(holder: RecyclerViewHolder, t: RedeemCode, position: Int) {
        if (t.codeType == 1) {
            holder.setTextColor(R.id.tv_title, R.color.color_212937)
            holder.setText(R.id.tv_title, Html.fromHtml("<b>${t.name}</b>"))
            holder.getView<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.gradient_ffeddd_fffbf8)
            // codeType is already 1 in this branch, so tv_code is always made visible here; the
            // else branch hides it, so a recycled row does not keep it.
            holder.setVisible(R.id.tv_code, t.codeType == 1)
            holder.setText(R.id.tv_code, "兑换码 ${t.code}")
        } else {
            holder.setTextColor(R.id.tv_title, R.color.color_811c04)
            holder.setText(R.id.tv_title, Html.fromHtml("兑换口令 <b>${t.password}</b>"))
            holder.getView<TextView>(R.id.tv_title).setBackgroundResource(R.drawable.gradient_ffe9eb_fff1f2)
            holder.setVisible(R.id.tv_code, false)
        }

        holder.setText(R.id.tv_time, "兑换时间 ${t.useTimeText}")
        holder.setOnClickListener(R.id.tv_check) {
            // Logged before navigation; the extra arguments are flattened key/value pairs, type
            // first and then exchangeName.
            AnalysisApi.trackItem(
                "",
                "singleExchangeRecord",
                *arrayOf(
                    "type", t.codeType.toString(),
                    "exchangeName", t.name.toString()
                )
            )
            RedeemHistoryDetailActivity.start(holder.context, t.id)
        }
    }

}
