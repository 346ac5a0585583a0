/*
 * Builds the classic refresh header in code and formats "last updated" text. addViews puts a
 * centered text column (a title plus a hidden last-update line) into a RelativeLayout, then places
 * an arrow and a progress bar to its left. saveLastUpdateTime stores a timestamp under a caller
 * key in the PREF_NAME preferences file. getLastUpdateText can read that same key back when passed
 * -1, so callers must use one key for both methods.
 */
package ui.refresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.common.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.brimemex.dls.marble.R;

public class SrClassicHelper {
    public static final String PREF_NAME = "sr_classic_last_update_time";
    /**
     * Used only when the last update is more than 24 hours old; the locale is the device default
     * at class load.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
        "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static void addViews(RelativeLayout viewGroup) {
        TextView title = new TextView(viewGroup.getContext());
        title.setId(R.id.sr_classic_title);
        title.setTextSize(12);
        title.setTextColor(Color.parseColor("#333333"));
        TextView lastUpdate = new TextView(viewGroup.getContext());
        lastUpdate.setId(R.id.sr_classic_last_update);
        lastUpdate.setTextSize(10);
        lastUpdate.setTextColor(Color.parseColor("#969696"));
        // The last-update line starts GONE and takes no space in the column until it is made
        // visible.
        lastUpdate.setVisibility(View.GONE);

        LinearLayout layout = new LinearLayout(viewGroup.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The arrow and progress rules point at this id through LEFT_OF, so it must stay set on
        // the container.
        layout.setId(R.id.sr_classic_text_container);
        layout.addView(title, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(lastUpdate, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewGroup.addView(layout, containerParams);

        ImageView arrow = new ImageView(viewGroup.getContext());
        arrow.setId(R.id.sr_classic_arrow);
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The 6dp margin is converted to pixels once and shared by the arrow and the progress bar.
        int margin = (int) DensityUtils.INSTANCE.dpToPx(viewGroup.getContext(), 6);
        p.setMargins(margin, margin, margin, margin);
        p.addRule(RelativeLayout.LEFT_OF, R.id.sr_classic_text_container);
        p.addRule(RelativeLayout.CENTER_VERTICAL);
        viewGroup.addView(arrow, p);

        // The progress bar gets the same rules as the arrow, so the two sit at the same spot left
        // of the text.
        ProgressBar progress = new ProgressBar(viewGroup.getContext(), null, android.R.attr.progressBarStyleSmallInverse);
        progress.setId(R.id.sr_classic_progress);
        // A new params object is built rather than reusing p, since a shared object would tie both
        // views' layout to one instance.
        p = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
        p.setMargins(margin, margin, margin, margin);
        p.addRule(RelativeLayout.LEFT_OF, R.id.sr_classic_text_container);
        p.addRule(RelativeLayout.CENTER_VERTICAL);
        viewGroup.addView(progress, p);
    }

    public static String getLastUpdateText(@NonNull Context context,
                                           long time, @NonNull String key) {
        // -1 means the time is read from the stored value for the key
        if (time == -1L && !TextUtils.isEmpty(key)) {
            // A missing key yields -1 again and so null below; an empty key skips the lookup and
            // also returns null.
            time = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE).getLong(key, -1L);
        }
        if (time == -1L) {
            return null;
        }

        Date now = new Date();
        long duration = now.getTime() - time;
        // Seconds are truncated, so 1999 ms gives 1 second.
        int lastSeconds = (int) (duration / 1000L);
        // A time in the future gives null, and so does anything under one second old.
        if (duration < 0) {
            return null;
        }
        if (lastSeconds <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.sr_last_update));
        // Example: 90000 ms is 90 s, which is 1 minute, so the result is "1" plus minutes_ago.
        // 3600 s is 60 minutes, which is not above 60, so it shows "60" minutes. 7200 s is 120
        // minutes, which gives 2 hours. 25 hours exceeds 24, so the full date is shown instead.
        if (lastSeconds < 60) {
            sb.append(lastSeconds);
            sb.append(context.getString(R.string.sr_seconds_ago));
        } else {
            int lastMinutes = lastSeconds / 60;
            if (lastMinutes > 60) {
                int lastHours = lastMinutes / 60;
                if (lastHours > 24) {
                    Date date = new Date(time);
                    sb.append(TIME_FORMAT.format(date));
                } else {
                    sb.append(lastHours);
                    sb.append(context.getString(R.string.sr_hours_ago));
                }
            } else {
                sb.append(lastMinutes);
                sb.append(context.getString(R.string.sr_minutes_ago));
            }
        }
        return sb.toString();
    }

    public static void saveLastUpdateTime(@NonNull Context context, String key, long time) {
        // The preferences are opened even when the key is empty; only the write is skipped.
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (!TextUtils.isEmpty(key)) {
            // apply() updates memory at once and writes to disk in the background, so a following
            // getLastUpdateText already sees the value.
            sp.edit().putLong(key, time).apply();
        }
    }
}
