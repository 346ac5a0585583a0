/*
 * Bottom sheet that lists the file logger's entries in a chosen order. show stores the order's
 * ordinal in the arguments and sets the color provider directly on the new instance. onViewCreated
 * reads the ordinal back, builds the entry list once and attaches a LogAdapter to the log_entries
 * RecyclerView.
 */
package com.tortatix.edu.logger.shake

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimemex.dls.marble.R
import com.tortatix.edu.logger.shake.LogAdapter.ColorProvider
import editor.provider.LogEntry
import logger.Logger2

class LogSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set only through show; null means rows keep their default text color.
     */
    private var colorProvider: ColorProvider? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_log, container, false)
    }

    private fun orderedEntries(order:LogOverlay.Order):List<LogEntry>{
        val fileEntries = Logger2.getFileConfig().entries()
        return if (order == LogOverlay.Order.CHRONOLOGICAL_DESCENDING){
            fileEntries.reversed()
        }else {
            fileEntries
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val orders = LogOverlay.Order.values()
        // A missing arguments Bundle falls back to the descending ordinal, while a Bundle without
        // the key yields getInt's default of 0.
        val index = arguments?.getInt(ARG_ORDER) ?: LogOverlay.Order.CHRONOLOGICAL_DESCENDING.ordinal
        val order =
            if (index in 0 until orders.size) orders[index] else LogOverlay.Order.CHRONOLOGICAL_DESCENDING
        // Entries are fetched once here, and this code does not refresh the list afterwards.
        val adapter = LogAdapter(orderedEntries(order), colorProvider)
        ViewCompat.requireViewById<RecyclerView>(view, R.id.log_entries).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }



    companion object {
        val ARG_ORDER = "extra.order"
        fun show(
            manager: FragmentManager,
            order: LogOverlay.Order,
            colorProvider: ColorProvider = BitmapPool()
        ) {
            LogSheetFragment().also {
                it.arguments = Bundle().apply {
                    putInt(ARG_ORDER, order.ordinal)
                }
                it.colorProvider = colorProvider
            }.show(manager, null)
        }
    }
}
