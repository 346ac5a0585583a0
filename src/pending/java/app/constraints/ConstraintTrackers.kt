package app.constraints

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.work.impl.constraints.NetworkState
import app.executor.TaskExecutor

/**
 * A container for ConstraintTrackers.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ConstraintTrackers @JvmOverloads constructor(
        context: Context,
        taskExecutor: TaskExecutor,
        val batteryChargingTracker: ConstraintTracker<Boolean> =
                BatteryChargingTracker(context.applicationContext, taskExecutor),
        val batteryNotLowTracker: BatteryNotLowTracker =
                BatteryNotLowTracker(context.applicationContext, taskExecutor),
        val networkStateTracker: ConstraintTracker<NetworkState> =
                NetworkStateTracker.create(context.applicationContext, taskExecutor),
        val storageNotLowTracker: ConstraintTracker<Boolean> =
                StorageNotLowTracker(context.applicationContext, taskExecutor),
)
