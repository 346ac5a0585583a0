/*
 * A network listener that re-triggers the view model's level-status notification when connectivity
 * returns.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import network.NetworkListener

internal class NetworkRetryListener(private val viewModel: LearningProcessViewModel): NetworkListener {
    override fun onNetworkAvailable()= viewModel.notifyLevelStatusChanged()
    override fun retainWhenClear(): Boolean =false
}
