/*
 * Binds the item_homework_complete layout to the given RecyclerView through SingleViewAdapter and
 * adds no behaviour of its own.
 */
package homework.adapter

import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class HomeworkCompleteAdapter(rv: RecyclerView)
    : SingleViewAdapter(rv, R.layout.item_homework_complete)
