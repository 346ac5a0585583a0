/*
 * Shows one product problem category in a single-view section of an outer RecyclerView.
 */
package app.order.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class ProductProblemHolder(val recyclerView: RecyclerView) :
    SingleViewAdapter(recyclerView, R.layout.item_view_product_introduction_problem) {

    private var problemCategoryView: TextView? = findViewById(R.id.tv_product_problem_category)

    fun setProblemCategory(problemCategory: String?) {
        // A null category, or a layout without the text view, leaves the current text unchanged.
        if (problemCategory != null && problemCategoryView != null) {
            problemCategoryView?.text = problemCategory
        }
    }
}
