/*
 * Pairs one musician's profile with that musician's music items and converts the pair into a
 * MusicalClassificationBean of type 4 for display. Profile fields are read through the static
 * accessors of the nested MusicianInfo. The bean's count comes from the profile's elementNum
 * rather than from the size of the music list.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import java.util.List;

import musiccontract.MusicClassificationContract;
import classification.MusicalClassificationBean;

/**
 * @Desc 音乐家音乐集合
 */
public class MusicianListItem implements MusicClassificationContract.UIElementSource {
    private MusicianInfo musician;
    private List<MusicItem> musics;

    @Override
    public MusicalClassificationBean convert2UIElement() {
        MusicalClassificationBean bean = new MusicalClassificationBean();
        // Without a profile, the fresh bean is returned with nothing set, not even the type or the
        // music list; this also keeps the static accessors from dereferencing null.
        if (musician == null) return bean;
        bean.setType(4);
        bean.setTitle(MusicianInfo.itemNameOf(musician));
        bean.seteTitle(MusicianInfo.enNameOf(musician));
        bean.setTime(null);
        bean.setDesc(MusicianInfo.descOf(musician));
        bean.setImgUrl(MusicianInfo.imgUrlOf(musician));
        // The count is taken from elementNum, so a musician with elementNum 12 and only 3 loaded
        // items reports 12.
        bean.setNumber(MusicianInfo.elementNumOf(musician));
        bean.setMusicList(musics);
        return bean;
    }

    public MusicianInfo getMusician() {
        return musician;
    }

    public List<MusicItem> getMusics() {
        return musics;
    }

    public void setMusician(MusicianInfo musician) {
        this.musician = musician;
    }

    public void setMusics(List<MusicItem> musics) {
        this.musics = musics;
    }

    /**
     * Profile of a musician; disambiguation and itemId are stored but not used by the conversion.
     */
    public static class MusicianInfo {
        private String desc;
        private String disambiguation;
        private int elementNum;
        private String enName;
        private String itemId;
        private String itemImgUrl;
        private String itemName;

        /**
         * Each static accessor reads the field straight from the given instance and throws
         * NullPointerException when passed null, so callers must check first, as convert2UIElement
         * does.
         */
        public static String descOf(MusicianInfo musicianInfo) {
            return musicianInfo.desc;
        }

        public static int elementNumOf(MusicianInfo musicianInfo) {
            return musicianInfo.elementNum;
        }

        public static String enNameOf(MusicianInfo musicianInfo) {
            return musicianInfo.enName;
        }

        public static String imgUrlOf(MusicianInfo musicianInfo) {
            return musicianInfo.itemImgUrl;
        }

        public static String itemNameOf(MusicianInfo musicianInfo) {
            return musicianInfo.itemName;
        }

        public String getDesc() {
            return desc;
        }

        public String getDisambiguation() {
            return disambiguation;
        }

        public int getElementNum() {
            return elementNum;
        }

        public String getEnName() {
            return enName;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemImgUrl() {
            return itemImgUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDisambiguation(String disambiguation) {
            this.disambiguation = disambiguation;
        }

        public void setElementNum(int elementNum) {
            this.elementNum = elementNum;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemImgUrl(String itemImgUrl) {
            this.itemImgUrl = itemImgUrl;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
