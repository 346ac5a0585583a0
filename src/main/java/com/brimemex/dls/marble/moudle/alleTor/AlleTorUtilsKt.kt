/*
 * Holds the key strings used by the exchange module and extension helpers that turn address and
 * exchange data into display text. Prices arrive as integer cents, are divided by 100 and are
 * printed with at most two decimals. exchangeType picks cash only (1), star coins only (2) or both
 * (3), and any other type yields an empty string. toExchangeItem copies an order detail into an
 * ExchangeItem so the ExchangeItem formatters can be used for orders too.
 */
package com.brimemex.dls.marble.moudle.alleTor

import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddressResult
import app.price.ExchangeOrderDetail
import java.text.DecimalFormat

const val NEW_ADDRESS = "new_address"
const val SELECT_ADDRESS = "select_address"
const val ADDRESS_LIST = "address_list"
const val DATA_RESULT = "data_result"
const val DELETE_ADDRESS = "delete_address"

//提交基本信息
const val SUBMIT_DELIVER_INFO = "star_exchange_submit_deliver_info"
const val DO_EXCHANGE = "star_exchange_do_exchange"


//找到已经选择的那个地址

fun UserAddressResult.findSelectedAddress(): UserAddress? {
    // forEach is inline, so return leaves the whole function at the first address whose id equals
    // selectedAddressId. With duplicate ids the earlier address wins, and a null list or no match
    // gives null.
    addressList?.forEach {
        if (it.id == selectedAddressId)
            return it
    }
    return null
}


// Masks the middle digits of the phone number unless encryptPhone is false
fun UserAddress.formatAddressContact(encryptPhone: Boolean = true): String {
    val phone = phone?.let {
        // Numbers shorter than 8 characters are shown unmasked because indices 3 to 6 are
        // replaced, e.g. 13812345678 becomes 138****5678. A null phone leaves only the contact
        // followed by a space.
        if (it.length >= 8 && encryptPhone) {
            "${it.substring(0, 3)}****${it.substring(7)}"
        } else {
            it
        }
    }
    return "$contact ${phone ?: ""}"
}

// Exchange types: 1 cash price, 2 star coins, 3 star coins plus cash
fun <T : ExchangeItem> T.formatExchangeItemLabel(): String {
    val sec = DecimalFormat("0.##")
    return when (exchangeType) {
        // A null price counts as 0, e.g. 1999 cents gives ¥19.99 and 1500 gives ¥15, since the
        // 0.## pattern drops trailing zeros.
        1 -> "¥" + sec.format((this.salePrice ?: 0L) / 100f)
        2 -> "${this.starNum ?: 0}星星币"
        3 -> "${this.starNum ?: 0}星星币+¥${
            sec.format(
                (this.salePrice ?: 0L) / 100f
            )
        }"
        else -> ""
    }
}
fun <T : OrderListItem> T.formatOrderItemValue(): String {
    val sec = DecimalFormat("0.##")
    return when (this.exchangeType) {
        // Uses the same layout as formatExchangeItemLabel but reads orderAmount in cents, so 250
        // prints ¥2.5.
        1 -> "¥" + sec.format((this.orderAmount ?: 0) / 100f)
        2 -> "${this.starNum}星星币"
        3 -> "${this.starNum}星星币+¥${
            sec.format(
                (this.orderAmount ?: 0) / 100f
            )
        }"
        else -> ""
    }
}





fun <T : ExchangeItem> T.formatExchangeItemNumber(): String {
    val priceFormat = DecimalFormat("0.##")
    return when (exchangeType) {
        1 -> "¥" + priceFormat.format((this.salePrice ?: 0L) / 100f)
        // Uses the same cases as the label but without the 星星币 unit, so type 3 with 20 stars and
        // 990 cents gives 20+¥9.9.
        2 -> "${this.starNum ?: 0}"
        3 -> "${this.starNum ?: 0}+¥${
            priceFormat.format(
                (this.salePrice ?: 0L) / 100f
            )
        }"
        else -> ""
    }
}

fun ExchangeOrderDetail.toExchangeItem(): ExchangeItem {
    val item = ExchangeItem()
    item.coverImage = productImage
    item.exchangeType = exchangeType
    item.starNum = starNum
    item.deliverType = deliverType
    // The order amount fills salePrice, so the ExchangeItem formatters print what the order cost.
    // A null amount stays null and is then shown as ¥0.
    item.salePrice = orderAmount?.toLong()
    item.name = productName
    item.certificateUserInfo = certificateUserInfo
    return item
}
