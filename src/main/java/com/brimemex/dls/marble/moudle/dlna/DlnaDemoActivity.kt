/*
 * Demo screen that lists DLNA devices found by DLNACastManager and starts a search when the search
 * view is tapped. onStart binds the cast service and registers the registry listener; onStop
 * removes the listener, and onDestroy unbinds the service. Found devices are kept in a local list,
 * and the adapter gets that whole list after each add or remove.
 */
package com.brimemex.dls.marble.moudle.dlna

import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DlnaDemoActivityBinding
import app.dlna.device.DlnaDeviceAdapter
import com.android.cast.dlna.dmc.DLNACastManager
import com.android.cast.dlna.dmc.OnDeviceRegistryListener
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.dorbeLor.base.BaseDorbeLorActivity
import org.fourthline.cling.model.meta.Device

class DlnaDemoActivity : BaseDorbeLorActivity<DlnaDemoActivityBinding, QuestionViewModel2>() {

    /**
     * The only record of discovered devices, changed solely by the registry listener.
     */
    private val devices = mutableListOf<Device<*, *, *>>()
    private val adapter = DlnaDeviceAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.recyclerView.layoutManager = LinearLayoutManager(this)
        bind.recyclerView.adapter = adapter
        bind.tvSearch.setOnClickListener {
            DLNACastManager.search()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DLNACastManager.unbindCastService(this)
    }

    override fun onStart() {
        super.onStart()
        DLNACastManager.bindCastService(this)
        DLNACastManager.registerDeviceListener(deviceListener)
    }

    override fun onStop() {
        DLNACastManager.unregisterListener(deviceListener)
        super.onStop()
    }

    /**
     * Although declared after onStart, this property is set when the activity is constructed, so
     * it exists by the time onStart registers it.
     */
    private val deviceListener = object : OnDeviceRegistryListener {
        override fun onDeviceAdded(device: Device<*, *, *>) {
            devices.add(device)
            adapter.updateAll(devices)
        }

        override fun onDeviceRemoved(device: Device<*, *, *>) {
            devices.remove(device)
            adapter.updateAll(devices)
        }

    }

    /**
     * Returns the fragment container whatever useContainer is.
     */
    override fun getContainerView(useContainer: Boolean): FragmentContainerView? {
        return bind.fragmentContainerView
    }

    override fun createViewModel(): QuestionViewModel2 {
        return QuestionViewModel2()
    }
}
