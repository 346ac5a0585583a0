package app.util2

import jm0.d_2
import ns0.a_2

// 类型名称工具
// 提供运行时类名的获取与缓存

/**
 * 类型名缓存
 */
@JvmField
val typeNameCache: MutableMap<d_2<*>, String> = a_2.h()

/**
 * 获取类型的名称，优先从缓存中取
 */
public fun d_2<*>.nameOf(): String {
    // A cached name is reused; on a miss, the name is computed once and cached.
    return typeNameCache[this] ?: computeName()
}

/**
 * 计算类型名称并写入缓存
 */
public fun d_2<*>.computeName(): String {
    val name = a_2.f(this)
    typeNameCache[this] = name
    return name
}
