/*
 * Holds one sound group's volume and mute state, stored in shared preferences under keys prefixed
 * with the group name. loadGroup must run first: it sets the group name, gets the group's
 * SoundPool from SoundPoolManager and caches the stored volume and mute flag. play reads only the
 * cached values before forwarding to SoundPoolManager. The setters update the cache and persist
 * asynchronously through one shared editor.
 */
package sound

import android.content.Context
import android.content.SharedPreferences
import android.media.SoundPool
import androidx.lifecycle.LifecycleOwner
import privorio.PrivoRioPrefs

class SoundConfig {
    private val editor: SharedPreferences.Editor
    var soundPool: SoundPool? = null
    val prefs: SharedPreferences = PrivoRioPrefs.context2.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
    /**
     * Until loadGroup runs this is empty, so the keys become plain "_mute" and "_progress".
     */
    var groupName: String? = ""
    private var progress = 1f
    private var muted: Boolean = false

    init {
        editor = prefs.edit()
    }

    fun isMuted(): Boolean {
        muted = prefs.getBoolean("${groupName}_mute", false)
        return muted
    }

    fun getProgress(): Float {
        progress = prefs.getFloat("${groupName}_progress", 1f)
        return progress
    }

    fun loadGroup(group: ArrayList<Int>, groupName: String) {
        this.groupName = groupName
        soundPool = SoundPoolManager.getOrCreatePool(group, groupName)
        progress = prefs.getFloat("${this.groupName}_progress", 1f)
        muted = prefs.getBoolean("${this.groupName}_mute", false)
    }

    fun play(
        groupName: String,
        resId: Int,
        loop: Int = 0,
        owner: LifecycleOwner? = null
    ) {
        // This is the cached flag, so a mute written to prefs by another instance is missed until
        // isMuted or loadGroup rereads it.
        if (muted) return

        val volume = progress
        SoundPoolManager.play(groupName, resId, loop, volume, volume, owner = owner)
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        editor.putBoolean("${groupName}_mute", muted).apply()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        editor.putFloat("${groupName}_progress", progress).apply()
    }

    fun stopSound(groupName: String, resId: Int) {
        SoundPoolManager.stop(groupName, resId)
    }

    companion object {
        const val PREFS_NAME = "AppSoundConfig"
    }
}
