package com.brimemex.dls.marble.moudle.literatureAndHistory.bean

/**
 * 题库购买页的商品列表；salePrice 以分为单位
 */
class QuestionBankProductInfo(var productList: List<ProductList>? = null) {

    class ProductList(
        var productId: Long = 0L,
        var productName: String? = null,
        var summary: String? = null,
        var salePrice: Int = 0,
        var tag: String? = null,
        var linkUrl: String? = null,
    ) {
        /** The product picked on the page; set by the page, not by the server. */
        var isSelected: Boolean = false
    }
}
