package app.music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import java.util.List;

/** A musician and the musician's works. */
public class MusicianDetail {

    private Musician musician;
    private List<MusicItem> musics;

    public Musician getMusician() {
        return musician;
    }

    public void setMusician(Musician musician) {
        this.musician = musician;
    }

    public List<MusicItem> getMusics() {
        return musics;
    }

    public void setMusics(List<MusicItem> musics) {
        this.musics = musics;
    }

    /** The musician: names, picture, description and the number of works. */
    public static class Musician {

        private String itemName;
        private String enName;
        private String disambiguation;
        private String desc;
        private String itemImgUrl;
        private int elementNum;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public String getDisambiguation() {
            return disambiguation;
        }

        public void setDisambiguation(String disambiguation) {
            this.disambiguation = disambiguation;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getItemImgUrl() {
            return itemImgUrl;
        }

        public void setItemImgUrl(String itemImgUrl) {
            this.itemImgUrl = itemImgUrl;
        }

        public int getElementNum() {
            return elementNum;
        }

        public void setElementNum(int elementNum) {
            this.elementNum = elementNum;
        }
    }
}
