package com.brimemex.dls.marble.moudle.literatureAndHistory.ui

/** Taps on a homework answer's picture grid: remove the picture at an index, or add one. */
interface PhotoActionListener {
    fun onPictureDeleted(index: Int)

    fun onPictureAdded()
}
