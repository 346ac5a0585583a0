package app.atomic

import sun.misc.Unsafe

/** Hands out the JVM's single [Unsafe] instance, read once from its private static field. */
object UnsafeProvider {
    private val instance: Unsafe by lazy {
        val field = Unsafe::class.java.getDeclaredField("theUnsafe")
        field.isAccessible = true
        field.get(null) as Unsafe
    }

    @JvmStatic
    fun getUnsafe(): Unsafe = instance
}
