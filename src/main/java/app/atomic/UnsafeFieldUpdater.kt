/*
 * Atomic reference updater that accesses a named field of C through sun.misc.Unsafe at a fixed
 * offset. It provides volatile get and set, ordered lazySet and compare-and-swap, and all
 * instances share the companion's Unsafe from UnsafeProvider.
 */
package app.atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.reflect.KClass
import sun.misc.Unsafe

class UnsafeFieldUpdater<C : Any, V>(targetClass: KClass<C>, fieldName: String) : AtomicReferenceFieldUpdater<C, V>() {

    /**
     * Resolved once at construction. getDeclaredField finds only fields declared on targetClass
     * itself, not inherited ones, and throws for any other name.
     */
    private val fieldOffset: Long = unsafe.objectFieldOffset(targetClass.java.getDeclaredField(fieldName))

    override fun compareAndSet(obj: C, expected: V?, newValue: V?): Boolean {
        return unsafe.compareAndSwapObject(obj, fieldOffset, expected, newValue)
    }

    /**
     * Delegates to the full compare-and-swap, so it never fails spuriously.
     */
    override fun weakCompareAndSet(obj: C, expected: V?, newValue: V?) = compareAndSet(obj, expected, newValue)

    override fun set(obj: C, newValue: V?) {
        unsafe.putObjectVolatile(obj, fieldOffset, newValue)
    }

    override fun lazySet(obj: C, newValue: V?) {
        unsafe.putOrderedObject(obj, fieldOffset, newValue)
    }

    override fun get(obj: C): V? = unsafe.getObjectVolatile(obj, fieldOffset) as V

    companion object {
        val unsafe: Unsafe = UnsafeProvider.getUnsafe()
    }
}
