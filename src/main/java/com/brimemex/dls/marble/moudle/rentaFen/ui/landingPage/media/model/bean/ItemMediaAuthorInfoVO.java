/*
 * Serializable holder that pairs one MediaVO with a list of article AuthorInfo entries and a
 * separate artist record of the AuthorInfo type nested in MusicDetailInfo. It only stores and
 * returns these three references through getters and setters.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean;

import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class ItemMediaAuthorInfoVO implements Serializable {
    private MediaVO mediaVO;
    private ArrayList<AuthorInfo> authorInfos;
    /**
     * A different type from the list above, despite the same simple name: the AuthorInfo nested in
     * MusicDetailInfo.
     */
    private MusicDetailInfo.AuthorInfo artistInfos;

    public MusicDetailInfo.AuthorInfo getArtistInfos() {
        return artistInfos;
    }

    public ArrayList<AuthorInfo> getAuthorInfos() {
        return authorInfos;
    }

    public MediaVO getMediaVO() {
        return mediaVO;
    }

    public void setArtistInfos(MusicDetailInfo.AuthorInfo artistInfos) {
        this.artistInfos = artistInfos;
    }

    public void setAuthorInfos(ArrayList<AuthorInfo> authorInfos) {
        this.authorInfos = authorInfos;
    }

    public void setMediaVO(MediaVO mediaVO) {
        this.mediaVO = mediaVO;
    }

}
