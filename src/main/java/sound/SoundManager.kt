/*
 * Keeps one SoundConfig per group name and reference-counts groups against lifecycles.
 * getOrCreateConfig registers an observer that acquires the group on the owner's onCreate and
 * releases it on onDestroy. When the count reaches zero, dispose drops the config and frees its
 * pool through SoundPoolManager. configs is a plain HashMap, while usages change only under the
 * object's lock.
 */
package sound

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import java.util.concurrent.ConcurrentHashMap

object SoundManager {
    private val configs = HashMap<String, SoundConfig>()
    private val usages = ConcurrentHashMap<String, SoundUsage>()

    fun getConfig(groupName: String): SoundConfig? = configs[groupName]

    /**
     * Each call with an owner adds another observer, so the same group can be counted several
     * times. An existing config is reloaded, which rereads its stored volume and mute flag.
     */
    fun getOrCreateConfig(
        group: ArrayList<Int>,
        groupName: String,
        lifecycleOwner: LifecycleOwner? = null
    ): SoundConfig {
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    acquire(groupName)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    release(groupName)
                }
            })
        }

        return if (configs[groupName] == null) {
            SoundConfig()
                .apply {
                    loadGroup(group, groupName)
                    configs[groupName] = this
                }
        }else{
            configs[groupName]!!.loadGroup(group, groupName)
            configs[groupName]!!
        }
    }

    fun playDorbeLorSound() {
        configs["dorbeLor"]?.play("dorbeLor", R.raw.sound_click)
    }
    fun playWsLadderSound() {
        configs["WS_LADDER_SOUND_POOL_NAME"]?.play("WS_LADDER_SOUND_POOL_NAME", R.raw.sound_click)
    }

    @Synchronized
    fun acquire(groupName: String) {
        if (usages[groupName] == null) {
            usages[groupName] = SoundUsage()
            usages[groupName]!!.count += 1
        }else {
            usages[groupName]!!.count += 1
        }
    }

    @Synchronized
    fun release(groupName: String) {
        // Assumes acquire ran first for this group. The entry stays in usages at zero after
        // dispose, so a later acquire counts up from 0 to 1 again.
        usages[groupName]!!.count -= 1

        if (usages[groupName]!!.count == 0) {
            dispose(groupName)
        }
    }

    fun dispose(groupName: String) {
        configs.remove(groupName)
        SoundPoolManager.release2(groupName)
    }

    fun clearAll() {
        configs.clear()
        SoundPoolManager.releaseAll()
    }

    private class SoundUsage {
        @Volatile
        var count = 0
        var groupName: String? = ""
    }
}
