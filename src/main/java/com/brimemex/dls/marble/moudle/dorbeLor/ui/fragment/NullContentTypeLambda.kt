/*
 * Content-type function that ignores its item and always returns null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

object NullContentTypeLambda : (Any?) -> Nothing? {

    override fun invoke(item: Any?) = null

}
