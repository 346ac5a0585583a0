/*
 * Shows an error layout whose refresh control posts an Outcome.Failure on the shared EventCenter
 * bus, and loads no data. The layout is inflated in createContentView, which must run before
 * initViews because binding is lateinit.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PersonErrorBinding
import com.brimemex.dls.marble.common.base.BaseFragment
import state.EventCenter
import state.Outcome

class DemoFragment : BaseFragment() {
    /**
     * Assigned in createContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PersonErrorBinding

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PersonErrorBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        binding.tvRefresh.setOnClickListener {
            sendEmptyEvent(it)
        }
    }

    private fun sendEmptyEvent(view: View) {
        // Each tap posts a new Failure event to whatever is listening on the bus.
        EventCenter.bus().sendEvent(Outcome.Failure(""))
    }

    override fun loadData(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        // Returns 0 instead of a layout resource, since the view comes from createContentView.
        return 0
    }

    companion object {
        fun newInstance(): DemoFragment {
            return DemoFragment()
        }
    }
}
