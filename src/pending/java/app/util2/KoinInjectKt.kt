package app.util2

import jm0.k_2
import ns0.a_2
import org.koin.core.Koin
import org.koin.core.scope.Scope

// Koin 注入扩展
// 提供 Koin 依赖注入扩展函数

/**
 * 从默认 Koin 上下文的 scope 获取依赖并写入该引用
 */
inline fun <reified T : Any> k_2<T>.injectDefault() {
    // The type to fetch comes from the reified T, so every call site must name a concrete type.
    val scope = a_2.a().get().I().h()
    set(scope.p(T::class, null, null))
}

/**
 * 显式 Koin 注入 (带 koin 参数)
 */
inline fun <reified T : Any> k_2<T>.injectWithKoin(koin: Koin) {
    val scope = koin.I().h()
    set(scope.p(T::class, null, null))
}

/**
 * 带 scope 的注入
 */
inline fun <reified T : Any> k_2<T>.injectWithScope(scope: Scope) {
    set(scope.p(T::class, null, null))
}
