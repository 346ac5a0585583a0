package com.brimemex.dls.marble.moudle.community.circle.ui

import android.widget.ImageView

/**
 * 图片容器
 */
internal class ImageHolder(var position: Int, val image: ImageView)
