/*
 * Wraps three video-play requests. Each method obtains the VideoPlayApi service from
 * RetrofitManager.create, makes one call, and returns the resulting NetworkResultHandler
 * unchanged.
 */
package videodetail

import app.album.data.ContentDetail
import app.api2.MarbleApiService
import app.network.callback.NetworkResultHandler
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoAuditInfo
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPointInfo

class VideoDetailApi {

  /**
   * The VideoAuditInfo argument is passed to the service as given. getStairVideoDetail differs
   * only in taking a VideoPointInfo.
   */
  fun getVideoDetail(
    videoDetailBody: VideoAuditInfo
  ): NetworkResultHandler<ContentDetail> {
    val videoPlayApi = RetrofitManager
      .create(MarbleApiService.VideoPlayApi::class.java)
    return videoPlayApi.getVideoDetail(
      videoDetailBody
    )
  }

  fun getStairVideoDetail(
    videoDetailBody: VideoPointInfo
  ): NetworkResultHandler<ContentDetail> {
    val videoPlayApi = RetrofitManager
      .create(MarbleApiService.VideoPlayApi::class.java)
    return videoPlayApi.getStairVideoDetail(
      videoDetailBody
    )
  }

  /**
   * Requests the play parameters for a single file by its fileId.
   */
  fun getPlayerPlayParam(
    fileId: String
  ): NetworkResultHandler<PlayParam> {
    val videoPlayApi = RetrofitManager
      .create(MarbleApiService.VideoPlayApi::class.java)
    return videoPlayApi.getPlayerPlayParam(fileId)
  }
}
