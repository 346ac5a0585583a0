/*
 * Binds the activity_tts_list layout: a ConstraintLayout root with a general list, two board lists
 * each with its own heading TextView, a refresh layout and a top bar. inflate builds the view tree
 * and hands it to bind, which resolves all seven children by id before constructing the binding.
 * If any lookup returns null, no binding is created and a NullPointerException naming that id is
 * thrown, so callers get either every reference or none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * @Description TTS/背景音乐 列表展示
 */

public final class ActivityTtsListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * musicBoardsList pairs with the tvMusicBoards heading, and ttsBoardsList with tvTtsBoards.
     * The binding only holds the views, so showing or hiding a list together with its heading is
     * up to the caller.
     */
    @NonNull
    public final RecyclerView musicBoardsList;

    @NonNull
    public final RecyclerView ttsBoardsList;

    @NonNull
    public final SimpleRefreshLayout refreshLayout;

    @NonNull
    public final TopbarLayout topBar;

    @NonNull
    public final TextView tvMusicBoards;

    @NonNull
    public final TextView tvTtsBoards;

    public ActivityTtsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView listView, @NonNull RecyclerView musicBoardsList,
            @NonNull RecyclerView ttsBoardsList, @NonNull SimpleRefreshLayout refreshLayout,
            @NonNull TopbarLayout topBar, @NonNull TextView tvMusicBoards,
            @NonNull TextView tvTtsBoards) {
        this.rootView = rootView;
        this.listView = listView;
        this.musicBoardsList = musicBoardsList;
        this.ttsBoardsList = ttsBoardsList;
        this.refreshLayout = refreshLayout;
        this.topBar = topBar;
        this.tvMusicBoards = tvMusicBoards;
        this.tvTtsBoards = tvTtsBoards;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTtsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTtsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The code inflates with attach false and then calls addView if asked. This keeps layout
        // params from parent, while bind still receives the layout root instead of the parent that
        // an attaching inflate would return.
        View root = inflater.inflate(R.layout.activity_tts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTtsListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // Lookups run in the same order as the constructor parameters. When several children
            // are missing, only the first in this order is reported; for example, rv_list is named
            // before rv_music_boards.
            id = R.id.rv_list;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.rv_music_boards;
            RecyclerView musicBoardsList = ViewBindings.findChildViewById(rootView, id);
            if (musicBoardsList == null) {
                break missingId;
            }

            id = R.id.rv_tts_boards;
            RecyclerView ttsBoardsList = ViewBindings.findChildViewById(rootView, id);
            if (ttsBoardsList == null) {
                break missingId;
            }

            // The refresh layout is found by the simpleRefreshLayout id while the field is named
            // refreshLayout, so renaming the id in the layout means changing this line, not the
            // field.
            id = R.id.simpleRefreshLayout;
            SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_music_boards;
            TextView tvMusicBoards = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicBoards == null) {
                break missingId;
            }

            id = R.id.tv_tts_boards;
            TextView tvTtsBoards = ViewBindings.findChildViewById(rootView, id);
            if (tvTtsBoards == null) {
                break missingId;
            }

            // The constructor takes eight arguments in a fixed order. Swapping the two
            // RecyclerView or the two TextView arguments would still compile but pair each list
            // with the wrong heading.
            return new ActivityTtsListBinding((ConstraintLayout) rootView, listView,
                    musicBoardsList, ttsBoardsList, refreshLayout, topBar, tvMusicBoards, tvTtsBoards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
