/*
 * Holds one album entry with its names, description, times, image address and music items, and
 * turns it into a MusicalClassificationBean for display. The conversion tags the bean with type 1
 * and copies the display fields. The itemId, startTime and endTime values stay only on this
 * object.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import java.util.List;

import musiccontract.MusicClassificationContract;
import classification.MusicalClassificationBean;

public class MusicAlbumItem implements MusicClassificationContract.UIElementSource {
    private String endTime;
    private String itemDesc;
    private String itemEname;
    private String itemId;
    private String itemName;
    private String itemTime;
    private String itemUrl;
    /**
     * Source of both the item count and the list put on the converted bean; may be null.
     */
    private List<MusicItem> musicList;
    private String startTime;

    /**
     * The count given to the bean is the music list's size, or 0 when the list is null, so an
     * album with 7 items reports 7; the same list object is then passed to setMusicList.
     */
    @Override
    public MusicalClassificationBean convert2UIElement() {
        MusicalClassificationBean bean = new MusicalClassificationBean();
        bean.setType(1);
        bean.setTitle(itemName);
        bean.seteTitle(itemEname);
        bean.setTime(itemTime);
        bean.setDesc(itemDesc);
        bean.setImgUrl(itemUrl);
        bean.setNumber(musicList == null ? 0 : musicList.size());
        bean.setMusicList(musicList);
        return bean;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemEname() {
        return itemEname;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemTime() {
        return itemTime;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public List<MusicItem> getMusicList() {
        return musicList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemEname(String itemEname) {
        this.itemEname = itemEname;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setMusicList(List<MusicItem> musicList) {
        this.musicList = musicList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
