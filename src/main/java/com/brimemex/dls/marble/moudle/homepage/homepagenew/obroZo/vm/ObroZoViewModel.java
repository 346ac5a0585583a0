/*
 * Loads channel circle settings by asking the repository manager for the ObroZoApi service on each
 * call and returning its handler, with nothing cached here.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;

import circle.ChannelCircle;
import app.network.callback.NetworkResultHandler;
import app.annotation2.NonNull;

import java.util.List;

@StabilityInferred(parameters = 1)
public final class ObroZoViewModel extends RepositoryPresenter {

    @NonNull
    public final NetworkResultHandler<List<ChannelCircle>> loadSettings(int channelId) {
        return mRepositoryManager.getService(ObroZoApi.class).getSettings(channelId);
    }
}
