package androidx.work.impl.model

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Model class representing a "name" that maps to a [WorkSpec].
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
    ],
    primaryKeys = ["name", "work_spec_id"],
    indices = [Index(value = ["work_spec_id"])]
)
/**
 * Composite key of name and work_spec_id lets one name map to many specs and one spec carry many
 * names; rows follow the parent WorkSpec on delete and id update.
 */
class WorkName(
    /**
     * The name.
     */
    @ColumnInfo(name = "name")
    val name: String,
    /**
     * The work id which corresponds to [WorkSpec#id].
     */
    @ColumnInfo(
        name = "work_spec_id"
    )
    val workSpecId: String
)
