/*
 * Builds one SoundPool per group name from raw resource IDs, then plays and stops sounds by
 * resource ID within that group's pool. loadGroup fills the pool and records each resource's
 * loaded sound ID. play looks up both the pool and the sound ID, and records the stream it starts
 * so that stop can end it. releasePool and releaseAll free the pools and drop them from the map.
 */
package com.brimemex.dls.marble.common.soundeffect

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util3.AppContextHolder

/**
 * 音效池.基于资源，非文件
 */
object AppSoundPool {

    //音效的资源id和id的映射
    private val resourceToStreamId = HashMap<Int, Int>()

    // The stream each resource last started playing, which stop needs
    private val resourceToPlayingStreamId = HashMap<Int, Int>()

    private val poolsByGroup = HashMap<String, SoundPool>()


    fun getOrLoadPool(group: ArrayList<Int>, groupName: String): SoundPool {
        if (poolsByGroup[groupName] == null) {
            loadGroup(group, groupName)
        }
        return poolsByGroup[groupName]!!
    }

    /**
     * 加载一组音效
     */
    fun loadGroup(list: ArrayList<Int>, groupName: String) {
        // Allows as many simultaneous streams as the list has resources, routed through the legacy
        // music stream type.
        val pool = SoundPool.Builder().apply {
            setMaxStreams(list.size)
            val builder = AudioAttributes.Builder()
            builder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
            setAudioAttributes(builder.build())
        }.build()
        val context = AppContextHolder.requireApplication()
        list.forEach {
            // Stores the sound ID that load returns, keyed by resource ID across all groups. The
            // final 1 is SoundPool's load priority.
            resourceToStreamId[it] = pool.load(context, it, 1)
        }
        poolsByGroup[groupName] = pool
    }

    /**
     * 播放音效
     */
    fun play(
        groupName: String,
        resourceId: Int,
        loopCount: Int = 0,
        leftVolume: Float = 1F,
        rightVolume: Float = 1F,
        rate: Float = 1F,
        lifecycleOwner: LifecycleOwner? = null
    ): SoundPool {
        val pool = poolsByGroup[groupName]
        val sId = resourceToStreamId[resourceId]
        if (sId != null && pool != null) {
            // A loopCount of 0 plays once and -1 loops forever, at stream priority 1. The returned
            // stream ID replaces any earlier one for this resource, so stop reaches only the
            // latest play.
            resourceToPlayingStreamId[resourceId] = pool.play(sId, leftVolume, rightVolume, 1, loopCount, rate)
        }
        // Stops this resource's latest stream when the owner reaches onStop.
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    stop(groupName, resourceId)
                }
            })
        }
        return pool!!
    }


    /**
     * 释放组的池
     */
    fun releasePool(groupName: String) {
        val pool = poolsByGroup[groupName]
        var key = ""
        poolsByGroup.entries.forEach {
            if (it.value == pool) {
                key = it.key
            }
        }
        poolsByGroup.remove(key)
        pool?.release()
    }

    /**
     * 释放所有组
     */
    fun releaseAll() {
        poolsByGroup.entries.forEach {
            it.value.release()
        }
        poolsByGroup.clear()
    }

    fun stop(groupName: String, resourceId: Int) {
        val pool = poolsByGroup[groupName]
        val sId = resourceToPlayingStreamId[resourceId]
        if (sId != null && pool != null) {
            pool.stop(sId)
        }
    }


}
