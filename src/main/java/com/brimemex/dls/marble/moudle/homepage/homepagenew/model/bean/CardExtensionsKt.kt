/*
 * Empties the card's user toast list and resets its index and paging cursor.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean

/**
 * 重置用户提示列表、当前索引和分页参数
 */
fun LadderProductResult.Card.resetUserToast() {
    userToastBeanList.clear()
    currentUserToastIndex = 0
    userToastNextPageParam = ""
}
