/*
 * Shows one album's images in a four-column grid and forwards camera, check and preview actions to
 * the hosting activity. onActivityCreated sets up the layout and spacing and reads the mode, limit
 * and a data key from the arguments. It then loads the photo list through BigDataTransformer and
 * hands it to ImageAdapter together with the listener. updateChooseState later copies chosen flags
 * onto matching items by image id and refreshes the adapter. The arguments bundle must be set,
 * since onActivityCreated reads it without a null check.
 */
package com.brimemex.dls.marble.moudle.imagepicker.fragment;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.imagepicker.BigDataTransformer;
import com.brimemex.dls.marble.moudle.alleTor.ImageAdapter;
import com.brimemex.dls.marble.moudle.imagepicker.model.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import v2.a.n;

public class PickerImageFragment extends BaseFragment {


    @BindView(R.id.picker_images_gridview)
    public RecyclerView pickerImageGridView;
    @BindView(R.id.picker_image_folder_loading_empty)
    public TextView tvImageEmpty;

    /**
     * Grid data: an optional camera entry at index 0, followed by the album's photos.
     */
    public List<ImageItem> images;


    public boolean multiSelectMode;


    /**
     * Maximum number of selectable images passed to the adapter, 9 when the argument is absent.
     */
    public int selectSizeLimit;

    public ImageAdapter imageAdapter;


    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.nim_picker_images_fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        pickerImageGridView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        pickerImageGridView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Column index 0 to 3 from the adapter position. Every cell gets a 2dp bottom gap.
                // Column 1 gets 2dp left and 1dp right, column 2 gets 1dp left and 2dp right, and
                // columns 0 and 3 get no side offsets.
                int pos = parent.getChildLayoutPosition(view) % 4;

                outRect.bottom = (int) ResUtils.dpToPx(2.0F);

                if (pos == 1) {
                    outRect.left = (int) ResUtils.dpToPx(2.0F);
                    outRect.right = (int) ResUtils.dpToPx(1.0F);
                } else if (pos == 2) {
                    outRect.left = (int) ResUtils.dpToPx(1.0F);
                    outRect.right = (int) ResUtils.dpToPx(2.0F);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }
        });
        Bundle bundle = getArguments();
        this.images = new ArrayList<>();
        multiSelectMode = bundle.getBoolean("muti_select_mode");
        selectSizeLimit = bundle.getInt("muti_select_size_limit", 9);

        // Only multi-select mode adds the camera tile, so photo positions in images are shifted by
        // one in that mode.
        if (multiSelectMode) {
            ImageItem cameraItem = new ImageItem();
            cameraItem.setCamera(true);
            images.add(cameraItem);
        }
        List<ImageItem> photos;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            photos = new ArrayList<>(0);
        } else {
            // The photo list is fetched by the integer stored under photo_list_key rather than
            // carried in the bundle itself; a result that is not a List counts as no photos.
            Serializable data = BigDataTransformer.Companion
                    .getSerializableData(
                            activity,
                            bundle.getInt("photo_list_key")
                    );
            photos = data instanceof List ? (List<ImageItem>) data : null;
        }
        images.addAll(photos == null ? new ArrayList<ImageItem>(0) : photos);
        updateEmptyView();
        // listener must already be set by onAttach, which runs before onActivityCreated.
        imageAdapter = new ImageAdapter(0, multiSelectMode, selectSizeLimit, listener);
        imageAdapter.setImages(images);
        pickerImageGridView.setAdapter(imageAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps a listener assigned earlier; otherwise the host activity must implement
        // ImageSelectionListener or the cast throws ClassCastException.
        if (listener == null) {
            listener = (ImageSelectionListener) activity;
        }
    }

    public ImageSelectionListener listener;


    public final void updateEmptyView() {
        // The empty text shows only when images is empty; in multi-select mode the camera tile
        // keeps it hidden even when there are no photos.
        if (images.size() < 1) {
            tvImageEmpty.setVisibility(View.VISIBLE);
        } else {
            tvImageEmpty.setVisibility(View.GONE);
        }
    }

    public interface ImageSelectionListener {


        void onCameraClicked();


        void onImageChecked(ImageItem item);

        void onPreviewImages(List<ImageItem> previews, int index);

    }

    /**
     * For each entry of imageItemList, the first item in images with the same image id takes that
     * entry's chosen flag, so with duplicate ids only the first grid item changes. Afterwards
     * notifyDataSetChanged runs if the adapter exists.
     */
    public void updateChooseState(List<ImageItem> imageItemList) {
        n.b(() -> {
            if (images == null) {
                return "";
            }
            for (int i = 0; i < imageItemList.size(); i++) {
                ImageItem imageItem = imageItemList.get(i);
                int id = imageItem.getImageId();
                boolean isChoose = imageItem.isChoose();
                for (int i1 = 0; i1 < images.size(); i1++) {
                    ImageItem dataImageItem = images.get(i1);
                    if (dataImageItem.getImageId() == id) {
                        dataImageItem.setChoose(isChoose);
                        break;
                    }
                }
            }
            return "";
        }).g(v2.a.r.a.a.a())
                .c(v2.a.r.a.a.a())
                .d((o) -> {
            if (imageAdapter != null) {
                imageAdapter.notifyDataSetChanged();
            }
        }, (data) -> {});
    }
}
