/*
 * Singleton front for values in one private SharedPreferences file. It offers string reads with or
 * without a default, string writes and boolean writes.
 */
package com.wellevia.accountsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Desc 基于SharedPreferences的键值存储
 */
public class KeyValueStore {
    /**
     * Holds no state. Every call opens the "wellevia_account_kv" preferences from the given context.
     */
    private static volatile KeyValueStore instance;

    private KeyValueStore() {
    }

    public static KeyValueStore getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized(KeyValueStore.class) {
                if (instance == null) {
                    instance = new KeyValueStore();
                }
            }
        }
        return instance;
    }

    public String getString(Context context, String key, String defaultValue) {
        SharedPreferences sp = context.getSharedPreferences("wellevia_account_kv", Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent. A key stored as a boolean makes getString
        // throw ClassCastException.
        return sp.getString(key, defaultValue);
    }

    public void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("wellevia_account_kv", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // apply updates the in-memory values at once and writes to disk asynchronously. A read
        // right after sees the new value, but a process kill may lose the write.
        edit.apply();
    }

    public String getString(Context context, String key) {
        // Missing keys read as the empty string.
        return this.getString(context, key, "");
    }

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences("wellevia_account_kv", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }
}
