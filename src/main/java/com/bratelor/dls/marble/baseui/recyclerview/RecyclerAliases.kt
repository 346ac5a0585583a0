package com.bratelor.dls.marble.baseui.recyclerview

/** The one-layout list adapter under the name some screens use for it. */
typealias SingleBaseAdapter<T> = BaseRecyclerAdapter<T>
