/*
 * Gives every lazy list item a null content type.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

object ContentTypeNullLambda : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
