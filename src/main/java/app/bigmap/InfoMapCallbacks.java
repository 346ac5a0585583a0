/*
 * Listener for the info map: besides MapContract.MapPresenter, it reports info updates with their
 * fragment, page changes, full-screen toggles and closing.
 */
package app.bigmap;

import app.map2.MapContract;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BaseInfoFragment;

/**
 * 信息图的回调集合 接口
 */
public class InfoMapCallbacks {

    public interface InfoMapListener extends MapContract.MapPresenter {
        void onInfoUpdated(BaseInfoFragment<?> infoFragment);

        void onPageChanged(int position);

        void onFullScreenChanged(boolean isFullScreen);

        void onClose();
    }

}
