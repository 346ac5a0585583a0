/*
 * A network listener that re-runs the view model's point-status refresh for its captured point id
 * when connectivity returns.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import network.NetworkListener

internal class PointStatusRetryListener(
        private val viewModel: LearningProcessViewModel,
        private val pointId:Long): NetworkListener {
    override fun onNetworkAvailable()= viewModel.refreshEnglishProcessPointStatus(pointId)
    override fun retainWhenClear(): Boolean=false
}
