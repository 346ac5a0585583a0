/*
 * Builds a new FilterParams with the same subject id and each set element added one by one, so
 * later edits to either object leave the other unchanged.
 */
package app.timespace.filter

import com.brimemex.dls.marble.moudle.timeSpacePillar.FilterParams

// FilterParams的扩展函数

/**
 * 创建FilterParams的深拷贝
 */
fun FilterParams.copy(): FilterParams = FilterParams().apply {
    curSubjectId = this@copy.curSubjectId
    this@copy.locationSet.forEach { locationSet += it }
    this@copy.categorySet.forEach { categorySet += it }
    this@copy.levelSet.forEach { levelSet += it }
}
