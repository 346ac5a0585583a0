/*
 * Lets the user edit a performance's details in a rich text editor panel and hands the panel's
 * JSON back to the calling screen. initViews sets up the top bar and its click listener.
 * saveAndFinish places the JSON in the result intent under "intent_param_result" with RESULT_OK,
 * then finishes. The two static permission helpers request READ_EXTERNAL_STORAGE with callbacks
 * built from this activity. onActivityResult takes either a list of picked images (request 1001)
 * or a single media result (request 1002) and splices new blocks into the editor's block list at
 * the adapter's focus position.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText.MyEditorRecyclerView;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText.RichTextEditorPanel;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import app.core.main.ui.common.editor.text.TextContent;
import app.util.ResUtils;
import app.core.main.ui.module.concert.content.ConcertContentBlock;
import app.core.main.ui.module.future.common.activity.EditPerformanceTopbarListener;
import app.core.main.ui.module.future.common.activity.ImagePermissionCallback;
import app.core.main.ui.module.future.common.activity.MediaPermissionCallback;
import app.core.main.ui.module.picker.core.ImagePicker;
import app.core.main.ui.module.picker.core.model.IMediaPickerResult;
import app.core.main.ui.module.picker.image.ImageItem;
import app.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑演出详情
 */
public class EditPerformanceDetailActivity extends BaseActivity {
    /**
     * Filled in by EditPerformanceDetailActivity_ViewBinding from R.id.topbar and set back to null
     * by its unbind.
     */
    @BindView(R.id.topbar)
    public TopbarLayout topbar;
    @BindView(R.id.editor_panel)
    public RichTextEditorPanel editorPanel;

