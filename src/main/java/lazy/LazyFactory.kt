package lazy

/** Kotlin's synchronized [kotlin.lazy], under the names the code creates lazies by. */
object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
