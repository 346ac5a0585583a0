/*
 * Suppresses repeated events by remembering the last AppEventModel seen for each type. tryCache
 * stores the event and returns true when its type's map has no entry for the key or the stored
 * entry is older than the time window; otherwise it returns false. Type "2" has its own map, while
 * "1" and every other type share cacheType1. Each map is trimmed to one entry, so a new key evicts
 * the previous one.
 */
package com.wellevia.dfga.sdk.app.manager.store;

import com.wellevia.dfga.sdk.app.bean.AppEventModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 事件定位符缓存
 *
 */
public class EventKeyCache {

    /**
     * 事件定位符缓存
     */
    private static LinkedHashMap<String, AppEventModel> cacheType1 = new LinkedHashMap<String, AppEventModel>();
    /**
     * Holds only type "2" events; every non-"2" type is stored in cacheType1.
     */
    private static LinkedHashMap<String, AppEventModel> cacheType2 = new LinkedHashMap<String, AppEventModel>();

    /**
     * Evicts from the oldest insertion. Since put has just re-inserted its event at the end, that
     * event survives, and the map is never empty when called from put.
     */
    private static void trimToSize(LinkedHashMap<String, AppEventModel> map, int maxSize) {
        if (map.isEmpty()) {
            throw new IllegalStateException("EventKeyCache.sizeOf() is reporting inconsistent results!");
        }


        while (map.size() > maxSize) {
            final Map.Entry<String, AppEventModel> toEvict = map.entrySet().iterator().next();
            String key = toEvict.getKey();
            map.remove(key);
        }
    }

    /**
     * The window is 3000 ms for type "1" and 60000 ms otherwise. For example, with type "1", old
     * 1000 and now 4500, 3500 > 3000 means expired.
     */
    private static boolean isExpired(AppEventModel old, AppEventModel now) {
        // 时间戳差超出一定范围
        long time = 60000;
        // type 为 "1" 时阈值为3秒
        if ("1".equals(now.getType())) {
            time = 3000;
        }

        // If either timestamp fails to parse, both values end up 0, so the difference is 0 and the
        // entry counts as not expired.
        long oldTime = 0;
        long nowTime = 0;
        try {
            oldTime = Long.parseLong(old.getTimestamp());
            nowTime = Long.parseLong(now.getTimestamp());
        } catch (Exception e) {
            oldTime = 0;
        }
        // Strictly greater: a gap exactly equal to the window is not expired.
        return nowTime - oldTime > time;
    }

    /**
     * 1、不存在这个事件id
     * 2、事件id相同但是超过指定时间
     */
    public static synchronized boolean tryCache(AppEventModel event) {
        AppEventModel appEventModel = get(event);
        if (appEventModel == null || isExpired(appEventModel, event)) {
            put(event);
            return true;
        }
        return false;
    }

    public static AppEventModel get(AppEventModel appEventModel) {
        if (appEventModel == null) {
            return null;
        }
        AppEventModel mapValue;
        // A string switch on a null type throws NullPointerException.
        switch (appEventModel.getType()) {
            case "1":
                mapValue = cacheType1.get(appEventModel.getKey());
                break;
            case "2":
                mapValue = cacheType2.get(appEventModel.getKey());
                break;
            default:
                mapValue = cacheType1.get(appEventModel.getKey());
                break;
        }
        return mapValue;
    }

    private static synchronized void put(AppEventModel key) {
        String eventKey = key.getKey();
        String type = key.getType();
        LinkedHashMap<String, AppEventModel> map = selectMap(key);
        // LinkedHashMap建议做下remove操作，否则不会更新访问顺序
        map.remove(eventKey);
        // The remove just before moves the entry to the end of insertion order; a plain put on an
        // existing key would keep its old position.
        map.put(eventKey, key);
        // The limit is 1 for every type, so each map holds only the most recent event key.
        int maxSize = 1;
        // 每种类型只保留一个
        if ("1".equals(type)) {
            maxSize = 1;
        }
        trimToSize(map, maxSize);

    }

    private static LinkedHashMap<String, AppEventModel> selectMap(AppEventModel appEventModel) {
        LinkedHashMap<String, AppEventModel> map;
        switch (appEventModel.getType()) {
            case "1":
                map = cacheType1;
                break;
            case "2":
                map = cacheType2;
                break;
            default:
                map = cacheType1;
                break;
        }
        return map;
    }

}
