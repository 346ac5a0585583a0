/*
 * Pairs one billboard description, a MusicBillboardItem, with the list of song entries ranked on
 * it; it only stores and returns the two values, with no checks, so either may be null.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;

import java.util.List;

public class MusicBillboardData {
    private MusicBillboardItem musicBoard;
    private List<MusicBillboardEntry> musicBoardItems;

    public MusicBillboardItem getMusicBoard() {
        return musicBoard;
    }

    public List<MusicBillboardEntry> getMusicBoardItems() {
        return musicBoardItems;
    }

    public void setMusicBoard(MusicBillboardItem musicBoard) {
        this.musicBoard = musicBoard;
    }

    public void setMusicBoardItems(List<MusicBillboardEntry> musicBoardItems) {
        this.musicBoardItems = musicBoardItems;
    }
}
