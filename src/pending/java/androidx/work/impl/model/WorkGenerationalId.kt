package androidx.work.impl.model

/**
 * Model class identifying [WorkSpec] with unique [workSpecId] and [generation].
 *
 * @param workSpecId The work spec id
 * @param generation The generation id
 */
public data class WorkGenerationalId(
    @get:JvmName(name = "getWorkSpecId") val workSpecId: String,
    @get:JvmName(name = "getGeneration") val generation: Int
)
