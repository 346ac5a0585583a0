/*
 * Renders a medal row in a delegated RecyclerView list, loading the medal image from its URL with
 * a placeholder, and shows a MedalDialog for that medal when clicked. MedalItem is the list
 * element this delegate claims. It is compared by value, so two items with the same id and image
 * URL count as equal.
 */
package obrozo

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import image3.ImageLoader
import app.medal.MedalDialog
import app.util.ResUtils

class MedalDelegate : AdapterDelegate<List<Any?>>() {
    companion object {

        private fun onMedalClick(medal: MedalItem, view: View) {
            // Unwraps a themed context to reach the hosting activity.
            val context = (view.context as? ContextThemeWrapper)?.baseContext ?: view.context
            // After unwrapping, the context must be a FragmentActivity or the cast throws; a
            // context that is not a ContextThemeWrapper is used as it is.
            MedalDialog(context as FragmentActivity, medal.medalId).show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecyclerViewHolder(parent, R.layout.item_float_entrance_medal)
    }

    override fun isForViewType(items: List<Any?>, position: Int): Boolean {
        return items[position] is MedalItem
    }

    override fun onBindViewHolder(
        items: List<Any?>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val medal = items[position] as MedalItem
        val viewHolder = holder as RecyclerViewHolder

        // The request uses the item view's context and targets the icon view, with
        // icon_answer_medal set as the placeholder for the image at medal.imageUrl.
        ImageLoader.newRequest(holder.itemView.context)
            .url(medal.imageUrl)
            .placeholderRes(R.drawable.icon_answer_medal)
            .into(viewHolder.getView(com.folioreader.R.id.iv_icon) as ImageView)
            .load()
        viewHolder.setText(com.folioreader.R.id.tv_title, ResUtils.getString(R.string.badge))
        viewHolder.setVisibility(R.id.tv_sub_title, View.GONE)
        viewHolder.setText(R.id.tv_operation, ResUtils.getString(R.string.loop_up_badge))

        viewHolder.setOnClickListener {
            onMedalClick(medal, it)
        }
    }

    class MedalItem(
        val medalId: Int,
        val imageUrl: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing classes instead of using is means a subclass instance is never equal to a
            // MedalItem.
            if (javaClass != other?.javaClass) return false
            other as MedalItem
            if (medalId != other.medalId) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines both fields that equals checks, so equal items hash alike; medalId 5 with a
            // null imageUrl gives 5 * 31 + 0 = 155.
            return medalId * 31 + (imageUrl?.hashCode() ?: 0)
        }
    }
}
