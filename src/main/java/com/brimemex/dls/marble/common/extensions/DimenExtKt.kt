package com.brimemex.dls.marble.common.extensions

import app.core2.AppHolder

/** The dimension resource with this id, in pixels, read from the application's resources. */
fun Int.getDimen(): Float = AppHolder.getContext().resources.getDimension(this)
