/*
 * Strips every '-' from a redeem code, so "AB-12-CD" becomes "AB12CD"; a null code gives an empty
 * string.
 */
package com.brimemex.dls.marble.moudle.payment.vm

import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult

fun RedeemCodeListResult.RedeemCode.removeDashes(): String {
    return code?.filter { it != '-' } ?: ""
}
