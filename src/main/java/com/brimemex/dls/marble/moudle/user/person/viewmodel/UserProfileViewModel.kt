/*
 * Builds user-profile network requests through the UserApi service from RetrofitManager, returning
 * each call's NetworkResultHandler to the caller. Read methods fetch the logged-in user, any user
 * by id, or a user's tabs. Each save method fills a fresh UserSaveParam and funnels it through
 * saveProfile2, which adds the language before sending. The class keeps no state between calls, so
 * the methods can be called in any order.
 */
package com.brimemex.dls.marble.moudle.user.person.viewmodel

import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import app.core.UserSession
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.homepage.mine.bean.TabData
import com.brimemex.dls.marble.moudle.user.person.bean.User
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.bean.UserSaveParam

class UserProfileViewModel : RepositoryPresenter() {
    // Returns null when no user is logged in or the stored id is not numeric.
    fun loadCurrentUser(): NetworkResultHandler<UserInfo?>? {
        val userId: String? =
            runCatching { if (UserSession.getInstance().hasUserInfo()) UserSession.getInstance().userInfo?.userId else null }.getOrNull()
        // For example, "42" becomes 42L, while "abc" or a null id returns null before any service
        // is requested.
        val userIdLong: Long = userId?.toLongOrNull() ?: return null
        // The service is looked up again on every call rather than held in a field.
        return RetrofitManager.getInstance().getService(MarbleApiService.UserApi::class.java)
            .getUserInfoV5(userIdLong)
    }

    fun loadUser(id: String): NetworkResultHandler<User?> {
        return RetrofitManager.getInstance().getService(MarbleApiService.UserApi::class.java)
            .getUser(id)
    }

    fun loadTabs(userId: Long): NetworkResultHandler<TabData?> {
        return RetrofitManager.getInstance().getService(MarbleApiService.UserApi::class.java)
            .getTabs(userId)
    }

    fun saveAvatar(avatar: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setImage(avatar)
        // Each save method sets exactly one field and pairs it with a type string naming that
        // field.
        param.setType("IMAGE")
        return saveProfile2(param)
    }

    fun saveName(name: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setName(name)
        param.setType("NAME")
        return saveProfile2(param)
    }

    fun saveBirthday(birthday: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setBirthday(birthday)
        param.setType("BIRTHDAY")
        return saveProfile2(param)
    }

    fun saveSchool(school: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setSchool(school)
        param.setType("SCHOOL")
        return saveProfile2(param)
    }

    fun saveGender(gender: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setGender(gender)
        param.setType("GENDER")
        return saveProfile2(param)
    }

    // Joins the address parts with "/".
    fun saveAddress(vararg address: String): NetworkResultHandler<String?> {
        val build: StringBuilder = StringBuilder()
        // Parts ("A", "B", "C") give "A/B/C"; a single part gets no separator, and no parts give
        // an empty address.
        for (i in address.indices) {
            build.append(address[i])
            if (i < address.size - 1) {
                build.append("/")
            }
        }
        val param: UserSaveParam = UserSaveParam()
        param.setAddress(build.toString())
        param.setType("ADDRESS")
        return saveProfile2(param)
    }

    fun saveSignature(signature: String): NetworkResultHandler<String?> {
        val param: UserSaveParam = UserSaveParam()
        param.setSignature(signature)
        param.setType("SIGNATURE")
        return saveProfile2(param)
    }

    fun saveProfile2(param: UserSaveParam): NetworkResultHandler<String?> {
        // Every save method above reaches the server through here, so each request carries "cn".
        param.setLanguage("cn")
        return RetrofitManager.getInstance().getService(MarbleApiService.UserApi::class.java)
            .saveProfile(param)
    }
}
