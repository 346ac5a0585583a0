package com.brimemex.dls.marble.moudle.sms;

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

import app.sms.SmsCodeExtractor;
import app.sms.SmsMessage2;

/**
 * desc       : 监听短信收件箱变化的观察者
 */
public class SmsDatabaseChangeObserver extends ContentObserver {
    /**
     * 定义静态常量 SORT_ORDER，表示查询结果的排序顺序为按照日期倒序
     */
    public static final String SORT_ORDER = "date desc";

    /**
     * 定义静态常量 COLUMN_ID，表示 SMS信息的列名为 "_id"
     */
    public static final String COLUMN_ID = "_id";

    /**
     * 定义静态常量 COLUMN_ADDRESS，表示 SMS信息的列名为 "address"
     */
    public static final String COLUMN_ADDRESS = "address";

    /**
     * 定义静态常量 COLUMN_PERSON，表示 SMS信息的列名为 "person"
     */
    public static final String COLUMN_PERSON = "person";

    /**
     * 定义静态常量 COLUMN_BODY，表示 SMS信息的列名为 "body"
     */
    public static final String COLUMN_BODY = "body";

    /**
     * 定义静态常量 COLUMN_DATE，表示 SMS信息的列名为 "date"
     */
    public static final String COLUMN_DATE = "date";

    /**
     * 定义静态常量 COLUMN_TYPE，表示 SMS信息的列名为 "type"
     */
    public static final String COLUMN_TYPE = "type";

    /**
     * 定义静态常量 COLUMN_THREAD_ID，表示 SMS信息的列名为 "thread_id"
     */
    public static final String COLUMN_THREAD_ID = "thread_id";

    /**
     * 定义静态常量 INBOX_URI，表示 SMS收件箱的 Uri 地址为 "content://sms/inbox"
     */
    public static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

    /**
     * 定义静态常量 PROJECTION，表示要查询的 SMS信息列名数组
     */
    public static final String[] PROJECTION = new String[]{COLUMN_ID, COLUMN_ADDRESS, COLUMN_PERSON, COLUMN_BODY, COLUMN_DATE, COLUMN_TYPE, COLUMN_THREAD_ID};

    /**
     * 定义静态变量 lastCount，表示上一次查询到的 SMS数量
     */
    public static int lastCount = -1;

    /**
     * One shared instance for the whole process. volatile makes the double-checked locking in
     * getInstance see a fully built object.
     */
    public static volatile SmsDatabaseChangeObserver instance;
    public ContentResolver contentResolver;

    /**
     * 60 * 1000 = 60000 ms. The newest inbox message is ignored if its date is more than one
     * minute before now.
     */
    public static final long TIME_WINDOW_MS = 60 * 1000L;

    /**
     * 构造函数，传入 ContentResolver 实例
     *
     * @param contentResolver 用于查询和操作 SMS信息的 ContentResolver 实例
     * @param handler         用于处理 ContentObserver 回调事件的 Handler 实例
     */
    public SmsDatabaseChangeObserver(ContentResolver contentResolver, Handler handler) {
        super(handler);
        this.contentResolver = contentResolver;
    }

    /**
     * 获取 SmsDatabaseChangeObserver 的单例实例
     *
     * @param resolver 用于查询和操作 SMS信息的 ContentResolver 实例
     * @param handler  用于处理 ContentObserver 回调事件的 Handler 实例
     * @return 返回 SmsDatabaseChangeObserver 的单例实例
     */
    public static SmsDatabaseChangeObserver getInstance(ContentResolver resolver, Handler handler) {
        // 使用双重校验锁定初始化单例实例
        if (instance == null) {
            synchronized (SmsDatabaseChangeObserver.class) {
                // 如果实例仍然为null，则创建新实例
                if (instance == null) {
                    // resolver and handler are used only on the first call. Later calls return the
                    // existing instance with its original arguments.
                    instance = new SmsDatabaseChangeObserver(resolver, handler);
                }
            }
        }

        // 返回 SmsDatabaseChangeObserver 的单例实例
        return instance;
    }

    /**
     * 查询最新收到的一条短信
     */
    public final void queryLatestSms() {
        // Starts as null so the finally block can tell whether a cursor was ever opened.
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(
                    INBOX_URI,
                    PROJECTION,
                    null,
                    null,
                    SORT_ORDER
            );
            // The inbox count is compared with the previous query's count, which is shared across
            // all instances. A count that is unchanged or lower, such as after a deletion, only
            // records the new count and passes nothing on.
            final int count = cursor.getCount();
            if (count <= lastCount) {
                lastCount = count;
                return; // 没有新的短信
            } else {
                lastCount = count;
            }

            // SORT_ORDER puts the newest message first, so only that one row is read.
            cursor.moveToFirst();

            // The date column holds epoch milliseconds as a string. A parse failure lands in the
            // catch below.
            long ts = Long.parseLong(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
            // For example, a message dated 90000 ms before now fails this check and is skipped.
            if (System.currentTimeMillis() - ts > TIME_WINDOW_MS) {
                // 最新短信超出时间窗口，忽略
                return;
            }

            final String sender = cursor.getString(cursor.getColumnIndex(COLUMN_ADDRESS));
            final String msgBody = cursor.getString(cursor.getColumnIndex(COLUMN_BODY));

            // A row with an empty sender or body is dropped without reaching SmsCodeExtractor.
            if (TextUtils.isEmpty(sender) || TextUtils.isEmpty(msgBody)) {
                return;
            }

            SmsCodeExtractor.getInstance().extractCode(new SmsMessage2(sender, msgBody));
        } catch (Exception e) {
            // 处理查询异常
            e.printStackTrace();
        } finally {
            // Runs on every early return as well, so the cursor is always closed once opened.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // 处理关闭 Cursor 遇到的异常
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 注册此观察者到指定的 Activity。当 Activity 被销毁时，会自动解除注册。
     *
     * @param activity 要注册到的 AppCompatActivity 实例
     */
    public void register(AppCompatActivity activity) {
        // 如果 ContentResolver 和 ContentObserver 的实例都不为 null
        if (contentResolver != null && instance != null) {
            // 先解除注册 ContentObserver 实例
            contentResolver.unregisterContentObserver(instance);
            // 再重新注册 ContentObserver 实例到 INBOX_URI 上
            contentResolver.registerContentObserver(INBOX_URI, true, instance);

            // 将生命周期观察者注册到 Activity 的生命周期中
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                // 在 Activity 被销毁时解除注册 ContentObserver 实例
                @Override
                public void onDestroy(@NonNull LifecycleOwner owner) {
                    // Ties the observer's lifetime to the activity, so it stops receiving inbox
                    // changes once the activity is destroyed.
                    unregister();
                }
            });
        }
    }

    /**
     * 解除注册此观察者。若之前已经注册，那么解除注册后该观察者将不再接收短信数据库的变化通知。
     */
    public void unregister() {
        // Clearing the resolver makes repeated unregister calls no-ops. register also checks it,
        // so register does nothing on this instance afterwards.
        if (contentResolver != null) {
            contentResolver.unregisterContentObserver(instance);
            contentResolver = null;
        }
    }

    /**
     * 重写 ContentObserver 的 onChange() 方法，当数据发生变化时调用 queryLatestSms() 方法
     *
     * @param selfChange 变化是否由自身引起
     */
    @Override
    public void onChange(boolean selfChange) {
        // selfChange is not checked. Every notification triggers a fresh query.
        queryLatestSms();
    }
}
