/*
 * Returns a class name from typeNameCache. On the first request for a class, the name comes from
 * KoinPlatformTools.getClassName and is stored in the cache.
 */
package app.util2

import org.koin.mp.KoinPlatformTools
import kotlin.reflect.KClass

// 类型名称工具
// 提供运行时类名的获取与缓存

/**
 * 类型名缓存
 */
@JvmField
val typeNameCache: MutableMap<KClass<*>, String> = KoinPlatformTools.safeHashMap()

/**
 * 获取类型的名称，优先从缓存中取
 */
public fun KClass<*>.nameOf(): String {
    return typeNameCache[this] ?: computeName()
}

/**
 * 计算类型名称并写入缓存
 */
public fun KClass<*>.computeName(): String {
    val name = KoinPlatformTools.getClassName(this)
    typeNameCache[this] = name
    return name
}
