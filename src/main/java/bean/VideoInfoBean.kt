package bean

import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam

/**
 * The test video of the network test page: the play parameters of one on-demand video.
 */
class VideoInfoBean {
    var playParam: PlayParam? = null
}
