/*
 * Settings screen with a single entry: a row that opens the blocked-user list through
 * BlackUserActivity.actionStart. It enters and leaves with the same horizontal slides as that
 * list. It logs "blockSetting" through AnalysisApi.showHolderItem on each resume, and initDatas
 * has nothing to load.
 */
package com.brimemex.dls.marble.moudle.user.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.BlockSettingsBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity

class BlockSettingsActivity : BaseActivity() {

    companion object {

        // activity跳转，供Java调用
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent()
            intent.setClass(context, BlockSettingsActivity::class.java)
            context.startActivity(intent)
            // Only an Activity can override its pending transition, so other contexts start this
            // screen with the default animation.
            if (context is Activity) {
                context.overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }
        }
    }

    private lateinit var binding: BlockSettingsBinding

    override fun getTopbarID(): Int {
        return R.id.topbar
    }

    /**
     * 获取ContentViewID
     */
    override fun getContentViewID(): Int {
        return 0
    }

    override fun createContentView(): View {
        binding = BlockSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.layoutManageBlockedUsers.setOnClickListener(View.OnClickListener {
            BlackUserActivity.actionStart(this)
        })
    }

    override fun initDatas(savedInstanceState: Bundle?) {

    }

    override fun onFinish() {
        super.onFinish()
        // Plays the reverse of the opening slide when the screen closes.
        overridePendingTransition(R.anim.left_in, R.anim.right_out)
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "blockSetting")
    }

}
