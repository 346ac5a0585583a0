/*
 * Holds large Parcelable or Serializable objects in an in-memory SparseArray keyed by an integer
 * id, and mirrors each one to a file named by that id, so another page can receive just the id.
 * addData takes the next id, stores the object in memory, saves the counter to preferences and
 * writes the file on an IO coroutine, then returns the id without waiting for the write. The
 * getters check memory first and fall back to the file, putting the result back in memory. Each
 * getter also registers an observer that removes both copies once the reading activity is
 * destroyed while finishing. clear3 wipes memory, files and the counter.
 */
package com.brimemex.dls.marble.moudle.imagepicker

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.FileUtils
import app.util.LogUtils
import app.util.PrefsUtils
import com.brimemex.dls.marble.MyApplication
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 *   当需要传递给另一个页面，但是数据较大 如bitmap，可以先保存在此缓存中，另一个页面再取出来。
 *   支持的数据类型有Parcelable和Serializable
 *
 */

class BigDataCache {

    /**
     * The init block runs once, on first access to the companion, so the directory and the stored
     * counter are ready before any add or get.
     */
    companion object {

        const val DIR_NAME = "bigDatas_dir"
        const val INDEX_NAME = "index"

        private val cache = SparseArray<Any>()

        /**
         * Each entry becomes a file named by its decimal id, so id 7 is stored as bigDatas_dir/7
         * under the app cache dir.
         */
        private val dir = File(MyApplication.context.cacheDir, DIR_NAME)

        private var lastId = 0

        init {
            // If a plain file sits at the directory path, it is deleted and a directory is created
            // in its place.
            if (!dir.exists() || !dir.isDirectory) {
                dir.delete()
                dir.mkdirs()
            }
            // 索引保存在本地，重启app后继续递增
            lastId = PrefsUtils.getInt(DIR_NAME, INDEX_NAME, 0)
        }

        private fun saveIndex(index: Int) {
            PrefsUtils.putInt(DIR_NAME, INDEX_NAME, index)
        }

        /** 取下一个id，达到Int最大值后从0重新开始 */
        private fun nextId(): Int {
            // Wraps from Int.MAX_VALUE to 0 instead of overflowing to a negative value, so after a
            // wrap earlier ids are handed out again.
            if (lastId == Int.MAX_VALUE) lastId = 0 else lastId++
            return lastId
        }

        /**
         * 上层容器必须是支持onSaveInstanceState的控件。
         * 否则容器销毁后，也不要获取该data缓存值，如果获取可能由于id循环而重叠 取出不需要的值
         */
        @JvmStatic
        fun addData(data: Parcelable): Int {
            LogUtils.log("addData")
            val id = nextId()
            cache.put(id, data)
            // The counter is saved straight away, so after a restart numbering continues from this
            // id.
            saveIndex(id)
            val cacheFile = File(dir, id.toString())
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                dir.mkdirs()
                val parcel = Parcel.obtain()
                // writeParcelable also writes the class name, which readParcelable later uses with
                // the given class loader to rebuild the object.
                parcel.writeParcelable(data, 0)
                cacheFile.createNewFile()
                FileUtils.writeParcel(parcel, cacheFile)
            }
            return id
        }

        /** 上层容器必须是支持onSaveInstanceState的控件。
         *  否则容器销毁后，也不要获取该data缓存值，如果获取可能由于id循环而重叠 取出不需要的值
         */
        @JvmStatic
        fun addData(data: Serializable): Int {
            LogUtils.log("addData")
            val id = nextId()
            cache.put(id, data)
            saveIndex(id)
            val cacheFile = File(dir, id.toString())
            if (cacheFile.exists()) {
                cacheFile.delete()
            }
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                dir.mkdirs()
                cacheFile.createNewFile()
                FileUtils.writeObject(data, cacheFile)
            }
            return id

        }

        @JvmStatic
        fun <T : Parcelable> getParcelable(activity: FragmentActivity, id: Int): T? {
            val cacheFile = File(dir, id.toString())
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

                // isFinishing separates a real exit from a configuration-change recreation, so the
                // data survives rotation and is dropped only when the page leaves for good.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (activity.isFinishing) {
                        cacheFile.delete()
                        cache.remove(id)
                    }
                }
            })
            var t = cache.get(id)
            if (t != null) {
                return t as T
            }
            // This path is taken only when memory has no entry for the id, for example after the
            // process was restarted.
            val parcel = FileUtils.readParcel(cacheFile)
            t = parcel.readParcelable<T?>(BigDataCache::class.java.classLoader)
            parcel.recycle()
            cache.put(id, t)
            return t
        }

        @JvmStatic
        fun <T : Serializable> getSerializable(activity: FragmentActivity, id: Int): T? {
            val cacheFile = File(dir, id.toString())
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {

                override fun onDestroy(owner: LifecycleOwner) {
                    if (activity.isFinishing) {
                        cacheFile.delete()
                        cache.remove(id)
                    }
                }
            })
            var t = cache.get(id)
            if (t != null) {
                return t as T
            }
            t = FileUtils.readObject(cacheFile) as T
            cache.put(id, t)
            return t
        }

        @JvmStatic
        fun placeholder() {
        }

        @JvmStatic
        fun placeholderFlush() {
        }

        /** 清空所有 */
        @JvmStatic
        fun clear3() {
            cache.clear()
            dir.listFiles()?.forEach { it.delete() }
            lastId = 0
            saveIndex(0)
        }

    }

}
