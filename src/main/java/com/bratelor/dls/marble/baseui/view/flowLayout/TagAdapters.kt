package com.bratelor.dls.marble.baseui.view.flowLayout

/** The tag adapter under the names some screens use for it. */
typealias FlowLayoutAdapter<T> = TagAdapter<T>

typealias BaseUserNavigationPage<T> = TagAdapter<T>
