/*
 * Receives MusicService calls and forwards each one to a MusicPlayerService held through a weak
 * reference. Each method first checks that reference. If the service has been collected, void
 * calls do nothing, and queries return null, 0 or false. Several remote names lead to service
 * methods with other names, so each body, not its name, defines the operation.
 */
package app.music.player;

import android.os.RemoteException;

import app.video.MusicPlayerListener;
import app.video.MusicService;

import com.bratelor.dls.marble.bean.Music;
import com.brimemex.dls.marble.moudle.music.player.MusicPlayerService;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayerBinder extends MusicService.MusicServiceStub {
    /**
     * Held weakly so a binder kept by a client does not keep the service alive.
     */
    public final WeakReference<MusicPlayerService> serviceRef;

    public PlayerBinder(MusicPlayerService service) {
        serviceRef = new WeakReference<MusicPlayerService>(service);
    }

    @Override
    public void playListAt(List<Music> lists, int position, boolean isForward, long playPosition) {

        if (serviceRef.get() != null) {
            serviceRef.get().setPlaylistAndPlay(lists, position, isForward, playPosition);
        }
    }

    @Override
    public void setPlaylist(List<Music> lists, int startPosition, boolean forcePlay) throws RemoteException {

        if (serviceRef.get() != null) {
            serviceRef.get().setPlaylist(lists, startPosition, forcePlay);
        }
    }

    /**
     * The songs are handed over as given; any merging with the current queue is done by the
     * service.
     */
    @Override
    public void addToQueue(List<Music> songs) {
        if (serviceRef.get() != null) {
            serviceRef.get().addToQueue(songs);
        }
    }

    @Override
    public void setQueue(List<Music> songs, boolean forcePlayerBar) {
        if (serviceRef.get() != null) {
            serviceRef.get().syncQueue(songs, forcePlayerBar);
        }
    }

    @Override
    public void release() {
        if (serviceRef.get() != null) {
            serviceRef.get().scheduleFadeIn();
        }
    }

    @Override
    public Music getCurrentMusic() throws RemoteException {
        if (serviceRef.get() != null) {
            return serviceRef.get().getCurrentMusic();
        }

        return null;
    }

    @Override
    public void registerCallback(MusicPlayerListener callback) throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().addListener(callback);
        }
    }

    @Override
    public int getCurrentPosition() throws RemoteException {
        if (serviceRef.get() != null) {
            return serviceRef.get().getCurrentPosition();
        }

        return 0;
    }

    @Override
    public int getDuration() throws RemoteException {
        if (serviceRef.get() != null) {
            return serviceRef.get().getDuration();
        }
        return 0;
    }

    @Override
    public void next() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().playNext(false);
        }
    }

    @Override
    public boolean isShuffling() throws RemoteException {
        if (serviceRef.get() != null) {
            return !serviceRef.get().isPlaying();
        }

        return false;
    }

    @Override
    public void prepare() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().togglePlayPause();
        }
    }

    @Override
    public void pause() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().pause();
        }
    }

    @Override
    public void play() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().play();
        }
    }


    @Override
    public void unregisterCallback() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().clearListeners();
        }
    }

    @Override
    public boolean isPrepared() throws RemoteException {
        if (serviceRef.get() != null) {
            return serviceRef.get().isActive();
        }

        return false;
    }

    @Override
    public void previous() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().playPrevious(false);
        }

    }

    @Override
    public void seekTo(int to) throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().seekTo(to,true);
        }
    }

    @Override
    public void stop() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().stopPlaybackInternal();
        }
    }

    @Override
    public void skipBackward() {
        if (serviceRef.get() != null) {
            serviceRef.get().fadeOut();
        }
    }

    @Override
    public boolean isPlaying() throws RemoteException {
        if (serviceRef.get() != null) {

            return serviceRef.get().isPlaying();
        }

        return false;
    }

    @Override
    public void setSpeed(float flo) throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().setPlaybackSpeed(flo);
        }
    }

    @Override
    public void skipForward() throws RemoteException {
        if (serviceRef.get() != null) {
            serviceRef.get().changePlayMode();
        }
    }
}
