/*
 * Describes one music category that can hold its own music items and child categories, forming a
 * tree, and converts itself into a MusicalClassificationBean for display. The conversion uses type
 * 80 and reads only this node, so children are neither converted nor counted.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import java.util.List;

import musiccontract.MusicClassificationContract;
import classification.MusicalClassificationBean;

public class MusicCategoryItem implements MusicClassificationContract.UIElementSource {
    //分类信息
    private String id;
    private String itemName;
    private String itemId;
    private String itemUrl;
    private String pid;
    private String itemDesc;
    //相关音乐item
    private List<MusicItem> musicList;
    //孩子分类
    private List<MusicCategoryItem> child;

    /**
     * The English title and time are set to null because the class stores no such fields. The
     * count is the size of this node's own music list, so a node with 3 songs and two children of
     * 10 songs each reports 3, and a null list reports 0.
     */
    @Override
    public MusicalClassificationBean convert2UIElement() {
        MusicalClassificationBean bean = new MusicalClassificationBean();
        bean.setType(80);
        bean.setTitle(itemName);
        bean.seteTitle(null);
        bean.setTime(null);
        bean.setDesc(itemDesc);
        bean.setImgUrl(itemUrl);
        bean.setNumber(musicList == null ? 0 : musicList.size());
        bean.setMusicList(musicList);
        return bean;
    }

    public List<MusicCategoryItem> getChild() {
        return child;
    }

    public String getId() {
        return id;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public List<MusicItem> getMusicList() {
        return musicList;
    }

    public String getPid() {
        return pid;
    }

    public void setChild(List<MusicCategoryItem> child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public void setMusicList(List<MusicItem> musicList) {
        this.musicList = musicList;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
