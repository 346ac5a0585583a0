package androidx.work.impl.model

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import androidx.work.Data

/**
 * Model class representing a pair between a [WorkSpec] and its progress, represented as
 * [Data].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(
    foreignKeys = [
        ForeignKey(
            entity = WorkSpec::class,
            parentColumns = ["id"],
            childColumns = ["work_spec_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * work_spec_id is the primary key, so each WorkSpec has at most one progress row, removed or
 * re-keyed with its parent through the cascading foreign key.
 */
class WorkProgress(
    @ColumnInfo(
        name = "work_spec_id"
    )
    @PrimaryKey
    val workSpecId: String,
    /**
     * The associated progress.
     */
    @ColumnInfo(name = "progress")
    val progress: Data
)
