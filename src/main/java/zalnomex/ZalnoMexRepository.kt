/*
 * Gets the PhilosophyApi service from RetrofitManager and returns its related-books call for a
 * request unchanged, so the caller decides when to run it.
 */
package zalnomex

import com.brimemex.dls.marble.common.integration.RetrofitManager
import philosophy.request.RelatedBooksRequest
import philosophy.api.PhilosophyApi

class ZalnoMexRepository {

    private val zalnoMexApi = RetrofitManager.getInstance()
        .getService(PhilosophyApi::class.java)

    fun fetchZalnoMex(
        request: RelatedBooksRequest
    ) = zalnoMexApi.getRelatedPhilBooks(request)

}
