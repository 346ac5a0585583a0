/*
 * Shows log entries as RecyclerView text rows, each tinted by a color string picked from the log
 * priority named in its message. The adapter inflates item_log for each holder and gives every
 * holder the same optional ColorProvider. bind sets the text, then resolveColor goes from message
 * to Priority to color string, and Color.parseColor turns that string into the text color.
 */
package com.tortatix.edu.logger.shake

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortatix.edu.logger.Priority
import com.brimemex.dls.marble.R
import editor.provider.LogEntry

class LogAdapter(private val entries: List<LogEntry>,
                 private val colorProvider: ColorProvider?
) :
    RecyclerView.Adapter<LogAdapter.LogViewHolder>() {

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) =
        holder.bind(entries[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        return LogViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_log, parent, false), colorProvider
        )
    }

    interface ColorProvider {
        fun colorFor(priority: Priority): String
    }

    class LogViewHolder(item: View, private val colorProvider: ColorProvider?) :
        RecyclerView.ViewHolder(item) {
        private val textView: TextView = ViewCompat.requireViewById(item, R.id.log_text)

        // Picks the color of the first priority whose name occurs in the text
        private fun resolveColor(text: String): String? {
            // Without a provider no color is looked up, so bind keeps the row's current text
            // color.
            colorProvider ?: return null

            // Matching follows Priority declaration order, so a message that contains two priority
            // names gets the earlier one.
            val priority = Priority.values().firstOrNull { text.contains(it.name) }
            return priority?.let(colorProvider::colorFor)
        }

        fun bind(e: LogEntry) {
            textView.text = e.message()
            resolveColor(e.message())?.let {
                textView.setTextColor(Color.parseColor(it))
            }
        }
    }

}
