/*
 * Shows one channel's medals in a four-column grid. newInstance stores the channel in the fragment
 * arguments, loadData reads it back into medalList, and initViews hands that list to the adapter.
 * loadData must therefore run before initViews, or the lateinit list is still unset when the
 * adapter is filled.
 */
package com.brimemex.dls.marble.moudle.user.medal

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MedalFragmentBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.user.medal.bean.ChannelMedal
import com.brimemex.dls.marble.moudle.user.medal.bean.Medal
import app.medal.MedalAdapter

class MedalGridFragment : BaseViewBindFragment<MedalFragmentBinding>() {

    private lateinit var adapter: MedalAdapter

    private var channelMedal : ChannelMedal? = null

    private lateinit var medalList : List<Medal>

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        adapter = MedalAdapter(R.layout.item_medal)
        bind.medalList.layoutManager = GridLayoutManager(activity, 4)
        bind.medalList.adapter = adapter

        adapter.updateAll(medalList)
    }
    /**
     * Missing arguments, or a channel with no medal list, give an empty grid instead of a failure.
     */
    override fun loadData(savedInstanceState: Bundle?) {
        channelMedal = arguments?.getParcelable("channel")
        medalList = channelMedal?.medalList ?: listOf()
    }

    companion object {
        @JvmStatic
        fun newInstance(channelMedal: ChannelMedal) : MedalGridFragment {
            var fragment = MedalGridFragment()
            var bundle = Bundle()
            bundle.putParcelable("channel", channelMedal)
            fragment.arguments = bundle
            return fragment
        }
    }
}
