/*
 * Shows a prompt for users who are not logged in, with its view inflated through view binding, and
 * opens AuthActivity when the tips text is tapped. createContentView assigns binding, and
 * initViews reads it, so createContentView must run first.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPersonNotLoginBinding
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity

class LoginPromptFragment : BaseFragment() {
    lateinit var binding: FragmentPersonNotLoginBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonNotLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getLayoutId(): Int = 0

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        binding.tvUnLoginTips.setOnClickListener { onLoginClick(it) }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // No-op
    }

    private fun onLoginClick(view: View) {
        // Passes true as the second argument; requireActivity throws if the fragment is not
        // attached to an activity.
        AuthActivity.start(requireActivity(), true)
    }

    companion object {
        fun create(): LoginPromptFragment = LoginPromptFragment()
    }
}
