package app.sms;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;

/**
 * Watches the SMS inbox. On each change it hands the newest message, if received within the last
 * minute, to SmsCodeExtractor.
 */
public class SmsObserver extends ContentObserver {
    public static volatile SmsObserver sInstance;
    public static final long RECENT_WINDOW_MS = 60000;
    public static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    public static final String PERSON_COLUMN = "person";
    public static final String ADDRESS_COLUMN = "address";
    public static final String BODY_COLUMN = "body";
    public static final String DATE_COLUMN = "date";
    public static final String TYPE_COLUMN = "type";
    public static final String THREAD_ID_COLUMN = "thread_id";
    public static final String ID_COLUMN = "_id";
    public static final String SORT_ORDER = DATE_COLUMN + " desc";

    public static final String[] PROJECTION = {
            ID_COLUMN,
            ADDRESS_COLUMN,
            PERSON_COLUMN,
            BODY_COLUMN,
            DATE_COLUMN,
            TYPE_COLUMN,
            THREAD_ID_COLUMN
    };

    public ContentResolver resolver;
    /**
     * Static, so it is shared across instances. -1 means no count has been seen yet, so the first
     * query always goes on.
     */
    public static int lastCount = -1;

    public SmsObserver(ContentResolver resolver, Handler handler) {
        super(handler);
        this.resolver = resolver;
    }

    /**
     * Only the first call's resolver and handler are kept. Later arguments are ignored once the
     * instance exists.
     */
    public static SmsObserver getInstance(ContentResolver resolver, Handler handler) {
        if (sInstance == null) {
            synchronized (SmsObserver.class) {
                if (sInstance == null) {
                    sInstance = new SmsObserver(resolver, handler);
                }
            }
        }
        return sInstance;
    }

    // 读取收件箱最新一条短信，一分钟内收到的交给验证码解析
    public final void queryLatestSms() {
        Cursor cursor = null;


        try {
            cursor = resolver.query(INBOX_URI, PROJECTION, null, null, SORT_ORDER);

            int count = cursor.getCount();
            // Only a growing inbox counts as a new message. An unchanged or smaller count just
            // moves the baseline: 10 then 10 is skipped, 10 then 11 goes on.
            if (count <= lastCount) {
                lastCount = count;
                return;
            }
            lastCount = count;
            cursor.moveToFirst();
            // The date column is read as epoch milliseconds so it can be compared with
            // currentTimeMillis.
            long messageTime = Long.parseLong(cursor.getString(cursor.getColumnIndex(DATE_COLUMN)));
            long currentTime = System.currentTimeMillis();

            // Within 60000 ms: a message 45 s old is passed on, one 61 s old is dropped.
            if (currentTime - messageTime <= RECENT_WINDOW_MS) {
                String address = cursor.getString(cursor.getColumnIndex(ADDRESS_COLUMN));
                String body = cursor.getString(cursor.getColumnIndex(BODY_COLUMN));
                if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(body)) {
                    SmsCodeExtractor.getInstance().extractCode(new SmsMessage2(address, body));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void register(AppCompatActivity activity) {
        // Unregistering first keeps repeated calls from registering twice. true also reports
        // changes under descendant URIs.
        if (resolver != null && sInstance != null) {
            resolver.unregisterContentObserver(sInstance);
            resolver.registerContentObserver(INBOX_URI, true, sInstance);

            // Ties the registration to the activity, which ends it on destroy.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    unregister();
                }
            });
        }
    }

    public void unregister() {
        if (resolver != null) {
            resolver.unregisterContentObserver(sInstance);
            // With resolver cleared, later register calls on this instance do nothing.
            resolver = null;
        }
    }

    @Override
    public void onChange(boolean selfChange) {

        // Runs on the Handler given at construction, and every change triggers a fresh query.
        queryLatestSms();
    }
}
