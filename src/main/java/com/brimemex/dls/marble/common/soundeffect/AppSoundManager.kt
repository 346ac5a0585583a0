/*
 * Keeps one SoundGroup per group name and counts lifecycle holders per name, freeing a group's
 * sounds when its last holder is destroyed. acquireGroup creates or refreshes the group and ties
 * retainGroup and releaseGroup to an owner's onCreate and onDestroy. When a count reaches zero,
 * removeGroup runs, which also releases AppSoundPool's pool of the same name.
 */
package com.brimemex.dls.marble.common.soundeffect

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import java.util.concurrent.ConcurrentHashMap

/**
 * 音效管理器
 */
object AppSoundManager {

    private val groupSoundMap = HashMap<String, SoundGroup>()

    //音效组和引用的映射
    private val refCounts = ConcurrentHashMap<String, RefCounter>()

    fun acquireGroup(
        group: ArrayList<Int>,
        groupName: String,
        lifecycleOwner: LifecycleOwner? = null
    ): SoundGroup {
        // Without an owner no count is taken, and the group lasts until removeGroup or clearAll.
        // An owner already past CREATED still gets onCreate when the observer is registered, so
        // its retain is not missed.
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    retainGroup(groupName) //+1
                }
                override fun onDestroy(owner: LifecycleOwner) {
                    releaseGroup(groupName)// -1 移除
                }
            })
        }
        if (groupSoundMap[groupName] == null) {
            val soundGroup = SoundGroup().apply {
                update(group, groupName)
            }
            groupSoundMap.put(groupName, soundGroup)
        } else {
            groupSoundMap[groupName]!!.update(group, groupName)
        }
        return groupSoundMap[groupName]!!
    }

    /**
     * 引用+1
     */
    @Synchronized
    fun retainGroup(groupName: String) {
        if (refCounts[groupName] == null) {
            refCounts[groupName] = RefCounter()
        }
        refCounts[groupName]!!.also {
            it.count = it.count + 1
        }
    }

    fun removeGroup(groupName: String) {
        groupSoundMap.remove(groupName)
        AppSoundPool.releasePool(groupName)
    }

    fun clearAll() {
        groupSoundMap.clear()
        AppSoundPool.releaseAll()
    }

    /**
     * 引用数-1.为0时移除
     */
    @Synchronized
    fun releaseGroup(groupName: String) {
        // Expects retainGroup to have run for this name first. Two owners acquiring "x" give a
        // count of 2: the first onDestroy leaves 1 and keeps the group, and the second reaches 0
        // and removes it.
        refCounts[groupName]!!.also {
            it.count = it.count - 1
        }
        //引用计数器为0
        if (refCounts[groupName]!!.count == 0) {
            removeGroup(groupName)
        }
    }

    fun getGroup(groupName: String): SoundGroup? = groupSoundMap[groupName]

    fun playDorbeLor() {
        // Does nothing until a group named "dorbeLor" has been acquired.
        val sg = groupSoundMap["dorbeLor"] ?: return
        sg.play("dorbeLor", R.raw.sound_click)
    }


    class RefCounter {
        @Volatile
        var count: Int = 0
        var tag: String? = ""
    }

}
