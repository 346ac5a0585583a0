/*
 * Walks unsigned long values from first toward last by step, comparing bounds as unsigned; it
 * stops only when the current value equals last exactly, so last must lie on the step grid.
 */
package app.ranges

import kotlin.SinceKotlin

@SinceKotlin("1.3")
internal class LongProgressionIterator2(first: Long, last: Long, step: Long) : Iterator<ULong> {
    private val last = last
    private val step = step
    private var hasNextElement = if (step > 0) java.lang.Long.compareUnsigned(first, last) <= 0 else java.lang.Long.compareUnsigned(first, last) >= 0
    /**
     * When empty, next starts at last, so the first nextLong call takes the equality branch and
     * throws.
     */
    private var next = if (hasNextElement) first else last

    override fun hasNext(): Boolean = hasNextElement

    override fun next(): ULong = nextLong().toULong()

    fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNextElement) throw NoSuchElementException()
            hasNextElement = false
        }
        else {
            next += step
        }
        return value
    }
}
