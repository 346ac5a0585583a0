@file:JvmName("ViewPager2Ext")

package androidx.viewpager2.widget

import androidx.recyclerview.widget.RecyclerView

/** The RecyclerView that ViewPager2 pages with: its only child. */
val ViewPager2.recyclerView: RecyclerView
    get() = getChildAt(0) as RecyclerView
