/*
 * Two-wheel province and city picker with cancel and confirm buttons. Assigning address fills the
 * province wheel and loads the city wheel for the province at provinceIndex. Turning the province
 * wheel, or calling setProvinceSelectedIndex, reloads the cities and resets the city wheel to its
 * first entry. Confirm reports the two wheel positions, which the caller maps back into its own
 * address list.
 */
package com.brimemex.dls.marble.moudle.user.person.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.AddressPickerBinding
import com.bratelor.dls.marble.baseui.view.wheelpicker.WheelPicker
import address.Province

class AddressPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var address: List<Province>? = null
        set(value) {
            field = value
            var provinceList = mutableListOf<String>()
            address?.forEach {
                provinceList.add(it.province)
            }
            provincePicker.data = provinceList
            // provinceIndex keeps its last value when address is reassigned, so it must still be
            // within the new list.
            cityPicker.data = getCities(provinceIndex)
        }

    private val binding = AddressPickerBinding.inflate(LayoutInflater.from(context), this)
    private val provincePicker: WheelPicker = binding.provincePicker as WheelPicker
    private val cityPicker: WheelPicker = binding.districtPicker as WheelPicker

    var cancelListener: (() -> Unit)? = null
    var confirmListener: ((provinceIndex: Int, cityIndex: Int) -> Unit)? = null

    private var provinceIndex = 0

    init {
        setBackgroundColor(Color.WHITE)
        this.provincePicker.setOnItemSelectedListener { wheelPicker, any, i -> onProvinceSelected(wheelPicker, any, i) }
        binding.cancelText.setOnClickListener { onCancelClicked(it) }
        binding.confirmText.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onProvinceSelected(wheelPicker: WheelPicker, item: Any?, index: Int) {
        // Reselecting the same province keeps the current city choice instead of resetting it.
        if (index == this.provinceIndex) return
        this.provinceIndex = index
        this.cityPicker.data = getCities(index)
        this.cityPicker.setSelectedItemPosition(0,false)
    }

    private fun onCancelClicked(view: View) {
        cancelListener?.invoke()
    }

    private fun onConfirmClicked(view: View) {
        // Positions are read from the wheels, not from provinceIndex.
        val provinceIndex = provincePicker.currentItemPosition
        val cityIndex = cityPicker.currentItemPosition
        confirmListener?.invoke(provinceIndex, cityIndex)
    }

    /**
     * Returns an empty list when address is null or the province's city list is null; an index
     * outside address throws.
     */
    fun getCities(provinceIndex: Int): List<String> {
        var cityList = mutableListOf<String>()
        address?.get(provinceIndex)?.city?.forEach {
            cityList.add(it.name)
        }
        return cityList
    }

    fun setCitySelectedIndex(index: Int) {
        cityPicker.setSelectedItemPosition(index,false)
    }

    /**
     * Also updates provinceIndex, so a later address assignment reloads this province's cities.
     */
    fun setProvinceSelectedIndex(index: Int) {
        provincePicker.setSelectedItemPosition(index,false)
        provinceIndex = index
        cityPicker.data = getCities(index)
        cityPicker.setSelectedItemPosition(0,false)
    }
}
