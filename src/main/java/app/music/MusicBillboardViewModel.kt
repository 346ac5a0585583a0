/*
 * Pages music billboard entries into LiveData for a screen: each getBoardList call requests the
 * current page, appends the returned items to one accumulated list and advances the page counter
 * on success. The state LiveData receives numeric codes set at fixed points in the flow, and
 * noMore turns true once the last page arrives.
 */
package app.music

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.launch
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem

class MusicBillboardViewModel : BaseViewModel() {
    private val model = MusicBillboardRepository()
    val billboard = MutableLiveData< List<MusicBillboardItem>>()
    val state = MutableLiveData<Int>()
    val noMore = MutableLiveData<Boolean>()

    private var page = 1
    private val pageSize = 20
    private val dataList: MutableList<MusicBillboardItem> = ArrayList()

    /**
     * A refresh resets to page 1, clears the accumulated list and noMore before requesting, but
     * does not set state 1; without refresh each call fetches the next page.
     */
    fun getBoardList(musicType: String, refresh: Boolean = false) {
        if (refresh) {
            page = 1
            dataList.clear()
            noMore.value = false
        } else if (page == 1) {
            state.value = 1
        }
        model.getBoardList(musicType,page,pageSize).bindTo(this).launch(
                onSuccess = {
                    if (it.page==0) {
                        //没数据
                        state.value = 2
                    } else {
                        // Example: receiving page 3 of 3 sets noMore, and page still advances to
                        // 4.
                        if (it.page==it.totalPages) {
                            noMore.value = true
                        }
                        page++
                        state.value = 0
                        val list = it.list
                        dataList.addAll(list)
                        // The same mutable list instance is posted each time, so observers always
                        // receive one list that keeps growing.
                        billboard.value = dataList
                    }

                },
                onException = {
                    it.printStackTrace()
                    if (page == 1) {
                        // page only advances on success, so a failure on the first request still
                        // sees page 1 here.
                        state.value = -1
                    } else {
                        state.value = 4
                    }
                }
        )
    }

}
