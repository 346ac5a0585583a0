/*
 * Base fragment that binds the root and video views from a layout and registers the video view
 * with TCICManager as the render target. ClassroomFragment calls bindViews from its onCreateView.
 */
package app.classroom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.tcic.ITCICVideoContainerInterface;
import com.brimemex.dls.marble.R;
import com.tencent.tcic.TCICManager;

public class VideoContainerFragment extends Fragment {
    public static final int REQUEST_CODE_BASE = 1000;
    public Context context;
    public ViewGroup rootView;
    public ITCICVideoContainerInterface videoContainer;

    /**
     * Requires a view that contains both ids. The video container is handed to TCICManager at
     * once.
     */
    public void bindViews(View fragmentView) {
        rootView = (ViewGroup) fragmentView.findViewById(R.id.fl_in_class_root_view);
        videoContainer = fragmentView.findViewById(R.id.tcic_video_container);
        TCICManager.getInstance().setVideoRenderContainer(videoContainer);
    }

    /**
     * The default false leaves back handling to the host.
     */
    public boolean onBackPressed() {
        return false;
    }
}
