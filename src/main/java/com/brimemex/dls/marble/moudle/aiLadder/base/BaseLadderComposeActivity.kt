/*
 * Base activity for the ladder screens. It draws edge to edge with the system bars hidden, sets up
 * two shared sound pools before the base init runs, and acts as a fragment host that only adds and
 * removes fragments. Window setup runs in init and again on every resume. Added fragments go
 * straight onto the window's content view, so they cover the Compose content rather than living in
 * a separate container.
 */
package com.brimemex.dls.marble.moudle.aiLadder.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.brimemex.dls.marble.common.base.BaseComposeActivity
import com.brimemex.dls.marble.common.extensions.hideSystemBars
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.CustomLadderHomePageActivity
import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderHomePageActivity
import teen.fragment.FragmentHost
import sound.SoundManager
import app.util.BarUtils

/**
 * 阶梯页面通用基类
 *
 * 负责沉浸式窗口设置、音效池初始化以及 Fragment 的添加与移除。
 */
abstract class BaseLadderComposeActivity<VM : ViewModel> : BaseComposeActivity<VM>(),
    FragmentHost {

    /**
     * Host calls other than add and remove do nothing here; subclasses override only the ones they need.
     */
    override fun pushFragmentWithAnim(page: Fragment, needBack: Boolean, anim: Int) {}

    override fun popFragment(page: Fragment) {}

    override fun addFragmentToBackStack(page: Fragment, anim: Int) {}

    override fun pushFragment(page: Fragment, needBack: Boolean) {}

    override fun removeFragmentNow(page: Fragment) {}

    override fun popFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun replaceFragment(page: Fragment, needBack: Boolean) {}

    override fun goBack(page: Fragment) {}

    override fun removeFragmentWithAnim(page: Fragment, anim: Int) {}

    override fun init(arguments: Bundle?) {
        // Transparent bars plus hidden system bars let the content draw under the status and
        // navigation areas.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
        // 初始化基本的音效池
        SoundManager.getOrCreateConfig(
            LadderHomePageActivity.getTeenSoundGroup(),
            "dorbeLor",
            this@BaseLadderComposeActivity
        )
        // A second config under a separate pool name, built from a different activity's sound
        // group; both calls pass this activity as the third argument.
        SoundManager.getOrCreateConfig(
            CustomLadderHomePageActivity.getWsSoundGroup(),
            "WS_LADDER_SOUND_POOL_NAME",
            this@BaseLadderComposeActivity
        )

        // super.init runs last, so the window setup and both sound configs are in place before the
        // base class's own init logic runs.
        super.init(arguments)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the same window setup as init on every resume, so the bars stay transparent
        // and hidden after the activity returns to the foreground.
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.makeNavigationBarTransparent(window)
        window.hideSystemBars()
    }

    /**
     * addToBackStack is ignored and no back stack entry is made, so Back does not pop this
     * fragment; commit is asynchronous, so the fragment is not attached yet when this returns.
     */
    override fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        // 在 android.R.id.content 上放入 fragment 并提交事务
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commit()
    }

    /**
     * Removal runs synchronously and does not throw if the activity state was already saved,
     * unlike the asynchronous add above.
     */
    override fun removeFragment(fragment: Fragment) {
        // 对 fragment 执行移除事务并提交
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commitNowAllowingStateLoss()
    }
}
