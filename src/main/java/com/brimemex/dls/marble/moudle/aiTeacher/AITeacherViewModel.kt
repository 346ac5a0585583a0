/*
 * Loads the AI teacher home page, product list and user profile through suspendService flows and
 * publishes them as Compose state and LiveData for the screen. getHomePage and getUserInfo pass
 * their flows through applyPageStatus, while getProductList and refreshHomePage swallow failures.
 * Both home loaders and getUserInfo rebuild userInfoState from avatar fields, so whichever
 * response arrives last wins. updateDialogText picks greeting text from the cached home page and
 * two persisted flags, so it does nothing until a home page has loaded.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.PrefsUtils
import com.brimemex.dls.marble.ahcommon.useravatar.bean.UserInfo
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.base.StateViewModel
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherHomePageBean
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherProductBean
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherUserInfo
import com.brimemex.dls.marble.moudle.aiTeacher.conversation.AITeacherConversationActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class AITeacherViewModel : StateViewModel() {

    /**
     * Keys for the preferences file that backs hasEntered and hasShownTip.
     */
    companion object {
        const val PREFS_NAME = "ai_teacher_view_model"
        const val KEY_HAS_ENTERED = "hasEntered"
        const val KEY_HAS_SHOWN_TIP = "hasShownTip"
    }

    /**
     * Kept private; only isHomePageBought and updateDialogText read it.
     */
    private val homePageState by lazy { MutableLiveData<AiTeacherHomePageBean>() }


    val userInfoState by lazy { mutableStateOf<UserInfo?>(null) }

    val aiTeacherListState by lazy { mutableStateListOf<AiTeacherHomePageBean.AiTeacherListBean>() }

    val dialogTextState by lazy { mutableStateOf("") }

    /**
     * Read once at construction; updateDialogText only ever sets these to true and persists them,
     * so each flag moves from false to true once and stays there.
     */
    var hasEntered =
        PrefsUtils.getBoolean(PREFS_NAME, KEY_HAS_ENTERED, false)
    var hasShownTip =
        PrefsUtils.getBoolean(PREFS_NAME, KEY_HAS_SHOWN_TIP, false)

    val productState by lazy { mutableStateOf<AiTeacherProductBean?>(null) }

    val aiTeacherUserInfoState by lazy { mutableStateOf<AiTeacherUserInfo?>(null) }

    fun getHomePage(belongType: String?) {
        viewModelScope.launch {
            suspendService.launch {
                getAiTeacherHome(belongType)
            }.applyPageStatus().collect {
                if (it.data != null) {
                    homePageState.value = it.data
                    userInfoState.value = UserInfo().apply {
                        authorAvatar = it.data.userAvatar
                        // Copied into a new ArrayList rather than sharing the response's list.
                        avatarFrames = ArrayList(it.data.userAvatarFrames)
                    }
                    // Only the initial load consumes the first-entry and second-entry texts;
                    // refreshHomePage leaves the dialog untouched.
                    updateDialogText(false)
                    // Clear then addAll replaces the list's contents in place.
                    aiTeacherListState.clear()
                    aiTeacherListState.addAll(it.data.aiTeacherList)
                }
            }
        }
    }

    fun getProductList() {
        viewModelScope.launch {
            suspendService.launch {
                listAiTeacherProducts()
            }.catch{
                // failures are ignored
            }.collect {
                // A null payload leaves the previous product state as it was.
                if (it.data != null) {
                    productState.value = it.data
                }
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch {
            suspendService.launch {
                getAiTeacherUserInfo()
            }.applyPageStatus().collect {
                if (it.data != null) {
                    aiTeacherUserInfoState.value = it.data
                    userInfoState.value = UserInfo().apply {
                        authorAvatar = it.data.userAvatar
                        avatarFrames = ArrayList(it.data.userAvatarFrames)
                    }
                }
            }
        }
    }

    fun isHomePageBought(): Boolean {
        // Returns false while no home page has loaded yet.
        return homePageState.value?.isHasBought ?: false
    }

    fun refreshHomePage(belongType: String?) {
        viewModelScope.launch {
            suspendService.launch {
                getAiTeacherHome(belongType)
            }.catch {
                // failures are ignored
            }.collect {
                if (it.data != null) {
                    homePageState.value = it.data
                    userInfoState.value = UserInfo().apply {
                        authorAvatar = it.data.userAvatar
                        avatarFrames = ArrayList(it.data.userAvatarFrames)
                    }
                    aiTeacherListState.clear()
                    aiTeacherListState.addAll(it.data.aiTeacherList)
                }
            }
        }
    }

    /**
     * Example: first call ever shows firstEntry and sets hasEntered. A later call with false shows
     * secondEntry once, if it is non-empty, and after that notFirstEntry. A call with true shows
     * greaterThanOrEqualTwoDialog for dialogType 1 or lessThanTwoDialog for 0; any other type
     * leaves the text unchanged.
     */
    fun updateDialogText(afterConversation: Boolean) {
        homePageState.value?.homeDialogText?.let { homeDialogText ->
            if (hasEntered) {
                if (afterConversation) {
                    when(AITeacherConversationActivity.dialogType) {
                        1 -> {
                            dialogTextState.value = homeDialogText.greaterThanOrEqualTwoDialog ?: ""
                        }
                        0 -> {
                            dialogTextState.value = homeDialogText.lessThanTwoDialog ?: ""
                        }
                    }
                    // Reset so a later call with afterConversation true does not reuse the same
                    // conversation result.
                    AITeacherConversationActivity.dialogType = -1
                } else {
                    // hasShownTip is only set here, so an empty secondEntry leaves the tip
                    // available for a later page that has one.
                    if (!homeDialogText.secondEntry.isNullOrEmpty() && !hasShownTip) {
                        dialogTextState.value = homeDialogText.secondEntry ?: ""
                        hasShownTip = true
                        PrefsUtils.putBoolean(
                            PREFS_NAME,
                            KEY_HAS_SHOWN_TIP,
                            true
                        )
                    } else {
                        dialogTextState.value = homeDialogText.notFirstEntry ?: ""
                    }
                }
            } else {
                dialogTextState.value = homeDialogText.firstEntry ?: ""
                hasEntered = true
                PrefsUtils.putBoolean(PREFS_NAME, KEY_HAS_ENTERED, true)
            }
        }
    }

    /**
     * collect suspends until the flow finishes, so the returned flag reflects this save.
     * aiTeacherUserInfoState must be set, normally by getUserInfo, before calling.
     */
    suspend fun saveUserInfo() : Boolean {
        var success = false
        suspendService.launch {
            saveAiTeacherUserInfo(
                aiTeacherUserInfoState.value ?: error("aiTeacherUserInfoState.value == null")
            )
        }.catch {
            // Shows a save-failed toast and reports false.
            AHToastUtils.showPlainToast("保存失败，请稍后重试")
            success = false
        }.collect {
            AHToastUtils.showPlainToast("保存成功")
            // Any emitted item counts as success; its data is not checked.
            success = true
        }
        return success
    }
}
