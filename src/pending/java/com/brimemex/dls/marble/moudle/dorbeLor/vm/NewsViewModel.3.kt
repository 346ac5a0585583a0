package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import app.api2.MarbleApi
import app.certificate.DailyQuestion
import app.certificate.ExchangeInfo
import app.certificate.PrivilegeInfo
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.compose.support.LoadState
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts
import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsHomeBean
import kotlinx.coroutines.flow.FlowCollector

class NewsViewModel {

    //听全文权限查询
    suspend fun newsAudioPrivilegeRequest(api: MarbleApi): NetBaseBean<PrivilegeInfo> {
        return api.listNewsPrivileges()
    }

    /**
     * Failures leave the stored privilege untouched.
     */
    suspend fun newsAudioPrivilegeErrorHandler(collector: FlowCollector<NetBaseBean<PrivilegeInfo>>, it: Throwable) {
        // Empty
    }

    class NewsAudioPrivilegeCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<PrivilegeInfo>> {

        override suspend fun emit(value: NetBaseBean<PrivilegeInfo>) {
            storePrivilege(value)
        }

        suspend fun storePrivilege(bean: NetBaseBean<PrivilegeInfo>) {
            // Null data leaves the previously stored privilege in place; only a non-null payload
            // replaces it.
            bean.data?.apply {
                viewModel.audioPrivilegeData.value = this
            }
        }
    }

    //听全文商品查询
    suspend fun newsAudioProductRequest(api: MarbleApi, monthNum: Int): NetBaseBean<ExchangeInfo> {
        return api.listNewsAudioProducts(monthNum)
    }

    /**
     * Failures leave the stored product info untouched.
     */
    suspend fun newsAudioProductErrorHandler(
        collector: FlowCollector<NetBaseBean<ExchangeInfo>>,
        it: Throwable
    ) {
        // Empty
    }

    class NewsAudioProductCollector(private val viewModel: NewsViewModel) :
        FlowCollector<NetBaseBean<ExchangeInfo>> {

        override suspend fun emit(
            value: NetBaseBean<ExchangeInfo>
        ) {
            storeProduct(value)
        }

        suspend fun storeProduct(
            bean: NetBaseBean<ExchangeInfo>
        ) {
            // Null data keeps the last product info.
            bean.data?.apply {
                viewModel.audioProductState.value = this
            }
        }
    }


    //查询音频时间戳
    suspend fun newsAudioTextRequest(api: MarbleApi, audioItemId: Long): NetBaseBean<NewsAudioTexts> {
        return api.getAudioTranscriptTime(audioItemId)
    }

    suspend fun newsAudioTextLoadingHandler(
        collector: FlowCollector<NetBaseBean<NewsAudioTexts>>,
        localStatus: MutableState<LoadState>
    ) {
        setProductStatus(localStatus, LoadState.Loading)
    }

    suspend fun newsAudioTextErrorHandler(
        collector: FlowCollector<NetBaseBean<NewsAudioTexts>>,
        localStatus: MutableState<LoadState>,
        it: Throwable
    ) {
        // The message may be null when the throwable has none.
        setProductStatus(localStatus, LoadState.ErrorState(msg = it.message))
    }

    /**
     * Fills the view model's transcript list and reports the outcome through localStatus.
     */
    class NewsAudioTextCollector(
        private val viewModel: NewsViewModel,
        private val localStatus: MutableState<LoadState>
    ) :
        FlowCollector<NetBaseBean<NewsAudioTexts>> {

        override suspend fun emit(
            value: NetBaseBean<NewsAudioTexts>
        ) {
            storeAudioTexts(value)
        }

        suspend fun storeAudioTexts(
            bean: NetBaseBean<NewsAudioTexts>
        ) {
            bean.data?.apply {
                // The list is cleared whenever data is present, so an empty or null transcript
                // leaves no stale lines from an earlier item.
                viewModel.audioTextList.clear()
                if (this.contentTranscriptTimes?.isNotEmpty() == true) {
                    setProductStatus(localStatus, LoadState.SuccessState(this))
                    viewModel.audioTextList.addAll(this.contentTranscriptTimes)
                } else {
                    // Data that holds no transcript times counts as a failure, with no message.
                    setProductStatus(localStatus, LoadState.ErrorState(null))
                }
            } ?: run {
                // With no data at all, the status turns to error but the list keeps its previous
                // contents, because the clear above is skipped.
                setProductStatus(localStatus, LoadState.ErrorState(null))
            }
        }
    }

    //新闻首页查询
    suspend fun newsHomeRequest(api: MarbleApi): NetBaseBean<NewsHomeBean> {
        return api.getNewsHome()
    }

    class NewsHomeCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<NewsHomeBean>> {

        override suspend fun emit(value: NetBaseBean<NewsHomeBean>) {
            storeNewsHome(value)
        }

        suspend fun storeNewsHome(
            bean: NetBaseBean<NewsHomeBean>
        ) {
            bean.data?.apply {
                // Null data keeps the last home page shown.
                viewModel.newsHomeData.value = this
            }
        }
    }

    /**
     * Only reports status; the question data travels inside the success state rather than being
     * stored on a view model.
     */
    class TodayQuestionCollector(
        private val localStatus: MutableState<LoadState>
    ) : FlowCollector<NetBaseBean<DailyQuestion>> {


        override suspend fun emit(value: NetBaseBean<DailyQuestion>) {
            onTodayQuestion(value)
        }

        // Error when neither today's nor yesterday's question is present
        suspend fun onTodayQuestion(it: NetBaseBean<DailyQuestion>) {
            it.data?.apply {
                if (todayQuestion.isNullOrEmpty() && yesterdayQuestion.isNullOrEmpty())
                    setTextStatus(localStatus, LoadState.ErrorState(null))
                else
                    setTextStatus(localStatus, LoadState.SuccessState(this))
            } ?: run {
                setTextStatus(localStatus, LoadState.ErrorState(null))
            }
        }
    }
}
