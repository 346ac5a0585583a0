package com.brimemex.dls.marble.common.view.mindMap

/** The mind map adapter under the name some maps use for it. */
typealias BaseAdapter2<T> = BaseAdapter<T>
