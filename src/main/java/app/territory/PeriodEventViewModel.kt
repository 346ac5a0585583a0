/*
 * Loads a period's event list, flattens it into period headers each followed by its events, and
 * picks which period starts selected. Saved selection ids are read before choosing, and both lists
 * are published before the status value 0; savePositions writes the same two ids back.
 */
package app.territory

import androidx.lifecycle.MutableLiveData
import app.netrx.BaseObserver
import app.netrx.SchedulersTransformer
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean
import com.brimemex.dls.marble.moudle.territoryEvolution.model.TerritoryEvolutionModel
import java.io.Serializable
import app.util.PrefsUtils

class PeriodEventViewModel : BaseViewModel() {

    var periodEventModel = TerritoryEvolutionModel()
    /**
     * Must be set before loadPeriodEvents, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var periodId: String

    val selectedPositionData = MutableLiveData<Int>()
    val periodEventsData = MutableLiveData<List<PeriodEventInfoBean>>()

    val flatItemsData = MutableLiveData<List<Serializable>>()

    /**
     * Holds a periodId, not an index; an empty string means none was saved.
     */
    var barPosition: String = ""

    var mainPosition: String = ""

    /**
     * 加载展示时间事件列表的初始状态数据
     */
    fun loadPeriodEvents() {

        // selectedPositionData acts as a status: 1 once the request is subscribed, -1 on error, and 0 once
        // both lists are published.
        periodEventModel.getPeriodEventList(periodId).compose(SchedulersTransformer.create())
            .doOnSubscribe {
                selectedPositionData.setValue(1)
            }.subscribe(object : BaseObserver<List<PeriodEventInfoBean>>() {
                override fun onError(t: NetworkException) {

                    selectedPositionData.setValue(-1)
                }

                override fun onNext(t: List<PeriodEventInfoBean>) {
                    val flatItems = mutableListOf<Serializable>()

                    for ((p, item) in t.withIndex()) {
                        // Each period's eventPosition becomes its index in flatItems: if the first
                        // is 0 with 3 events and the second has 2, the second gets 4 and the third
                        // 7.
                        if (p > 0) {
                            item.eventPosition = t[p - 1].eventPosition + 1 + t[p - 1].eventList.size
                        }
                        flatItems.add(item)
                        for (rt in item.eventList) {
                            // Links each event back to its period's index in t.
                            rt.periodPosition = p
                        }
                        flatItems.addAll(item.eventList)
                    }


                    // Runs before choosing the selection, so the saved ids replace whatever these
                    // fields held.
                    loadPositions()



                    //todo 处理边界情况

                    val position = if (barPosition.isNullOrEmpty()) {
                        t.indexOfFirst { it.eventList.isNotEmpty() }
                    } else {
                        t.indexOfFirst { it.periodId == barPosition }
                    }

                    // position is -1 when no period matches or none has events, which falls back
                    // to index 0; an empty list gives null, so nothing is selected.
                    val periodEventInfoBean = t.getOrNull(if (position < 0) 0 else position)
                    periodEventInfoBean?.isSelected = true

                    // A saved mainPosition is kept; the selected period's id is used only when
                    // none was saved.
                    if (mainPosition.isNullOrEmpty() && periodEventInfoBean != null) {
                        mainPosition = periodEventInfoBean.periodId
                    }

                    periodEventsData.setValue(t)
                    flatItemsData.setValue(flatItems)
                    selectedPositionData.setValue(0)
                }

            })


    }

    fun loadPositions() {
        barPosition = PrefsUtils.getString(
            "sp_te_list_position",
            "barPosition",
            ""
        )
        mainPosition = PrefsUtils.getString(
            "sp_te_list_position",
            "mainPosition",
            ""
        )
    }

    fun savePositions() {
        PrefsUtils.putString("sp_te_list_position", "barPosition", barPosition)
        PrefsUtils.putString("sp_te_list_position", "mainPosition", mainPosition)
    }
}
