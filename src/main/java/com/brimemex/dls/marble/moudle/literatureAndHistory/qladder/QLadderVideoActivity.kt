/*
 * Hosts the ladder video flow. actionStart puts ladderId, pointId and step into the intent,
 * initDatas copies ladderId into the view model, and initViews adds a QLadderLearnPointFragment
 * built from pointId and step and then registers the back callback. As a DlnaPresenter, the
 * activity binds the cast service on every onStart and unbinds it in onDestroy, both through a
 * CastViewModel scoped to this activity.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityQladderVideoBinding
import com.brimemex.dls.marble.common.extensions.finishWhenNotTop
import com.brimemex.dls.marble.moudle.dlna.DlnaPresenter
import com.brimemex.dls.marble.moudle.dlna.viewmodel.CastViewModel
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.ProcessViewModel
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity

class QLadderVideoActivity :
    BaseDorbeLorActivity<ActivityQladderVideoBinding, ProcessViewModel>(),
    DlnaPresenter {

    companion object {

        @JvmStatic
        fun actionStart(context: Context, ladderId: Long, pointId: String, step: Int) {
            val intent = Intent(context, QLadderVideoActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            intent.putExtra("pointId", pointId)
            intent.putExtra("step", step)
            context.startActivity(intent)
        }
    }

    /**
     * It is lazy, so the callback is built when initViews first registers it, and that same
     * instance is kept afterwards.
     */
    val onBackPressedCallback by lazy { BackPressedCallback(this) }

    override fun release() {
        getCastViewModel().bindCastService(this)


    }

    override fun getCastViewModel(): CastViewModel {
        // ViewModelProvider returns the same CastViewModel for this activity on every call, so
        // binding and unbinding act on one instance.
        return ViewModelProvider(this)[CastViewModel::class.java]
    }

    override fun unbindCast() {
        getCastViewModel().unbindCastService(this)

    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // The value is 0 when the extra is missing.
        viewModel.ladderId = intent.getLongExtra("ladderId", 0)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        finishWhenNotTop()
        addFragment(
            QLadderLearnPointFragment.Companion.newInstance(
                intent.getStringExtra("pointId") ?: "",
                intent.getIntExtra("step", 0)
            ), false
        )

        // The callback is added without a lifecycle owner, so it stays registered and replaces the
        // default back handling for the life of the activity.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun getContainerView(isMain: Boolean): FragmentContainerView? {
        // isMain is ignored, so every fragment goes into the same container.
        return bind.container
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindCast()
    }

    public override fun onStart() {
        //用户的可见周期
        super.onStart()
        // This binds the cast service each time the activity becomes visible.
        release()
    }


    override fun createViewModel(): ProcessViewModel {

        return ProcessViewModel();
    }
}
