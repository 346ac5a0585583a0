/*
 * Function object that ignores its argument and always returns null.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

object UserToastItemsNull : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
