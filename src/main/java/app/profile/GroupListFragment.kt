/*
 * Builds a vertical list whose only content is one lock view, wrapped in a SingleViewAdapter
 * inside a ConcatAdapter2 for grouped-list styling. The root layout comes from createContentView,
 * and initViews then wires the RecyclerView, so binding must be set first.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LockBinding
import app.binding.PersonLockBinding
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.common.base.BaseFragment

/**
 * 分组recyclerview 样式
 */
class GroupListFragment : BaseFragment() {
    lateinit var binding: PersonLockBinding

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonLockBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        val recyclerView = binding.recyclerView
        // LinearLayoutManager defaults to vertical orientation.
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Further groups can be appended with addAdapter; the order of calls sets their order in
        // the list.
        val adapterLock = ConcatAdapter2()
        // Passing the RecyclerView as parent with attachToRoot false gives the view matching
        // layout params without attaching it; the adapter adds it later.
        val itemLockViewBinding = LockBinding.inflate(LayoutInflater.from(context), recyclerView, false)
        adapterLock.addAdapter(SingleViewAdapter(itemLockViewBinding.root))
        recyclerView.adapter = adapterLock
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        // The content view comes from createContentView, not from a layout id.
        return 0
    }

    companion object {
        fun newInstance(): GroupListFragment {
            return GroupListFragment()
        }
    }
}
