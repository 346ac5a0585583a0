/*
 * Plain view holder that only wraps an inflated row view.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
