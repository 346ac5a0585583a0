@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package app.ranges

import kotlin.SinceKotlin

/**
 * ULong 序列实现
 */
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public open class LongProgression
/**
 * Bounds are Long bit patterns read as unsigned: comparisons use compareUnsigned and elements come
 * out as ULong, so -1L stands for ULong.MAX_VALUE.
 */
internal constructor(
    start: Long,
    endInclusive: Long,
    step: Long
) : Iterable<ULong> {
    public val first: Long
    public val last: Long
    public val step: Long

    init {
        if (step == 0L) throw IllegalArgumentException("Step must be non-zero.")
        // toString negates a negative step, and negating Long.MIN_VALUE overflows back to itself.
        if (step == Long.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.")

        this.first = start
        this.last = kotlin.internal.getProgressionLastElement(start.toULong(), endInclusive.toULong(), step).toLong()
        this.step = step
    }

    final override fun iterator(): Iterator<ULong> = LongProgressionIterator2(first, last, step)

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) java.lang.Long.compareUnsigned(first, last) > 0 else java.lang.Long.compareUnsigned(first, last) < 0

    // Every empty progression equals every other empty one, whatever its bounds.
    override fun equals(other: Any?): Boolean =
        other is LongProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Empty progressions all hash to -1 to match equals; each Long folds its high half onto its
    // low half, so 1L shl 32 folds to 1.
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * ((31 * (first xor (first ushr 32)) + (last xor (last ushr 32)).toInt()) + (step xor (step ushr 32))).toInt())

    override fun toString(): String =
        if (step > 0) "${first.toULong()}..${last.toULong()} step $step" else "${first.toULong()} downTo ${last.toULong()} step ${-step}"

    companion object {
        /**
         * Creates LongProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [first] value and goes toward the [last] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * [step] must be greater than `Long.MIN_VALUE` to avoid overflow on negation.
         */
        public fun create(first: Long, last: Long, step: Long): LongProgression = LongProgression(first, last, step)
    }
}
