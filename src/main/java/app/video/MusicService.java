package app.video;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.bratelor.dls.marble.bean.Music;

import java.util.List;

/**
 * The music service's binder interface. MusicPlayerService runs in the app's own process, so
 * clients get the service's stub itself from asInterface and call it directly.
 */
public interface MusicService extends IInterface {
    String DESCRIPTOR = "com.bratelor.dls.marble.IMusicService";

    void playListAt(List<Music> lists, int position, boolean isForward, long playPosition) throws RemoteException;

    void setPlaylist(List<Music> lists, int startPosition, boolean forcePlay) throws RemoteException;

    void addToQueue(List<Music> songs) throws RemoteException;

    void setQueue(List<Music> songs, boolean forcePlayerBar) throws RemoteException;

    void release() throws RemoteException;

    Music getCurrentMusic() throws RemoteException;

    void registerCallback(MusicPlayerListener callback) throws RemoteException;

    void unregisterCallback() throws RemoteException;

    int getCurrentPosition() throws RemoteException;

    int getDuration() throws RemoteException;

    void next() throws RemoteException;

    void previous() throws RemoteException;

    boolean isShuffling() throws RemoteException;

    void prepare() throws RemoteException;

    void pause() throws RemoteException;

    void play() throws RemoteException;

    void stop() throws RemoteException;

    boolean isPrepared() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void seekTo(int to) throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    void skipBackward() throws RemoteException;

    void skipForward() throws RemoteException;

    abstract class MusicServiceStub extends Binder implements MusicService {
        public MusicServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Gives the local stub for a binder of this interface; a null or foreign binder gives null. */
        public static MusicService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            return iInterface instanceof MusicService ? (MusicService) iInterface : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
