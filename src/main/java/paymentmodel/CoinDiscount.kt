package paymentmodel

/**
 * A coin discount the user can spend on an order: [coin] coins for a [discount] in percent of the
 * price (85 pays 85%); an entry with 0 coins shows only its [description].
 */
class CoinDiscount {
    var id: String? = null
    var coin: Long? = null
    var discount: Int? = null
    var description: String? = null
}

/** The user's coin balance with the coin discounts to choose from and the footnote texts. */
class CoinDiscountList {
    var coinBalance: Long = 0
    var discountCoinList: List<CoinDiscount>? = null
    var footTipTitle: String? = null
    var footTipContent: String? = null
}
