package com.brimemex.dls.marble.common.soundeffect

/**
 * A named group of sound resources: update makes sure its pool is loaded, play plays one of its
 * sounds through AppSoundPool.
 */
class SoundGroup {
    var groupName: String = ""
        private set
    val sounds = ArrayList<Int>()

    fun update(group: ArrayList<Int>, groupName: String) {
        this.groupName = groupName
        sounds.clear()
        sounds.addAll(group)
        AppSoundPool.getOrLoadPool(group, groupName)
    }

    fun play(groupName: String, resourceId: Int) {
        AppSoundPool.play(groupName, resourceId)
    }
}
