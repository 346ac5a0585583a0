/*
 * Shows the photos of one album in a four-column grid and passes camera and selection events to a
 * callback. initViews reads the arguments: a multi-select flag, a select limit that defaults to 9,
 * and a photo list taken from BigDataCache under an int key. In multi-select mode a camera
 * placeholder is put at index 0 ahead of the photos. reloadPhotos swaps in a new album's list and
 * a new adapter. loadChooseStates copies choose flags into the shown photos on an IO thread under
 * photosLock, then refreshes the adapter on the main thread.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.PickerImagesFragmentBinding;
import app.scheduler.AndroidSchedulers;
import app.util.ResUtils;

import com.brimemex.dls.marble.common.base.BaseViewBindFragment;
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import imagepicker.PhotoGridAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

public class PhotoPickerFragment extends BaseViewBindFragment<PickerImagesFragmentBinding> {

    public RecyclerView recyclerView;
    public PhotoGridAdapter adapter;
    public List<PhotoInfo> photos;
    /**
     * Guards photos between reloadPhotos on the main thread and syncChooseState on the IO thread;
     * both synchronize on this object.
     */
    private final Object photosLock = new Object();
    public TextView emptyView;
    public boolean multiSelectMode;
    public int selectLimit;
    /**
     * Can be set before attach; if it is still null in onAttach, the host activity is used.
     */
    public PhotoPickerCallback pickerCallback;

    public interface PhotoPickerCallback {
        void onRequestCamera();

        void onPhotoChosen(PhotoInfo photoInfo);

        void onPhotosChanged(List<PhotoInfo> photoInfos, int albumId);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        recyclerView = bind.pickerImagesGrid;
        emptyView = bind.pickerLoadingEmpty;

        // The span count of 4 has to match the modulo 4 in the decoration below, or the spacing
        // lands on the wrong columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 每项底部留间距，第二、三列再留出左右间距
                int column = parent.getChildLayoutPosition(view) % 4;
                outRect.bottom = (int) ResUtils.dpToPx(2.0F);
                // Position 6 gives column 2, so that cell gets 1dp on the left and 2dp on the
                // right. Columns 0 and 3 get only the bottom gap.
                if (column == 1) {
                    outRect.left = (int) ResUtils.dpToPx(2.0F);
                    outRect.right = (int) ResUtils.dpToPx(1.0F);
                } else if (column == 2) {
                    outRect.left = (int) ResUtils.dpToPx(1.0F);
                    outRect.right = (int) ResUtils.dpToPx(2.0F);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        // Must run before updateEmptyView and the adapter set-up, because photos is first created
        // inside initArguments.
        initArguments();
        updateEmptyView();
        // The first grid is built with album id 0. reloadPhotos passes the real id later.
        adapter = new PhotoGridAdapter(0, multiSelectMode, selectLimit, pickerCallback);
        adapter.setPhotos(photos);
        recyclerView.setAdapter(adapter);
    }

    private void initArguments() {
        // The arguments bundle is read without a null check, so the fragment expects arguments to
        // have been set.
        Bundle args = getArguments();
        photos = new ArrayList<PhotoInfo>();
        multiSelectMode = args.getBoolean("muti_select_mode");
        // When the key is absent the limit is 9.
        selectLimit = args.getInt("muti_select_size_limit", 9);
        // The camera entry is inserted before the cached photos, so photo indexes in the grid are
        // shifted by one in multi-select mode.
        if (multiSelectMode) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setCamera(true);
            photos.add(photoInfo);
        }
        // Null when the cache holds nothing that is a List, in which case only the camera entry,
        // if any, remains.
        List<PhotoInfo> cachedPhotos = getPhotoList(args);
        if (cachedPhotos != null) {
            photos.addAll(cachedPhotos);
        }
    }

    /**
     * Returns an empty list while the fragment has no activity. Otherwise it returns the cast
     * cache entry, which may be null.
     */
    public List<PhotoInfo> getPhotoList(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return new ArrayList<>(0);
        }
        return castToPhotoList(BigDataCache.getSerializable(activity, bundle.getInt("photo_list_key")));
    }

    public final void updateEmptyView() {
        // The camera entry counts toward the size, so in multi-select mode the empty view stays
        // hidden even when the album has no photos.
        if (photos.size() < 1) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    @SuppressLint("NotifyDataSetChanged")

    public void reloadPhotos(List<PhotoInfo> photoInfos, final int id) {
        // The grid holds no adapter while photos is cleared and refilled. A new adapter is
        // attached at the end.
        recyclerView.setAdapter(null);

        synchronized (photosLock) {
            if (photos == null) {
                photos = new ArrayList<PhotoInfo>();
            } else {
                photos.clear();

            }
            // A null list leaves photos empty and adds no camera entry, so the empty view shows
            // even in multi-select mode.
            if (photoInfos != null) {
                if (multiSelectMode) {
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.setCamera(true);
                    photos.add(photoInfo);
                }
                photos.addAll(photoInfos);
            }
        }

        updateEmptyView();

        // Each reload builds a fresh adapter that carries the album id, instead of reusing the old
        // one.
        adapter = new PhotoGridAdapter(id, multiSelectMode, selectLimit, pickerCallback);
        adapter.setPhotos(photos);

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    /**
     * Any List passes the check, and its elements are cast unchecked to PhotoInfo. Non-list or
     * null input yields null.
     */
    public final List<PhotoInfo> castToPhotoList(Object ser) {
        final List<PhotoInfo> photoInfos;
        if (ser == null || !(ser instanceof List)) {
            photoInfos = null;
        } else {
            photoInfos = (List<PhotoInfo>) ser;
        }
        return photoInfos;
    }

    /**
     * A null list is ignored. The matching runs on the IO scheduler and the refresh on the main
     * thread, and any error goes to ignoreError and is dropped.
     */
    public void loadChooseStates(final List<PhotoInfo> photoInfos) {
        if (photoInfos == null) {
            return;
        }
        Single.fromCallable(() -> syncChooseState(photoInfos)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> notifyAdapterChanged(s), throwable -> ignoreError(throwable));
    }

    /**
     * For each incoming photo, the first shown photo with the same image id takes its choose flag.
     * Ids with no match are skipped, and the work is the two list sizes multiplied. The empty
     * string is returned only because an RxJava 2 Single cannot emit null.
     */
    public final String syncChooseState(List<PhotoInfo> photoInfos) throws Exception {
        synchronized (photosLock) {
            for (int i = 0; i < photoInfos.size(); i++) {
                PhotoInfo root = photoInfos.get(i);
                int rootId = root.getImageId();
                boolean chooseState = root.isChoose();
                for (int j = 0; j < photos.size(); j++) {
                    PhotoInfo child = photos.get(j);
                    if (child.getImageId() == rootId) {
                        child.setChoose(chooseState);
                        break;
                    }
                }
            }
        }
        return "";
    }

    /**
     * The emitted string is ignored; this does a full refresh whenever an adapter exists.
     */
    public final void notifyAdapterChanged(String s) throws Exception {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used as the error consumer of loadChooseStates, so failures there are silently discarded.
     */
    public static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Forwards the value to the adapter's setSelectedCount. It does nothing before initViews has
     * created an adapter.
     */
    public void notifyItemChanged(int position) {
        if (adapter != null) {
            adapter.setSelectedCount(position);
        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // If no callback was set beforehand and the activity does not implement
        // PhotoPickerCallback, this cast throws ClassCastException.
        if (this.pickerCallback == null) {
            this.pickerCallback = (PhotoPickerCallback) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
