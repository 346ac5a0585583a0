package com.brimemex.dls.marble.compose.common

import androidx.compose.runtime.MutableState

/** Whether the bar this fold state belongs to is folded (shows its short form). */
val MutableState<Boolean>.isFolded: Boolean get() = value
