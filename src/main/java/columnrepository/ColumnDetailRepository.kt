package columnrepository

import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.historyContinue.column.detail.bean.ColumnDetail
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Loads a column page by page: its info and articles, continuing from the timestamp of the
 * previous page. The handler is returned unstarted.
 */
class ColumnDetailRepository {
    private val api = RetrofitManager.create(ColumnApi::class.java)

    fun getColumnDetail(columnId: String, page: Int, size: Int, timestamp: Long): NetworkResultHandler<ColumnDetail> {
        return api.getColumnDetail(columnId, page, size, timestamp)
    }

    interface ColumnApi {
        @GET("/api/m/column/v1/n/detail")
        fun getColumnDetail(
            @Query("columnId") columnId: String,
            @Query("page") page: Int,
            @Query("size") size: Int,
            @Query("timestamp") timestamp: Long
        ): NetworkResultHandler<ColumnDetail>
    }
}
