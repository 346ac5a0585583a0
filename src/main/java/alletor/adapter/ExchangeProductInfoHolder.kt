/*
 * Fills the product header of the exchange page, writing the item's name, formatted label and
 * cover image into the layout's view each time bindProduct runs.
 */
package alletor.adapter

import androidx.recyclerview.widget.RecyclerView

import app.binding.ExchangeProductInfoBinding

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.formatExchangeItemLabel

/**
 * 星钻兑换页--商品信息
 */
class ExchangeProductInfoHolder(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_star_exchange_product_info) {

    fun bindProduct(product: ExchangeItem) {
        ExchangeProductInfoBinding.bind(view).run {
            title.text = product.name
            price.text = product.formatExchangeItemLabel()

            productImage.loadImage(product.coverImage)
        }
    }
}
