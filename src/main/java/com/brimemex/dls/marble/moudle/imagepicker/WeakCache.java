/*
 * Keeps one process-wide map from string keys to weak references, created lazily by getInstance.
 * get returns null both for an unknown key and for an object that has already been collected, and
 * the key entry stays in the map either way.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakCache {
    public Map cache = new HashMap<>();
    public static WeakCache instance;

    public static WeakCache getInstance(){
        if(instance==null){
            synchronized (WeakCache.class){
                if(instance==null){
                    instance = new WeakCache();
                }
            }
        }

        return instance;
    }

    public Object get(String key){
        WeakReference ref = (WeakReference) cache.get(key);
        if(ref!=null){
            return ref.get();
        }

        return null;
    }

    public void put(String key,Object object){
        // Only a weak reference is stored, so the cache never keeps the object alive; callers must
        // hold a strong reference elsewhere.
        WeakReference ref = new WeakReference(object);
        cache.put(key,ref);
    }
}
