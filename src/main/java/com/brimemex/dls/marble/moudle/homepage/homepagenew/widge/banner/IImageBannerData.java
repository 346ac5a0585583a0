/*
 * Declares what one banner slide supplies, an image address and a link address; @Keep preserves it
 * through code shrinking.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.widge.banner;

import androidx.annotation.Keep;

@Keep
public interface IImageBannerData {
    /**
     *
     * @return  轮播图片地址
     */
    public String getImageUrl();

    /**
     *
     * @return  链接地址
     */
    public String getLinkUrl();
}
