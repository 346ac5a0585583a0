/*
 * Subclasses define how they attach to a MusicService; attaching may throw RemoteException.
 */
package app.music.player;

import android.os.RemoteException;

import app.video.MusicService;

public abstract class MusicCallbackBase {

    public abstract void attachCallback(MusicService musicService) throws RemoteException;

}
