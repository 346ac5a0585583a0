/*
 * Passes Serializable objects between screens by an int index. Each object is kept in an
 * in-process SparseArray and also written to a file named after the index under the app cache
 * directory. The last index is persisted through ScreenUtils, so numbering continues after a
 * restart. addData assigns the next index, caches the object and writes it in the background.
 * getSerializableData registers cleanup with the activity, then returns the cached object or reads
 * it back from disk. The static block needs MyApplication.context to be set before the class is
 * first used.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.MyApplication;

import app.core.base.lib.module.helper.ItemUtils;
import app.support.ScreenUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import m2.a.p0;
import m2.a.z0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BigDataTransformer {
    public static final String dirName;
    public static final String indexName;
    public static final Companion Companion;
    public static final File dataDir;
    /**
     * The last index handed out; addData increments it and stores it back through
     * ScreenUtils.putInt.
     */
    public static int dataIndex;
    /**
     * In-memory cache by index, shared by addData, getSerializableData and the cleanup observer.
     */
    public static final SparseArray<Object> dataMap = new SparseArray<>();

    static {
        dirName = "bigDatas_dir";
        indexName = "index";
        Companion = new Companion(null);
        Context appContext = MyApplication.context;
        File file = new File(appContext.getCacheDir(), dirName);
        dataDir = file;
        // A plain file with the directory's name is deleted so mkdirs can create the directory; if
        // nothing exists, the delete does nothing.
        if (!file.exists() || !file.isDirectory()) {
            file.delete();
            file.mkdirs();
        }
        // Starts from the stored index, or 0 if none was saved, so a fresh install hands out 1
        // first.
        dataIndex = ScreenUtils.getInt(dirName, indexName, 0);
    }

    public static final String getDirName() {
        return "bigDatas_dir";
    }

    /**
     * Static shortcut to Companion.addData.
     */
    public static final int addData(Serializable serializable) {
        return Companion.addData(serializable);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final int addData(Serializable serializable) {
            ScreenUtils.log("addData");
            int index = BigDataTransformer.dataIndex;
            // Increments the index and wraps it around, so 5 becomes 6 and Integer.MAX_VALUE
            // becomes 0 instead of overflowing to a negative value.
            if (index == Integer.MAX_VALUE) {
                BigDataTransformer.dataIndex = 0;
            } else {
                index++;
                BigDataTransformer.dataIndex = index;
            }
            int newIndex = BigDataTransformer.dataIndex;
            BigDataTransformer.dataMap.put(newIndex, serializable);
            // The new index is saved before the file is written, so a restart never reuses an
            // index that has already been handed out.
            ScreenUtils.putInt("bigDatas_dir", "index", newIndex);
            File file = new File(BigDataTransformer.dataDir, String.valueOf(newIndex));
            // Clears a leftover file for this index, such as one left by an earlier run or a
            // wrap-around, before the new write starts.
            if (file.exists()) {
                file.delete();
            }
            // Write the data to the cache file in the background
            ItemUtils.launch(z0.a, p0.b_4, null, new BigDataTransformer$Companion$AddDataSuspendLambda(file, serializable, null), 2, null);
            // The write may not have finished when this returns; until it does,
            // getSerializableData finds the object only through dataMap.
            return newIndex;
        }

        public final <T extends Serializable> T getSerializableData(FragmentActivity fragmentActivity, int i) {
            T data;
            Object readObject = null;
            File file = new File(BigDataTransformer.dataDir, String.valueOf(i));
            // Registers an observer on every call, even when the object is served from memory, so
            // the file and entry are removed when this activity finishes.
            fragmentActivity.getLifecycle().a(new BigDataTransformer$Companion$getSerializableData$1(fragmentActivity, file, i));
            Object cached = BigDataTransformer.dataMap.get(i);
            // A memory hit returns without touching the disk.
            if (cached != null) {
                return (T) cached;
            }
            try {
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                    readObject = objectInputStream.readObject();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            } catch (ClassNotFoundException e3) {
                e3.printStackTrace();
            }
            // readObject stays null if any read step failed. The cast to T is unchecked, so a type
            // mismatch appears only where the caller uses the result.
            data = (T) (Serializable) readObject;
            // A null from a failed read is stored too, but dataMap.get then returns null, so the
            // next call tries the file again.
            BigDataTransformer.dataMap.put(i, data);
            return data;
        }
    }
}
