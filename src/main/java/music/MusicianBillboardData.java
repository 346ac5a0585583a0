/*
 * Pairs one billboard description, a MusicBillboardItem, with the list of musician entries shown
 * on it; like the song billboard holder, it only stores and returns the two values without checks.
 */
package music;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;

import java.util.List;

public class MusicianBillboardData {
    private MusicBillboardItem musicBoard;
    private List<MusicianBoardEntry> musicianBoardItems;

    public MusicBillboardItem getMusicBoard() {
        return musicBoard;
    }

    public List<MusicianBoardEntry> getMusicianBoardItems() {
        return musicianBoardItems;
    }

    public void setMusicBoard(MusicBillboardItem musicBoard) {
        this.musicBoard = musicBoard;
    }

    public void setMusicianBoardItems(List<MusicianBoardEntry> musicianBoardItems) {
        this.musicianBoardItems = musicianBoardItems;
    }
}
