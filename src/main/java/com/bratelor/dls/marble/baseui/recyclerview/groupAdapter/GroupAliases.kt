package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter

/** The adapter of adapters (and the adapter part) under the names some screens use for them. */
typealias GroupAdapter = ConcatAdapter2

typealias GroupItemAdapter<VH> = GroupItem<VH>
