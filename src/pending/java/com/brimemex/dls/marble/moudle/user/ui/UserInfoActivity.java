/*
 * Shows and edits the current user's profile: avatar, name, address, occupation, signature,
 * birthday and gender. initDatas gets the view model, the stored user and the occupation list,
 * then starts the province request. initViews fills the views, registers callbacks that store the
 * province list and birthday years or report save results, and starts the birthday-years request.
 * Taps on address or birthday do nothing until those lists arrive. Name, signature and avatar
 * edits open other screens, and the avatar result returns through onActivityResult. showUserInfo
 * runs again on resume and on user updates, and a logout closes the screen.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.user.model.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.person.bean.UserSaveParam;

import com.brimemex.dls.marble.common.statistics.EventTracker;
import com.brimemex.dls.marble.common.analysis.Analytics;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.util.ResUtils;
import lib.marble.app.core.common.util.ToastIcon;
import lib.marble.app.core.common.view.CustomPopupWindow;
import lib.marble.app.core.manager.UserManager;
import lib.marble.app.core.module.helper.ItemUtils;
import address.Province.City;
import address.Province;
import lib.marble.app.core.module.user.viewmodel.BirthdayYearsRequestTask;
import lib.marble.app.core.module.user.viewmodel.GenderSaveFailedCallback;
import lib.marble.app.core.module.user.viewmodel.GenderSaveSuccessCallback;
import lib.marble.app.core.module.user.viewmodel.ImageSaveFailedCallback;
import lib.marble.app.core.module.user.viewmodel.ImageSaveSuccessCallback;
import lib.marble.app.core.module.user.viewmodel.ProvinceRequestTask;
import lib.marble.app.core.module.user.viewmodel.UserInfoViewModel;
import lib.marble.app.core.widget.picker.AddressPickerView;
import lib.marble.app.core.widget.picker.BirthdayPickerView;
import lib.marble.app.core.widget.picker.OccupationPickerView;
import lib.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import v2.a.g_2;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.img_userIcon)
    public ImageView img_userIcon;

    @BindView(R.id.tv_userName)
    public TextView tv_username;

    @BindView(R.id.tv_address)
    public TextView tv_address;

    @BindView(R.id.tv_occupation)
    public TextView tv_occupation;

    @BindView(R.id.tv_signature)
    public TextView tv_signature;

    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;

    @BindView(R.id.radio_male)
    public CheckBox radio_male;

    /**
     * radio_male and radio_man act as a two-way choice. The listeners in initViews keep them
     * exclusive.
     */
    @BindView(R.id.radio_man)
    public CheckBox radio_man;

    /**
     * Filled from the occupation string array in initDatas. The occupation picker's indices point
     * into this list.
     */
    public List<String> occupations;

    /**
     * Set by the callback registered in initViews. Each Province supplies its name and its City
     * list to the address picker.
     */
    public List<Province> provinces;

    /**
     * Null until the birthday-years request delivers its result, and the birthday tap returns
     * early while it is null.
     */
    public List<Integer> birthdayYears;

    /**
     * Replaced by each showUserInfo call that gets non-null info. The pickers read their starting
     * selection from it.
     */
    public UserInfo userInfo;

    public UserInfoViewModel viewModel;

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }

    /**
     * Builds a popup as wide as the screen around the picker view and shows it at the bottom. The
     * window is returned so the picker's cancel and confirm callbacks can dismiss it.
     */
    public final CustomPopupWindow showPopupAtBottom(View contentView) {
        CustomPopupWindow.Builder builder = new CustomPopupWindow.Builder(
                this, ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomPopupWindow window = builder.popupWindow;
        window.contentView = contentView;
        window.layoutResId = -1;
        CustomPopupWindow popupWindow = builder.create();

        popupWindow
                .showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    @OnClick
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_userIcon:
                // 104 is the request code that onActivityResult checks for the avatar result, so
                // the two values must stay equal.
                UserProfileActivity.actionStart(UserInfoActivity.this, 104, userInfo.getImage());
                break;
            case R.id.layout_userName:
                RenameActivity.actionStart(UserInfoActivity.this);
                break;
            case R.id.layout_occupation:
                OccupationPickerView pickerView = new OccupationPickerView(UserInfoActivity.this);
                pickerView.setOccupationData(occupations);
                String occupation = userInfo.getOccupation();
                // Stays at the first entry when the stored occupation is not in the list.
                int selectedIndex = 0;
                for (int i = 0; i < occupations.size(); i++) {
                    if (occupations.get(i).equals(occupation)) {
                        selectedIndex = i;
                        break;
                    }
                }
                pickerView.setSelectedIndex(selectedIndex);
                CustomPopupWindow popupWindow = showPopupAtBottom(pickerView);
                pickerView.setCancelListener(() -> {
                    popupWindow.dismiss();
                    return null;
                });
                // The picker hands back an index into occupations, and that index is turned back
                // into the string that gets saved.
                pickerView.setConfirmListener(newOccupation -> {
                    popupWindow.dismiss();
                    viewModel.saveOccupation(occupations.get(newOccupation));
                    return null;
                });
                break;
            case R.id.layout_birthday:
                if (birthdayYears == null) {
                    return;
                }
                // The picker receives the loaded years and the stored birthday as its starting
                // value.
                BirthdayPickerView birthdayPickerView = new BirthdayPickerView(UserInfoActivity.this, birthdayYears, userInfo.getBirthday());
                CustomPopupWindow birthdayPopupWindow = showPopupAtBottom(birthdayPickerView);
                birthdayPickerView.setCancelListener(() -> {
                    birthdayPopupWindow.dismiss();
                    return null;
                });
                birthdayPickerView.setConfirmListener((year, month, day) -> {
                    birthdayPopupWindow.dismiss();
                    // For year 1990, month 5 and day 3 this builds 1990年5月3日, with no zero
                    // padding.
                    String birthday = year + "年" + month + "月" + day + "日";
                    viewModel.saveBirthday(birthday);
                    return null;
                });
                break;
            case R.id.layout_address:
                // provinces is null until the viewModel delivers the list. Until then the tap does
                // nothing.
                if (provinces == null) {
                    return;
                }
                AddressPickerView addressPickerView = new AddressPickerView(this);
                addressPickerView.setAddress(provinces);
                String individualInfoAddress = userInfo.getAddress();
                // The stored address is split on a slash into province and city, so
                // Guangdong/Shenzhen gives Guangdong and Shenzhen.
                String[] split = individualInfoAddress.split("/");
                int individualInfoProvince = 0;
                // 个人信息返回的省
                String province = split[0];
                // An unmatched province leaves index 0, so the first province is preselected.
                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).getProvince().equals(province)) {
                        individualInfoProvince = i;
                        break;
                    }
                }
                addressPickerView.setProvinceSelectedIndex(individualInfoProvince);
                // 个人信息返回的市
                String city = split.length > 1 ? split[1] : split[0];
                int individualInfoCity = 0;
                // The city search runs only within the chosen province, and no match leaves index
                // 0.
                List<City> cities = provinces.get(individualInfoProvince).getCity();
                for (int i = 0; i < cities.size(); i++) {
                    if (cities.get(i).getName().equals(city)) {
                        individualInfoCity = i;
                        break;
                    }
                }
                addressPickerView.setCitySelectedIndex(individualInfoCity);

                CustomPopupWindow addressPopupWindow = showPopupAtBottom(addressPickerView);
                addressPickerView.setCancelListener(() -> {
                    addressPopupWindow.dismiss();
                    return null;
                });
                addressPickerView
                        .setConfirmListener(
                                (provinceIndex, cityIndex) -> {
                                    addressPopupWindow.dismiss();
                                    // The confirmed indices are turned back into names, and those
                                    // province and city names are what get saved.
                                    Province province1 = provinces.get(provinceIndex);
                                    viewModel.saveAddress(province1.getProvince(),
                                            province1.getCity().get(cityIndex).getName());
                                    return null;
                                });
                break;
            case R.id.layout_signature:
                SignatureActivity.actionStart(UserInfoActivity.this);
                break;
            default:
                break;
        }
    }

    public void onGenderModifyResult(Boolean modified) {
        // Only failures are reported, and a success shows nothing here.
        if (!modified) {
            ScreenUtils.showIconToast(ToastIcon.TICK, getString(R.string.user_modifyFailed), Gravity.CENTER);
        }
    }

    public void onAddressModifyResult(Integer code) {
        // A null code counts as a failed save, and any non-null code is treated as success.
        if (code == null) {
            ScreenUtils.showIconToast(ToastIcon.TICK, getString(R.string.user_modifyFailed), Gravity.CENTER);
        }
    }

    public void onBirthdayModifyResult(Integer code) {
        if (code == null) {
            ScreenUtils.showIconToast(ToastIcon.TICK, getString(R.string.user_modifyFailed), Gravity.CENTER);
        }
    }

    /**
     * Works out the chosen gender from the two boxes and saves it only if it differs from
     * userInfo. If both boxes are checked, radio_male's string wins because it is assigned last.
     * The request goes through the model with type GENDER, and the viewModel's gender callbacks
     * receive its result.
     */
    public final void saveGender() {
        String genderMale = "";
        if (radio_man.isChecked()) {
            genderMale = ResUtils.getString(R.string.userinfo_man);
        }
        if (radio_male.isChecked()) {
            genderMale = ResUtils.getString(R.string.userinfo_male);
        }
        if (TextUtils.equals(userInfo.getGender(), genderMale)) {
            return;
        }
        UserSaveParam param = new UserSaveParam();
        param.setGender(genderMale);
        param.setType("GENDER");
        g_2 request = viewModel.model.saveUserInfo(param);
        ScreenUtils.subscribe(request, new GenderSaveSuccessCallback(viewModel), new GenderSaveFailedCallback(viewModel));
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // initViews uses this viewModel and userInfo, so both must be set here first.
        viewModel = r2.a.a.a.a.Z(this).a(UserInfoViewModel.class);

        userInfo = UserManager.getInstance().getUserInfo();
        occupations = new ArrayList<>();
        String[] occupationArray = ResUtils.getStrings(R.array.occupation);
        occupations.addAll(Arrays.asList(occupationArray));
        // Starts loading provinces. The list reaches this activity through the province callback
        // registered in initViews.
        ItemUtils.launch(m2.a.z0.a, null, null, new ProvinceRequestTask(viewModel, null), 3, null);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        showUserInfo(userInfo);
        // Until the matching callbacks below fire, provinces and birthdayYears stay null.
        viewModel.modifySuccess.g(this, this::onAddressModifyResult);
        viewModel.occupationSuccess.g(this, this::onBirthdayModifyResult);
        viewModel.province.g(this, addresses -> provinces = addresses);
        viewModel.genderSuccess.g(this, this::onGenderModifyResult);
        viewModel.birthdayYears.g(this, integers -> birthdayYears = integers);

        ItemUtils.launch(m2.a.z0.a, null, null, new BirthdayYearsRequestTask(viewModel, null), 3, null);

        // Checking one box while the other is checked unchecks the other box. That box's listener
        // then sees false and calls saveGender with only the new box checked, so each switch runs
        // one save. Checking a box while the other is clear, or unchecking a box, calls saveGender
        // directly.
        radio_male.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && radio_man.isChecked()) {
                radio_man.setChecked(false);
            } else {
                saveGender();
            }
        });
        radio_man.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && radio_male.isChecked()) {
                radio_male.setChecked(false);
            } else {
                saveGender();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the avatar screen is handled. The returned remote file
        // name is saved as the new image with type IMAGE.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            String imageName = data.getStringExtra("remote_file_name");
            UserSaveParam param = new UserSaveParam();
            param.setImage(imageName);
            param.setType("IMAGE");
            g_2 request = viewModel.model.saveUserInfo(param);
            ScreenUtils.subscribe(request, ImageSaveSuccessCallback.INSTANCE, new ImageSaveFailedCallback(viewModel));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    @Override
    public void onPause() {
        // Hides the soft keyboard using a view's window token before the screen pauses.
        ScreenUtils.hideSoftInput(tv_occupation.getWindowToken());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.INSTANCE.trackPageView(this, "profile", new String[0]);
        // Reloads from UserManager so edits made on other screens appear when the user comes back.
        showUserInfo(UserManager.getInstance().getUserInfo());
    }

    @Override
    public void onUserInfoUpdate(UserInfo userInfo) {
        showUserInfo(userInfo);
    }

    @Override
    public void onUserLogout() {
        // The profile screen closes on logout instead of staying open without a user.
        finish();
    }

    @Override
    public void pageShow() {
        Analytics.trackPage("mine-personalData");
    }

    public void showUserInfo(UserInfo userInfo) {
        // Null info leaves the current views and userInfo unchanged.
        if (userInfo == null) {
            return;
        }
        // Assigned before the boxes are set, so the gender listeners fired by setChecked find a
        // match in saveGender and skip the save.
        this.userInfo = userInfo;
        // An empty image URL skips loading, and during a load the current drawable stays in place
        // as the placeholder.
        if (!TextUtils.isEmpty(userInfo.getImage())) {
            ImageRequestBuilder requestBuilder = ImageLoader.newRequest(this);
            requestBuilder.url(this.userInfo.getImage());
            requestBuilder.placeholder = img_userIcon.getDrawable();
            requestBuilder.target = img_userIcon;
            requestBuilder.load();
        }
        tv_username.setText(userInfo.getName());
        tv_address.setText(userInfo.getAddress());
        tv_occupation.setText(userInfo.getOccupation());
        tv_signature.setText(String.valueOf(userInfo.getSignature()));
        tv_birthday.setText(String.valueOf(userInfo.getBirthday()));
        // A gender that matches neither string leaves both boxes as they were.
        if (ResUtils.getString(R.string.userinfo_man).equals(userInfo.getGender())) {
            radio_man.setChecked(true);
        } else if (ResUtils.getString(R.string.userinfo_male).equals(userInfo.getGender())) {
            radio_male.setChecked(true);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_user_info;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }
}
