package guide

import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.monument.guide.MonumentItem
import app.monument.guide.MonumentRelatedInfo
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager

/**
 * Loads one stop of a monument guide and the guide's list of stops, in Chinese text.
 *
 * [state]: 1 while the first stop loads, 1000 while another stop loads, 0 once a stop is loaded;
 * -1 when the first stop fails, 1001 when another stop fails (the shown stop stays).
 */
class GuideViewModel : BaseViewModel() {
    val data = MutableLiveData<MonumentRelatedInfo>()
    val catalog = MutableLiveData<List<MonumentItem>>()
    val state = MutableLiveData<Int>()

    private val api: MarbleApiService.MonumentApi
        get() = RetrofitManager.getInstance().getService(MarbleApiService.MonumentApi::class.java)

    /**
     * [switching] is true when a stop is already shown and the user moves to another one.
     */
    fun getGuideInfo(monumentId: String, guideId: String, switching: Boolean = false) {
        state.value = if (switching) 1000 else 1
        api.getGuideInfo("cn", monumentId, guideId).setScope(this).async(onException = {
            state.value = if (switching) 1001 else -1
        }) {
            data.value = it
            state.value = 0
        }
    }

    /**
     * A failed list leaves the drawer as it was; the stop itself still shows.
     */
    fun getGuideCatalog(monumentId: String, guideId: String) {
        api.listGuideDirectory("cn", monumentId, guideId).setScope(this).async(onException = {}) {
            catalog.value = it
        }
    }
}
