/*
 * Opens the wrong-book screen for one ladder. initDatas reads ladderId, and initViews hands it to
 * WrongBookHomePageFragment in the activity's only container.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import app.binding.WrongBookBinding
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.WrongBookHomePageFragment
import com.brimemex.dls.marble.moudle.dorbeLor.vm.WrongBookViewModel

class WrongBookActivity : BaseDorbeLorActivity<WrongBookBinding, WrongBookViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, ladderId: Long) {
            val intent = Intent(context, WrongBookActivity::class.java)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
        }
    }

    private var ladderId: Long = 0L


    override fun createViewModel(): WrongBookViewModel {
        return WrongBookViewModel()
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        // A missing extra gives 0, which is passed on unchanged.
        ladderId = intent.getLongExtra("ladderId", 0)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // Called before showFragment, so the home page is added after any existing fragments are
        // removed.
        removeAllFragments2()
        showFragment(
            WrongBookHomePageFragment.newInstance(ladderId)
        )
    }

    /**
     * isFullScreen is ignored; all fragments share one container.
     */
    override fun getContainerView(isFullScreen: Boolean): FragmentContainerView {
        return bind.container
    }

}
