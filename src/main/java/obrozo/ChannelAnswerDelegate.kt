/*
 * Renders a ChannelAnswer row in a delegated RecyclerView list and sets its action button from the
 * answer's status. Status 1 shows an open entry that launches a full-screen web page, 2 shows a
 * countdown until channelExamCd, and 3 shows a dimmed unopened label.
 * AnswerViewHolder.refreshCountdown re-reads the same shared item. Once the time has passed, it
 * switches status from 2 to 1 and rebinds through the delegate.
 */
package obrozo

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelAnswer
import com.brimemex.dls.marble.moudle.webview.model.H5Builder
import time.TimeUtils2
import app.util.ResUtils

class ChannelAnswerDelegate(
    private val channelId: Int
) : AdapterDelegate<List<Any?>>() {
    companion object {

        private fun onCountdownClick(view: View) {

        }

        private fun onUnopenedClick(view: View) {

        }

        /**
         * Builds the page URL by appending two query parameters; for channelId 3 and level 2 it
         * becomes answer.url + "?channel_id=2&channel_level=2".
         */
        private fun openAnswer(answer: ChannelAnswer, delegate: ChannelAnswerDelegate, view: View) {
            H5Builder.from(view.context)
                .url(
                    answer.url
                            + "?channel_id=" + delegate.toChannelCode(delegate.channelId)
                            + "&channel_level=" + answer.level
                )
                .fullScreen(true)
                .start()
        }
    }

    // Maps the delegate's channel id to the channel_id value of the answer page URL.
    private fun toChannelCode(id: Int): Int {
        // Ids not listed, such as 2 or 5, yield -1, which is still put into the URL.
        return when (id) {
            0 -> 9
            1 -> 8
            3 -> 2
            4 -> 4
            6 -> 10
            7 -> 7
            11 -> 3
            22 -> 22
            else -> -1
        }
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is ChannelAnswer
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AnswerViewHolder(parent, R.layout.item_float_entrance_answer)
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val answer = items[position] as ChannelAnswer
        val viewHolder = holder as RecyclerViewHolder

        viewHolder.setImageResource(com.folioreader.R.id.iv_icon, R.drawable.icon_float_entrance_answer)
        viewHolder.setText(com.folioreader.R.id.tv_title, ResUtils.getString(R.string.advanced_answer))
        // The level is zero-based here: level 0 is shown as 1 in the start_answer text.
        viewHolder.setText(
            R.id.tv_sub_title,
            String.format(ResUtils.getString(R.string.start_answer), answer.level + 1)
        )
        (viewHolder.getView(R.id.tv_operation) as TextView).alpha = 1f
        when (answer.status) {
            1 -> {
                viewHolder.setText(R.id.tv_operation, ResUtils.getString(R.string.go_answer))

                viewHolder.setOnClickListener {
                    openAnswer(answer, this@ChannelAnswerDelegate, it)
                }
            }

            2 -> {
                // channelExamCd is compared with the current time in seconds, so the text shows
                // seconds left; a value 90 seconds ahead of now gives formatDuration(90).
                viewHolder.setText(
                    R.id.tv_operation,
                    TimeUtils2.formatDuration((answer.channelExamCd - System.currentTimeMillis() / 1000).toInt())
                )

                viewHolder.setOnClickListener(::onCountdownClick)
            }

            3 -> {
                viewHolder.setText(R.id.tv_operation, ResUtils.getString(R.string.unopened))
                (viewHolder.getView(R.id.tv_operation) as TextView).alpha = 0.5f

                viewHolder.setOnClickListener(::onUnopenedClick)
            }
        }
    }

    /**
     * Declared inner so that refreshCountdown can call back into the enclosing delegate's
     * onBindViewHolder.
     */
    inner class AnswerViewHolder(parent: ViewGroup, resId: Int) : RecyclerViewHolder(parent, resId) {

        // Updates the remaining time; once it has run out the item is rebound as open.
        fun refreshCountdown(
            holder: RecyclerView.ViewHolder,
            items: List<Any?>,
            position: Int
        ) {
            val viewHolder = holder as AnswerViewHolder
            val answer = items[position] as ChannelAnswer
            // Only counting-down items are updated; items with any other status keep what the last
            // bind drew.
            if (answer.status != 2) return
            val countdownTotal = (answer.channelExamCd - System.currentTimeMillis() / 1000).toInt()
            if (countdownTotal > 0) {
                viewHolder.setText(
                    R.id.tv_operation,
                    TimeUtils2.formatDuration(countdownTotal),
                )
            } else {
                // Changing the shared item makes later binds of this position show the open state
                // too. The rebind with no payloads then sets the go_answer text and the click that
                // opens the page.
                answer.status = 1
                this@ChannelAnswerDelegate.onBindViewHolder(items, position, holder, ArrayList())
            }
        }
    }
}
