/*
 * Shows the version update popup for an Upgrade read from preferences or, if none is stored there,
 * from the launch intent. The title and description come from that object. A forced upgrade hides
 * the close button and swallows back. Closing or backing out of an optional upgrade stores its
 * targetVersion as the ignored version name. The upgrade button hands the object to the app store
 * launcher and leaves the popup open.
 */
package com.brimemex.dls.marble.other.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import app.core.MarketLauncher
import app.util.PrefsUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.badge.BadgeManager
import com.brimemex.dls.marble.other.popmanager.PopActivity
import com.brimemex.dls.marble.other.upgrade.model.bean.Upgrade

/**
 * 版本更新弹框
 */
class UpgradeActivity : PopActivity() {

    var upgrade: Upgrade? = null

    override fun initDatas(savedInstanceState: Bundle?) {
        // The copy stored in preferences takes priority over the intent extra that start puts in.
        upgrade = PrefsUtils.getObjectFromHex("app_upgrade", "app_upgrade_info") as Upgrade?
        if (upgrade == null) {
            upgrade = intent.getSerializableExtra("upgrade") as? Upgrade
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {
        val txtTitle = requireViewById<TextView>(R.id.txt_title)
        val txtContent = requireViewById<TextView>(R.id.tv_content)
        val txtUpgrade = requireViewById<TextView>(R.id.txt_upgrade)
        val txtClose = requireViewById<TextView>(R.id.txt_close)

        txtContent.movementMethod = ScrollingMovementMethod.getInstance()

        upgrade?.run {
            txtTitle.text = "${targetVersion}\n${title}"
            txtContent.text = desc
            // This only hides close; the upgrade button stays the only way forward.
            if (isForce) {
                txtClose.visibility = View.GONE
            }
        }

        txtClose.setOnClickListener {
            upgrade?.run {
                PrefsUtils.putString(
                    "app_upgrade",
                    "app_ignore_version_name",
                    targetVersion
                )
                // Only the close button clears this badge; back does not.
                BadgeManager.obtainInstance().clearBadge(131073)
            }
            finish()
        }

        txtUpgrade.setOnClickListener {
            upgrade?.run {
                MarketLauncher.getInstance().openAppStore(this@UpgradeActivity, this)
            }
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun onBackPressed() {
        upgrade?.run {
            // Returning here consumes back, so a forced popup cannot be left with the back button.
            if (isForce) {
                return
            }
        }
        upgrade?.run {
            PrefsUtils.putString(
                "app_upgrade",
                "app_ignore_version_name",
                targetVersion
            )
        }
        super.onBackPressed()
    }

    override fun getContentViewID() = R.layout.activity_update

    companion object {
        fun start(context: Context, upgrade: Upgrade) {
            val intent = Intent()
            intent.setClass(context, UpgradeActivity::class.java)
            intent.putExtra("upgrade", upgrade)
            context.startActivity(intent)
        }
    }
}
