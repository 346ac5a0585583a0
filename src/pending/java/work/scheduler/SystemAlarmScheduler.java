/*
 * Schedules work by starting a service with intents. schedule sends one command intent per
 * WorkSpec, built from the spec's generational id, and cancel sends a stop-work intent for a spec
 * id.
 */
package work.scheduler;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.RestrictTo;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import androidx.annotation.NonNull;

/**
 * This version of {@link Scheduler} hands its work to a service through intents
 * started with {@link Context#startService}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SystemAlarmScheduler implements Scheduler {
    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");
    public final Context context;

    public SystemAlarmScheduler(@NonNull Context context) {
        // Stores the application context, so the scheduler does not hold on to an activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(@NonNull WorkSpec... workSpecs) {
        for (WorkSpec workSpec : workSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(@NonNull WorkSpec workSpec) {
        Logger.get().a(TAG, "Scheduling work with workSpecId " + workSpec.a);
        Intent scheduleIntent =
                CommandHandler.f(context, WorkSpecKt.generationalId(workSpec));
        context.startService(scheduleIntent);
    }


    @Override
    public boolean hasLimitedSchedulingSlots() {
        // Always reports limited scheduling slots to the caller.
        return true;
    }
    @Override
    public void cancel(@NonNull String workSpecId) {
        Intent cancelIntent = CommandHandler.createStopWorkIntent(context, workSpecId);
        context.startService(cancelIntent);
    }
}
