/*
 * Turns an integer hasNext flag into a Boolean, where only 1 counts as true.
 */
package app.hasnext

import com.brimemex.dls.marble.moudle.net.bean.MultiPage

fun getHasNextBoolean(hasNext: Int): Boolean {
    return hasNext == 1
}

fun MultiPage<*>.isHasNext(): Boolean {
    return hasNext == 1
}
