/*
 * Wraps a single list layout as one section of an outer RecyclerView and fills its inner product
 * list through a ProductIntroductionAdapter.
 */
package app.order.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order2.Product
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.click.ItemClickEvent

class ProductIntroductionSection(val lifecycleOwner: LifecycleOwner, val recyclerView: RecyclerView, val itemClickEvent: ItemClickEvent<Product>? = null) :
    SingleViewAdapter(recyclerView, R.layout.view_product_introduction_list) {

    private val productRecycler = findViewById<RecyclerView>(R.id.rv_product_introduction)
    val productAdapter = ProductIntroductionAdapter()


    fun updateProducts(productLists: List<Product>) {
        productRecycler.apply {
            // Each call reassigns the layout manager, adapter and click listener before updateAll
            // replaces the data, so the list is wired even on the first call.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = productAdapter
            productAdapter.bindItemClickListener(itemClickEvent)
        }

        productAdapter.updateAll(productLists)
    }

}