    /**
     * The count is passed unchanged to ImagePermissionCallback along with the activity.
     */
    public static void requestImagePermission(EditPerformanceDetailActivity activity, int count) {
        activity.requestPermission(new ImagePermissionCallback(activity, count), "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void requestMediaPermission(EditPerformanceDetailActivity activity) {
        activity.requestPermission(new MediaPermissionCallback(activity), "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static void saveAndFinish(EditPerformanceDetailActivity activity) {
        String jsonData = activity.editorPanel.getJsonData();
        // TextUtils.isEmpty is true for both null and an empty string, so in either case no result
        // is set before finish and the caller gets the activity's default result.
        if (!TextUtils.isEmpty(jsonData)) {
            Intent intent = new Intent();
            intent.putExtra("intent_param_result", jsonData);
            activity.setResult(RESULT_OK, intent);
        }
        activity.finish();
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_all_future_edit_performance_detail;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        topbar.setMainTitle("编辑演出详情");
        topbar.setRightTextColor(ResUtils.getColor(R.color.white));
        topbar.setOnTopbarClickListener(new EditPerformanceTopbarListener(this));
        editorPanel.setCallbackListener(new RichTextEditorPanel.Callback() {
            @Override
            public void onPhotoActionClick() {

            }

            @Override
            public void onAudioActionClick() {

            }

            @Override
            public void onVideoActionClick() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Does nothing unless data carries a non-null, non-empty serialized list under
        // "photo_list".
        if (requestCode == 1001) {
            if (data != null && data.hasExtra("photo_list")) {
                List<ImageItem> mImageList = (List<ImageItem>) data.getSerializableExtra("photo_list");
                if (mImageList != null && mImageList.size() != 0) {
                    MyEditorRecyclerView recyclerView = editorPanel.editorRecyclerView;
                    ArrayList<ImageItem> list = (ArrayList<ImageItem>) mImageList;
                    if (recyclerView.mDataList != null && !list.isEmpty()) {
                        recyclerView.prepareInsert();
                        // Both branches add an image block and then a text block for each item,
                        // and both leave the focus on the last text block added. Example: with
                        // blocks [t0, i1, t2] and focus 2 (the last), two images give [t0, i1, t2,
                        // img, txt, img, txt] and focus 6.
                        if (recyclerView.mAdapter.focusPosition == recyclerView.mDataList.size() - 1) {
                            // focus is on the last block: append each image followed by an empty text block
                            for (ImageItem imageItem : list) {
                                recyclerView.mDataList.add(new ConcertContentBlock(1, imageItem.getAbsolutePath(), imageItem.getWidth(), imageItem.getHeight()));
                                recyclerView.mDataList.add(new ConcertContentBlock(0, "", new TextContent(" ")));
                            }
                            recyclerView.mAdapter.setFocusPosition(recyclerView.mDataList.size() - 1);
                        } else {
                            // insert after the focused block and move the focus past each inserted pair
                            for (ImageItem imageItem : list) {
                                // Trace with five blocks and focus 1: the first image goes to
                                // index 2 and its text block to 3, and focus moves to 3. The
                                // second image then lands at 4 and its text block at 5, so the
                                // images keep their picked order and focus ends at 5.
                                recyclerView.mDataList.add(recyclerView.mAdapter.focusPosition + 1,
                                        new ConcertContentBlock(1, imageItem.getAbsolutePath(), imageItem.getWidth(), imageItem.getHeight()));
                                recyclerView.mDataList.add(recyclerView.mAdapter.focusPosition + 2,
                                        new ConcertContentBlock(0, "", new TextContent(" ")));
                                recyclerView.mAdapter.setFocusPosition(recyclerView.mAdapter.focusPosition + 2);
                            }
                        }
                        // The adapter is refreshed once, after all inserts. The list then scrolls
                        // to the updated focus so the newest text block is on screen.
                        recyclerView.mAdapter.refresh();
                        recyclerView.scrollToPosition(recyclerView.mAdapter.focusPosition);
                    }
                }
            }
        }
        // Checked as a separate if rather than else-if; this is harmless because one request code
        // cannot equal both 1001 and 1002. ImagePicker.Companion.obtainResult reads a single
        // result from data, and a null result leaves the list untouched.
        if (requestCode == 1002) {
            IMediaPickerResult result = ImagePicker.Companion.obtainResult(data);
            if (result != null) {
                MyEditorRecyclerView recyclerView = editorPanel.editorRecyclerView;
                // read the size from the file when the picker did not supply it
                if (result.getWidth() == 0 || result.getHeight() == 0) {
                    int[] size = ScreenUtils.getImageSize(result.getPath());
                    result.setWidth(size[0]);
                    result.setHeight(size[1]);
                }
                if (recyclerView.mDataList != null) {
                    recyclerView.prepareInsert();
                    if (recyclerView.mAdapter.focusPosition == recyclerView.mDataList.size() - 1) {
                        // The size is read from the local getPath above, but the block stores
                        // getRemotePath, along with the thumbnail, duration and compressed path.
                        // The arguments 1 and true are passed as fixed values for every media
                        // insert. The insertion and focus steps match the image branch for a
                        // single item.
                        recyclerView.mDataList.add(new ConcertContentBlock(1, result.getRemotePath(), result.getWidth(), result.getHeight(),
                                1, true, result.getThumb(), result.getDuration(), result.getCompressPath()));
                        recyclerView.mDataList.add(new ConcertContentBlock(0, "", new TextContent(" ")));
                        recyclerView.mAdapter.setFocusPosition(recyclerView.mDataList.size() - 1);
                    } else {
                        recyclerView.mDataList.add(recyclerView.mAdapter.focusPosition + 1,
                                new ConcertContentBlock(1, result.getRemotePath(), result.getWidth(), result.getHeight(),
                                        1, true, result.getThumb(), result.getDuration(), result.getCompressPath()));
                        recyclerView.mDataList.add(recyclerView.mAdapter.focusPosition + 2,
                                new ConcertContentBlock(0, "", new TextContent(" ")));
                        recyclerView.mAdapter.setFocusPosition(recyclerView.mAdapter.focusPosition + 2);
                    }
                    recyclerView.mAdapter.refresh();
                    recyclerView.scrollToPosition(recyclerView.mAdapter.focusPosition);
                }
            }
        }
    }
}
