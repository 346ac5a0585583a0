package classification;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import java.util.List;

/**
 * The header of a music classification page (category, album or musician) and its music list.
 */
public class MusicalClassificationBean {

    private int type;
    private String title;
    private String eTitle;
    private String time;
    private String desc;
    private String imgUrl;
    private int number;
    private List<MusicItem> musicList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String geteTitle() {
        return eTitle;
    }

    public void seteTitle(String eTitle) {
        this.eTitle = eTitle;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public List<MusicItem> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<MusicItem> musicList) {
        this.musicList = musicList;
    }
}
