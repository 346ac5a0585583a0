/*
 * Shows every fan of a user. actionStart puts isOwn and userId into the intent, and initDatas
 * reads them back into fields. initViews then picks the title from isOwn, wires the back icon to
 * finish, and adds one FollowFragment2 into the container with id fragment. initDatas has to fill
 * the fields before initViews uses them, or the fragment is built from the defaults.
 */
package com.brimemex.dls.marble.moudle.user.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import app.binding.FansActivityBinding
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity

/**
 * 用户全部粉丝页
 * （1）@param isOwn 是否为主人，不是则为访客
 * （2）@param userId 被查看的用户主页ID
 */
@StabilityInferred(parameters = 0)
class FansActivity : BaseViewBindActivity<FansActivityBinding>() {

    /**
     * If the extra is missing this stays empty, and the empty id is passed to the fragment
     * unchanged.
     */
    private var userId = ""
    private var isOwn: Boolean = true

    public override fun initDatas(savedInstanceState: Bundle?) {
        userId = intent.getStringExtra("userId") ?: ""
        // The default of true matches actionStart's default, so a launch without extras opens the
        // owner view.
        isOwn = intent.getBooleanExtra("isOwn", true)
    }

    override fun getTopbarID(): Int {
        return 0
    }

    public override fun initViews(savedInstanceState: Bundle?) {
        bind.backIcon.setOnClickListener { finish() }
        if (isOwn) {
            bind.titleText.setText(getString(R.string.owner_fans))
        } else {
            bind.titleText.setText(getString(R.string.user_fans))
        }
        // The second argument is true here and false in FollowActivity's user tab; it is the only
        // argument that differs between the two.
        val fragment: Fragment = FollowFragment2.newInstance(isOwn, true, userId)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment, fragment).commit()
    }

    companion object {
        /**
         * @param isOwn 是否为主人，不是则为访客
         * @param userId 被查看的用户主页ID
         */
        @JvmStatic
        fun actionStart(context: Context, isOwn: Boolean = true, userId: String = "") {
            // The keys must match the ones read in initDatas.
            val intent = Intent(context, FansActivity::class.java)
            intent.apply {
                putExtra("isOwn", isOwn)
                putExtra("userId", userId)
            }
            context.startActivity(intent)
        }
    }

}
