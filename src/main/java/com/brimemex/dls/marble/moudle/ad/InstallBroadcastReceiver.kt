/*
 * Reports app installs to analytics, but only for package names that callers register through
 * watchPackage; onReceive checks the broadcast package name against the shared set.
 */
package com.brimemex.dls.marble.moudle.ad

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import java.util.HashSet

class InstallBroadcastReceiver : BroadcastReceiver() {
    companion object {
        // Packages whose installation is reported when the system broadcasts it
        private val watchedPackages = HashSet<String>()

        fun watchPackage(packageName: String) {
            // The name is added to a set, so registering the same package twice has no extra
            // effect.
            watchedPackages.add(packageName)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // For a data URI like "package:com.example.app" this yields "com.example.app"; if the
        // intent has no data URI, nothing is reported.
        val packageName = intent.data?.schemeSpecificPart
        if (packageName != null) {
            if (watchedPackages.contains(packageName)) {
                AnalysisApi.clickPageItem(
                    "allPage",
                    "advertising",
                    "installPackage",
                    "packageName",
                    packageName
                )
            }
        }
    }
}
