package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

// Keeps every default callback, so it consumes no scroll or fling.
internal class DefaultNestedScrollConnection

: NestedScrollConnection
