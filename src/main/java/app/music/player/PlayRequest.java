package app.music.player;

import android.os.RemoteException;

import com.bratelor.dls.marble.bean.Music;

import java.util.List;

import app.video.MusicService;

/**
 * A play request made before the player service was bound: it is played once the service is.
 */
public class PlayRequest extends MusicCallbackBase {

    private final List<Music> musicList;
    private final int startIndex;
    private final boolean forcePlay;
    private final long startPosition;

    public PlayRequest(List<Music> musicList, int startIndex, boolean forcePlay, long startPosition) {
        this.musicList = musicList;
        this.startIndex = startIndex;
        this.forcePlay = forcePlay;
        this.startPosition = startPosition;
    }

    @Override
    public void attachCallback(MusicService musicService) throws RemoteException {
        musicService.playListAt(musicList, startIndex, forcePlay, startPosition);
    }
}
