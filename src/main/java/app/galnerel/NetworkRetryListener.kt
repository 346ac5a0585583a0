/*
 * Repeats the presenter's last load with its saved success callback when the network comes back.
 */
package app.galnerel

import network.NetworkListener

class NetworkRetryListener(
    private val presenter: YearPresenter
) : NetworkListener {
    override fun onNetworkAvailable() {
        presenter.load(presenter.lastOnSuccess)
    }

    override fun retainWhenClear(): Boolean {
        return false
    }
}
