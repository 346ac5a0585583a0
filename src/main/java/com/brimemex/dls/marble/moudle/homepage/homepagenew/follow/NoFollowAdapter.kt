/*
 * Adapter that shows the single ah_layout_homepage_nofollow layout as one view in the given
 * RecyclerView.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.follow

import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R

class NoFollowAdapter(recyclerView: RecyclerView) : SingleViewAdapter(
  recyclerView,
  R.layout.ah_layout_homepage_nofollow
)
