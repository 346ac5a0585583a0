/*
 * Turns a per-item content-type function into the index-based form that lazy lists expect, by
 * passing items[index] to it.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean

class ItemContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items : List<AiTeacherHomePageBean.AiTeacherListBean>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
