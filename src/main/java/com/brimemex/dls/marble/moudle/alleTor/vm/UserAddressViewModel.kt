/*
 * Lists, saves and deletes the user's shipping addresses through suspendService and publishes each
 * result to observers via LiveData. Before publishing, every handler updates the shared
 * AddressRepository singleton, so code reading that cache sees the new data by the time observers
 * fire.
 */
package com.brimemex.dls.marble.moudle.alleTor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.brimemex.dls.marble.common.address.AddressRepository
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddress
import com.brimemex.dls.marble.moudle.alleTor.bean.UserAddressResult
import kotlinx.coroutines.launch

/**
 * 管理收货地址
 */
class UserAddressViewModel : BaseViewModel() {

    /**
     * user address list
     */
    val addressResult = MutableLiveData<UserAddressResult>()

    /**
     * id of the address after deletion
     */
    val deletedId = MutableLiveData<Long>()

    /**
     * list user address.
     */
    fun getUserAddressList() {
        viewModelScope.launch {
            applyPageStatus(suspendService.launch {
                listUserAddresses()
            }).collect {
                // The cached list is replaced only when both data and its list are present, so an
                // empty response keeps the previous cache.
                if (it.data != null && it.data!!.addressList != null) {
                    AddressRepository.instance.replaceAddresses(it.data!!.addressList!!)
                }
                // This is written even when data is null, which clears selectedRegion.
                AddressRepository.instance.selectedRegion = it.data?.tips
                addressResult.value = it.data
            }
        }
    }

    /**
     * create or edit user address.
     */
    fun saveUserAddress(userAddress: UserAddress) {
        viewModelScope.launch {
            applyRequestStatus(suspendService.launch {
                saveAddress(userAddress)
            }).collect {
                // Saving returns the same result shape as listing, so the cache and LiveData are
                // refreshed the same way.
                if (it.data != null && it.data!!.addressList != null) {
                    AddressRepository.instance.replaceAddresses(it.data!!.addressList!!)
                }
                AddressRepository.instance.selectedRegion = it.data?.tips
                addressResult.value = it.data
            }
        }
    }

    /**
     * delete user address.
     */
    fun deleteUserAddress(id: Long) {
        viewModelScope.launch {
            applyRequestStatus(suspendService.launch {
                deleteAddress(JSONObject().apply { put("userAddressId", id) })
            }).collect {
                // The local removal uses the requested id, because no list is read back from the
                // delete response.
                AddressRepository.instance.removeAddressById(id)
                deletedId.value = id
            }
        }
    }
}
