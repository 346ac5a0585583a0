@file:OptIn(KoinInternalApi::class)

package app.util2

import kotlin.reflect.KMutableProperty0
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

// Koin 注入扩展
// 提供 Koin 依赖注入扩展函数

/**
 * 从默认 Koin 上下文的 scope 获取依赖并写入该引用
 */
inline fun <reified T : Any> KMutableProperty0<T>.injectDefault() {
    // The type to fetch comes from the reified T, so every call site must name a concrete type.
    val scope = GlobalContext.get().scopeRegistry.rootScope
    set(scope.get(T::class, null, null))
}

/**
 * 显式 Koin 注入 (带 koin 参数)
 */
inline fun <reified T : Any> KMutableProperty0<T>.injectWithKoin(koin: Koin) {
    val scope = koin.scopeRegistry.rootScope
    set(scope.get(T::class, null, null))
}

/**
 * 带 scope 的注入
 */
inline fun <reified T : Any> KMutableProperty0<T>.injectWithScope(scope: Scope) {
    set(scope.get(T::class, null, null))
}
