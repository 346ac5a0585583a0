/*
 * Manages exact AlarmManager alarms for work items, each keyed by a WorkGenerationalId and an
 * integer alarm id that also serves as the PendingIntent request code. setAlarm reuses the id from
 * a stored SystemIdInfo entry if there is one. Otherwise it draws a new id from IdGenerator,
 * inserts an entry for it and then arms an RTC wakeup alarm. cancelAlarm cancels through the
 * stored id when an entry is found. Both paths build the PendingIntent from the same context, id
 * and intent, which is what lets a later call match and replace or cancel an earlier alarm.
 */
package work.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RestrictTo;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.SystemIdInfoKt;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import work.utils.IdGenerator;

/**
 * A helper class used to manage and maintain {@link SystemIdInfo} entries.  Contains
 * methods to create and delete entries, all of which delegate to the
 * {@link AlarmManager}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class AlarmHelper {
    public static final String TAG = Logger.tagWithPrefix("Alarms");
    public static void cancelAlarm(
            @NonNull Context context,
            @NonNull WorkDatabase workDatabase,
            @NonNull WorkGenerationalId workGenerationalId) {
        SystemIdInfoDao dao = workDatabase.h();
        SystemIdInfo systemIdInfo = dao.d(workGenerationalId);
        // With no stored entry, nothing is cancelled or logged.
        if (systemIdInfo != null) {
            AlarmHelper.cancelExistingAlarm(context, workGenerationalId, systemIdInfo.c);
            Logger.get().a(TAG,
                    "Removing SystemIdInfo for workSpecId (" + workGenerationalId + ")");
            dao.b(workGenerationalId);
        }
    }
    public static void cancelExistingAlarm(
            @NonNull Context context,
            @NonNull WorkGenerationalId workGenerationalId,
            int alarmId) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches, so an
        // alarm that was never set is skipped. The request code and intent must match those used
        // in setExactAlarm. FLAG_IMMUTABLE is added from API 23 on.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                CommandHandler.b(context, workGenerationalId),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_NO_CREATE);

        // A missing AlarmManager also skips the cancel.
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().a(TAG, "Cancelling existing alarm with (workSpecId, "
                    + "systemId) (" + workGenerationalId + ", " + alarmId + ")");
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Creates or updates (if one already exists) {@link SystemIdInfo} and sets an
     * {@link AlarmManager} for it.
     */
    public static void setAlarm(
            @NonNull Context context,
            @NonNull WorkDatabase workDatabase,
            @NonNull WorkGenerationalId workGenerationalId,
            long triggerAt) {

        SystemIdInfoDao dao = workDatabase.h();
        SystemIdInfo systemIdInfo = dao.d(workGenerationalId);
        // An existing entry keeps its alarm id. The old alarm is cancelled and a new one is set
        // under the same request code.
        if (systemIdInfo != null) {
            // Just cancel existing Alarm
            cancelExistingAlarm(context, workGenerationalId, systemIdInfo.c);
            setExactAlarm(context, workGenerationalId, systemIdInfo.c, triggerAt);
        } else {
            // There isn't an existing entry for SystemIdInfo, create a new one.
            int alarmId = new IdGenerator(workDatabase).nextAlarmId();
            dao.insertSystemIdInfo(SystemIdInfoKt.systemIdInfo(workGenerationalId, alarmId));
            setExactAlarm(context, workGenerationalId, alarmId, triggerAt);
        }
    }

    public static void setExactAlarm(
            @NonNull Context context,
            @NonNull WorkGenerationalId workGenerationalId,
            int alarmId,
            long triggerAt) {
        AlarmManager
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT updates a matching PendingIntent in place instead of creating a
        // second one. FLAG_IMMUTABLE is added from API 23 on.
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        alarmId,
                        CommandHandler.b(context, workGenerationalId),
                        pendingIntentFlags);
        if (alarmManager != null) {
            // RTC_WAKEUP treats triggerAt as wall-clock epoch milliseconds and wakes the device to
            // deliver the alarm.
            ExactAlarmCompat.setExact(alarmManager, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * Puts the API 19 setExact call in its own class marked RequiresApi and DoNotInline.
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static class ExactAlarmCompat {
        @DoNotInline
        public static void setExact(
                AlarmManager alarmManager, int type, long triggerAtSeconds, PendingIntent intent) {
            alarmManager.setExact(type, triggerAtSeconds, intent);
        }
    }
}
