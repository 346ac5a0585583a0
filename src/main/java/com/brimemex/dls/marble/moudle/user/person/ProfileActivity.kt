/*
 * Shows the user's profile and lets them edit it. Each field tap opens an editor screen, opens a
 * bottom picker popup, or toggles gender through UserViewModel, and most taps also log a click
 * event through AnalysisApi. initDatas creates the view model. initViews then wires the listeners,
 * asks the view model to generate the year and area lists, and subscribes, and those observers
 * fill birthdayYears and provinces, which the birthday and city pickers need before they will
 * open. Displayed values are read from UserSession in showProfile on every resume and whenever
 * userInfoLiveData emits, so edits made in the pushed screens appear on return.
 */
package com.brimemex.dls.marble.moudle.user.person

import address.Province
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ProfileBinding
import com.bratelor.dls.marble.baseui.viewgroup.BirthdayPicker
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycleNonNull
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.view.AddressPicker
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserViewModel
import app.core.UserSession
import image3.ImageLoader
import java.util.Calendar
import app.popup2.PopupWindowHelper
import app.util.BarUtils
import app.util.ResUtils

class ProfileActivity : BaseViewBindActivity<ProfileBinding>() {

    companion object {
        /**
         * Request code for the avatar screen; onActivityResult matches it to read back the
         * uploaded file name.
         */
        const val IMAGE_REQUEST_CODE = 17
        /**
         * Field keys handed to the editor activities so they know which profile value to edit.
         */
        const val KEY_NAME = "NAME"
        const val KEY_IMAGE = "IMAGE"
        const val KEY_SIGNATURE = "SIGNATURE"
        const val KEY_BACKGROUND = "BACKGROUND"
        const val KEY_GENDER = "GENDER"
        const val KEY_BIRTHDAY = "BIRTHDAY"
        const val KEY_ADDRESS = "ADDRESS"
        const val KEY_OCCUPATION = "OCCUPATION"
        const val KEY_SCHOOL = "SCHOOL"

        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    lateinit var viewModel: UserViewModel
    /**
     * Cached session user, reassigned from UserSession in initDatas, showProfile and the gender
     * taps; it may be null.
     */
    var userInfo: UserInfo? = null

    /**
     * Filled by the observers; while a list is still empty, the matching dialog returns without
     * opening.
     */
    val birthdayYears = mutableListOf<Int>()
    val provinces = mutableListOf<Province>()

    private fun observe() {
        viewModel.userInfoLiveData.observe(this) {
            showProfile()
        }
        viewModel.yearListLiveData.observeInLifecycle(this) {
            birthdayYears.addAll(it)
        }
        viewModel.areaListLiveData.observeInLifecycleNonNull(this) {
            provinces.addAll(it)
        }
    }


    /**
     * Linear search by exact name. A missing name or an empty list yields 0, so the picker falls
     * back to the first province.
     */
    fun findProvinceIndex(provinceName: String): Int {
        provinces.forEachIndexed { index, province ->
            if (province.province == provinceName) return index
        }
        return 0
    }

    /**
     * Searches cities of provinces[provinceIndex], falling back to 0; the index must be valid,
     * which holds when it comes from findProvinceIndex on a non-empty list.
     */
    fun findCityIndex(provinceIndex: Int, cityName: String): Int {
        val province = provinces[provinceIndex]
        province.city.forEachIndexed { index, city ->
            if (city.name == cityName) return index
        }
        return 0
    }

    /**
     * Month is made 1-based to match the picker, then year, month and day are compared in order;
     * if today is month 5 day 10, (5, 11) is future while (5, 10) and (4, 30) are not, so today
     * itself is allowed.
     */
    fun isFutureDate(year: Int, month: Int, day: Int): Boolean {
        val realTimeCalendar = Calendar.getInstance()
        val realTimeYear = realTimeCalendar.get(Calendar.YEAR)
        val realTimeMonth = realTimeCalendar.get(Calendar.MONTH) + 1
        val realTimeDay = realTimeCalendar.get(Calendar.DAY_OF_MONTH)

        if (year > realTimeYear) {
            return true
        } else if (year < realTimeYear) {
            return false
        } else {
            if (month > realTimeMonth) {
                return true
            } else if (month < realTimeMonth) {
                return false
            } else {
                return day > realTimeDay
            }
        }
    }

    fun showBirthdayDialog() {
        if (birthdayYears.isEmpty()) return

        // The current birthday string, or an empty one, is passed in for the picker's initial
        // selection.
        val picker = BirthdayPicker(this, null, 0, birthdayYears, userInfo?.birthday.orEmpty())
        val popup = createBottomPopup(picker)

        picker.cancelListener = {
            popup.enableDismissible()
        }

        // A future date shows a toast and skips enableDismissible, so the popup stays up for
        // another choice.
        picker.confirmListener = { y, m, d ->
            if (isFutureDate(y, m, d)) {
                AHToastUtils.showPlainToast("生日不能选择未来的日期")
            } else {
                popup.enableDismissible()
                // For example, 1990, 3 and 7 produce "1990年3月7日", the string later shown in
                // tvBirthday.
                val selected = "${y}年${m}月${d}日"

                viewModel.updateBirthday(selected)
            }
        }
    }

    fun showCityDialog() {
        if (provinces.isEmpty()) return

        val picker = AddressPicker(this)
        picker.address = provinces
        // An empty address still splits into one empty segment, so the lookups below fall back to
        // index 0 for both province and city.
        if (userInfo?.address == null) {
            userInfo?.address = ""
        }
        // The address is stored as "province/city"
        val split = userInfo?.address?.split(Regex("/"))?.toTypedArray()

        if (!split.isNullOrEmpty()) {
            val provinceIndex = findProvinceIndex(split[0])
            picker.setProvinceSelectedIndex(provinceIndex)
            // With only one segment, that same name is also searched among the province's cities.
            picker.setCitySelectedIndex(findCityIndex(provinceIndex, if (split.size > 1) split[1] else split[0]))
        }

        val popup = createBottomPopup(picker)

        picker.cancelListener = {
            popup.enableDismissible()
        }

        // The picker's indices point into provinces and its city list; the view model receives the
        // names.
        picker.confirmListener = { provinceIndex, cityIndex ->
            popup.enableDismissible()

            val province = provinces[provinceIndex]
            val city = province.city[cityIndex]
            viewModel.updateRegion(province.province, city.name)
        }
    }

    fun showProfile() {
        userInfo = UserSession.getInstance().getUserInfo()
        ImageLoader.newRequest(this)
            .url(userInfo?.image)
            .into(bind.rivAvatar)
            .load()

        bind.tvName.text = userInfo?.name
        bind.tvSignature.text = userInfo?.signature

        // post defers the check until after layout, when lineCount is known; a multi-line
        // signature is nudged up by 2dp.
        bind.tvSignature.post {
            if (bind.tvSignature.lineCount > 1) bind.tvSignature.translationY = ResUtils.dpToPx(-2f)
            else bind.tvSignature.translationY = ResUtils.dpToPx(0f)
        }

        val gender = userInfo?.gender
        // If neither gender string matches, including null, both icons are deselected.
        if (gender == getString(R.string.userinfo_man)) {
            bind.boyImage.isSelected = true
            bind.girlImage.isSelected = false
        } else if (gender == getString(R.string.userinfo_woman)) {
            bind.boyImage.isSelected = false
            bind.girlImage.isSelected = true
        } else {
            bind.boyImage.isSelected = false
            bind.girlImage.isSelected = false
        }

        bind.tvBirthday.text = userInfo?.birthday
        bind.tvSchool.text = userInfo?.school
        bind.tvCity.text = userInfo?.address
    }

    // Shows the given view in a popup at the bottom of the screen.
    fun createBottomPopup(view: View): PopupWindowHelper {
        // Full screen width with a height of -2, the WRAP_CONTENT value; the helper returned by
        // showAtLocation is handed back for the caller's listeners.
        return PopupWindowHelper.Builder(this, ResUtils.getScreenWidth(), -2)
            .setContentView(view)
            .build()
            .showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    override fun initDatas(bundle: Bundle?) {
        userInfo = UserSession.getInstance().getUserInfo()
        // viewModel must be assigned here because initViews and observe use it.
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun initViews(bundle: Bundle?) {
        bind.backImage.setOnClickListener {
            finish()
            AnalysisApi.clickModItem(this, "", "back")
        }

        bind.tvSave.setOnClickListener {
            // Save only calls release; field changes are sent to the view model one at a time as
            // they are made.
            viewModel.release()
        }

        bind.rivAvatar.setOnClickListener {
            // Analytics type is 2 when a value already exists and 1 when it is empty; the name and
            // signature taps follow the same rule.
            UserProfileActivity.actionStart(this, IMAGE_REQUEST_CODE, userInfo?.image)

            val image = userInfo?.image
            if (!image.isNullOrEmpty()) {
                AnalysisApi.clickModItem(this, "", "myPicture", "type", "2")
            } else {
                AnalysisApi.clickModItem(this, "", "myPicture", "type", "1")
            }
        }

        bind.tvName.setOnClickListener {
            EditLineActivity.actionStart(this, KEY_NAME)

            val name = userInfo?.name
            if (!name.isNullOrEmpty()) {
                AnalysisApi.clickModItem(this, "", "userName", "type", "2")
            } else {
                AnalysisApi.clickModItem(this, "", "userName", "type", "1")
            }
        }

        bind.tvSignature.setOnClickListener {
            EditAreaActivity.actionStart(this, KEY_SIGNATURE)

            val signature = userInfo?.signature
            if (!signature.isNullOrEmpty()) {
                AnalysisApi.clickModItem(this, "", "mySignature", "type", "2")
            } else {
                AnalysisApi.clickModItem(this, "", "mySignature", "type", "1")
            }
        }

        bind.boyImage.setOnClickListener {
            // Session data is re-read first, so the toggle reflects the latest saved gender;
            // tapping the already selected gender clears it, and only choosing a gender is logged.
            userInfo = UserSession.getInstance().getUserInfo()

            if (userInfo?.gender == "男") {
                viewModel.updateGender("")
            } else {
                viewModel.updateGender("男")
                AnalysisApi.clickModItem(this, "", "myGender", "type", "1")
            }
        }

        bind.girlImage.setOnClickListener {
            userInfo = UserSession.getInstance().getUserInfo()

            if (userInfo?.gender == "女") {
                viewModel.updateGender("")
            } else {
                viewModel.updateGender("女")
                AnalysisApi.clickModItem(this, "", "myGender", "type", "2")
            }
        }

        bind.tvBirthday.setOnClickListener {
            showBirthdayDialog()
            AnalysisApi.clickModItem(this, "", "myBirthday")
        }

        bind.tvSchool.setOnClickListener {
            EditLineActivity.actionStart(this, KEY_SCHOOL)

            AnalysisApi.clickModItem(this, "", "mySchool")
        }

        bind.tvCity.setOnClickListener {
            showCityDialog()
            AnalysisApi.clickModItem(this, "", "myCity")
        }

        // Both lists are requested before observe subscribes, and the observers store the results
        // when they are delivered.
        viewModel.generateYearList()
        viewModel.generateAddress()

        observe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == IMAGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The avatar screen returns the uploaded file name under "remote_file_name".
            val fileName = data!!.getStringExtra("remote_file_name")
            viewModel.updateAvatar(fileName!!)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        // Refreshing on resume picks up values saved by the editor activities.
        showProfile()

        AnalysisApi.showPage(this, "profilePage")
    }

    override fun getTopbarID(): Int {
        return 0
    }
}
