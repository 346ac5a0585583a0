package androidx.work.impl.model

/**
 * A value that represents no generation.
 */
public const val NO_GENERATION: Long = -1L

/**
 * @return A [WorkGenerationalId] with [WorkSpec.id] and [WorkSpec.generation]
 */
public fun WorkSpec.toWorkGenerationalId(): WorkGenerationalId {
    // Equality covers both fields, so each generation of one id compares unequal.
    return WorkGenerationalId(id, generation)
}
