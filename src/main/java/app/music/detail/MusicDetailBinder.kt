/*
 * Declares an abstract binder whose bind hands one MusicDetailInfo to bindCallback first and to
 * bindDetails second, leaving both steps to subclasses.
 */
package app.music.detail

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo

abstract class MusicDetailBinder {

    fun bind(info: MusicDetailInfo) {
        bindCallback(info)
        bindDetails(info)
    }

    abstract fun bindDetails(info: MusicDetailInfo)

    abstract fun bindCallback(info: MusicDetailInfo)
    
}
