/*
 * Owns one SoundPool per group name, together with a map from resource id to that pool's sound id.
 * A pool is built lazily on first request, with one stream per resource, and every resource in the
 * group is loaded at priority 1. play and stop translate a resource id through that map, so an
 * unknown group or resource plays or stops nothing. release2 and releaseAll free pools and drop
 * their sound maps.
 */
package sound

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core2.AppHolder

object SoundPoolManager {

    private val pools = HashMap<String, SoundPool>()
    private val loadedSounds = HashMap<String?, HashMap<Int?, Int?>>()

    fun getOrCreatePool(
        group: ArrayList<Int>,
        groupName: String,
    ): SoundPool {
        // Repeated calls return the same pool, and the group list is read only when the pool is
        // first created, so a different list passed later has no effect.
        if (pools[groupName] == null) {
            createPool(group, groupName)
        }
        return pools[groupName]!!
    }

    /**
     * Example: a group of three resources allows at most three streams to play at once.
     */
    private fun createPool(soundResIds: ArrayList<Int>, groupName: String) {
        val polls =
            SoundPool.Builder()
                .setMaxStreams(soundResIds.size)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                .build()

        val context = AppHolder.getContext()
        val soundMap = HashMap<Int?, Int?>()
        soundResIds.forEach { resId ->
            val soundId = polls.load(context, resId, 1)
            soundMap[resId] = soundId
        }

        loadedSounds[groupName] = soundMap
        pools[groupName] = polls
    }

    fun play(
        groupName: String,
        resId: Int,
        loop: Int = 0,
        leftVolume: Float = 1f,
        rightVolume: Float = 1f,
        rate: Float = 1f,
        owner: LifecycleOwner? = null
    ) : SoundPool{
        val pool = pools[groupName]
        val soundId = loadedSounds[groupName]?.get(resId)

        soundId?.let { pool?.play(it, leftVolume, rightVolume, 1,loop,rate) }

        // Stop when lifecycle stopped
        owner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(o: LifecycleOwner) {
                stop(groupName, resId)
            }
        })
        return pool!!
    }

    fun release2(groupName: String) {
        val pool = pools[groupName]
        var name = ""
        // Finds the key that maps to this pool. If the group is absent, pool is null and no entry
        // matches, so name stays empty and nothing is removed.
        pools.forEach {
            if (it.value == pool) {
                name = it.key
            }
        }
        pools.remove(name)
        pool?.release()

        loadedSounds.remove(groupName)
    }

    fun releaseAll() {
        pools.forEach {
            it.value.release()
        }
        pools.clear()
        loadedSounds.clear()
    }

    /** Pauses every stream of every pool, so nothing keeps playing. */
    fun stopAll() {
        pools.values.forEach { it.autoPause() }
    }

    fun stop(groupName: String, resId: Int) {
        val pool = pools[groupName]
        val soundId = loadedSounds[groupName]?.get(resId)

        soundId?.let { pool?.stop(it) }
    }
}
