/*
 * Builds the related-books section: one row per BookGroup, each a BookTagViewHolder that sets up
 * its own horizontal book list. The activity is passed through for navigation and analytics.
 */
package app.dorledor.adapter

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookGroup

class ZalnoMexAdapter(private val activity: AppCompatActivity, private val relatedList: List<BookGroup>)
    : GroupItem<BookTagViewHolder>() {

    override fun getItemCount(): Int {
        return relatedList.size
    }

    override fun onBindViewHolder(holder: BookTagViewHolder, position: Int) {
        holder.bind(relatedList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): BookTagViewHolder {
        return BookTagViewHolder(activity, parent, R.layout.item_related_books)
    }
}
