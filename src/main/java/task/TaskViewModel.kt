package task

import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.award.TaskDetail
import app.award.UserTaskList
import app.core.UserSession
import app.model.TaskData
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.bratelor.dls.marble.basesdk.common.subscribe
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo
import com.brimemex.dls.marble.moudle.user.person.viewmodel.UserProfileViewModel
import logger.Logger2

/**
 * Task center: the daily and newbie task lists, the requests on one task (sign-in is task 18)
 * and the user's coins and score after a refresh.
 */
class TaskViewModel : BaseViewModel() {

    val dailyTaskList = MutableLiveData<List<TaskData>>()
    val noviceTasks = MutableLiveData<List<TaskData>>()
    /** Set after the sign-in task (18) went through. */
    val checkInSignal = MutableLiveData<TaskDetail>()
    /** Set after any task request went through. */
    val taskUpdates = MutableLiveData<TaskDetail>()
    val mineCoins = MutableLiveData<Int>()
    val mineScore = MutableLiveData<Int>()

    private val repository = UserProfileViewModel()

    private fun awardApi() =
        RetrofitManager.getInstance().getService(MarbleApiService.AwardApi::class.java)

    fun loadTasks() {
        awardApi().getUserTasks().setScope(this).subscribe(
            onError = ::onError,
            onSuccess = ::onTasksLoaded
        )
    }

    private fun onTasksLoaded(list: UserTaskList?) {
        dailyTaskList.value = list?.dailyTask ?: emptyList()
        noviceTasks.value = list?.noviceTask ?: emptyList()
    }

    fun completeTask(id: Int) {
        awardApi().getTask(id).setScope(this).subscribe(
            onError = ::onError,
            onSuccess = { detail ->
                if (id == 18) {
                    checkInSignal.value = detail
                }
                taskUpdates.value = detail
            }
        )
    }

    fun receiveTask(id: Int) {
        awardApi().getTask(id).setScope(this).subscribe(
            onError = ::onError,
            onSuccess = { detail -> taskUpdates.value = detail }
        )
    }

    fun refreshUserInfo() {
        repository.loadCurrentUser()?.setScope(this)?.subscribe(
            onError = ::onError,
            onSuccess = ::onUserInfoLoaded
        )
    }

    private fun onUserInfoLoaded(info: UserInfo?) {
        if (info == null) return
        UserSession.getInstance().storeUserInfo(info)
        info.award?.let {
            mineCoins.value = it.historyMoney
            mineScore.value = it.exp
        }
    }

    private fun onError(error: NetworkException) {
        Logger2.debug(error.message, "TASK")
    }
}
