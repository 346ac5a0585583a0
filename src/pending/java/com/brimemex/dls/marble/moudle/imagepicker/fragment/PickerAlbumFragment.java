/*
 * Shows a list of image folders in a fragment and reports the chosen folder to the hosting
 * activity. onActivityCreated starts LoadAlbumsFragmentTask, which fills ImagePathCache.imagePaths
 * and groups image rows into albums off the main thread. Its onPostExecute then prepends an
 * all-images album and binds AlbumAdapter to the list view. It either selects that first album
 * automatically or shows the empty message. Later taps go through onItemClick to the same
 * OnAlbumSelectedListener, which comes from the activity on attach unless already set. The views
 * bound with BindView must be present when the task finishes, since onPostExecute uses them.
 */
package com.brimemex.dls.marble.moudle.imagepicker.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.imagepicker.ImagePathCache;
import com.brimemex.dls.marble.moudle.imagepicker.adapter.AlbumAdapter;
import com.brimemex.dls.marble.moudle.imagepicker.model.AlbumItem;
import com.brimemex.dls.marble.moudle.imagepicker.model.ImageItem;
import com.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PickerAlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @BindView(R.id.picker_image_folder_listView)
    public ListView albumListView;

    @BindView(R.id.picker_image_folder_loading)
    public LinearLayout loadingLay;

    @BindView(R.id.picker_image_folder_loading_tips)
    public TextView loadingTips;

    @BindView(R.id.picker_image_folder_loading_empty)
    public TextView loadingEmpty;

    /**
     * Receives folder choices, both the automatic first selection and later taps.
     */
    public OnAlbumSelectedListener listener;

    public AlbumAdapter albumAdapter;

    /**
     * Once loading ends, position 0 holds the all-images album, so list positions line up with
     * adapter positions in onItemClick.
     */
    public List<AlbumItem> albums = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.nim_picker_image_folder_activity;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps a listener assigned before attach; otherwise the host activity becomes the
        // listener and must implement OnAlbumSelectedListener, or the cast throws
        // ClassCastException.
        if (listener == null)
            listener = (OnAlbumSelectedListener) activity;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void onViewReady(View view, Bundle savedInstanceState) {
        albumListView.setOnItemClickListener(this);
    }

    /**
     * 目录切换监听接口。
     */
    public interface OnAlbumSelectedListener {
        /**
         * 当目录切换时触发。
         */
        void onAlbumSelected(AlbumItem item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // Started once the activity exists, because doInBackground passes getActivity() to both
        // queries.
        new LoadAlbumsFragmentTask().execute();
    }

    public class LoadAlbumsFragmentTask extends AsyncTask<Void, Void, Object> {

        @Override
        public Object doInBackground(Void... params) {
            ImagePathCache.imagePaths.clear();
            Cursor cursor = null;
            try {
                cursor = ScreenUtils.queryImageIds(getActivity());
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int imageId = cursor.getInt(cursor
                                .getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID));
                        String path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Images.Thumbnails.DATA));

                        ImagePathCache.imagePaths.put(Integer.valueOf(imageId), "file://"
                                + path);

                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ex) {
                }
            }

            // albums is reset before the image pass so rerunning the task does not duplicate
            // folders.
            if (albums == null) {
                albums = new ArrayList<>();
            } else {
                albums.clear();
            }

            cursor = null;
            try {
                cursor = ScreenUtils.queryImages(getActivity());
                // One AlbumItem per bucket display name, kept in first-seen order in albums.
                HashMap<String, AlbumItem> cache = new HashMap<String, AlbumItem>();
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                        String folder = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                        boolean isValid = true;
                        // Rows with a missing or empty path are dropped before the size check.
                        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                            isValid = false;
                        }
                        if (isValid == false) {
                            Log.d("PICKER", "it is not a vaild path:" + path);
                            continue;
                        }

                        // Images whose SIZE column exceeds 16777216 are also skipped, so they
                        // appear neither in a folder nor in the all-images album, and a folder
                        // holding only such images gets no album.
                        if (size > 16777216L) {
                            Log.d("PICKER", "it is size too large image size:" + size);
                            continue;
                        }
                        List<ImageItem> images = new ArrayList<ImageItem>();
                        ImageItem imageItem = new ImageItem();
                        // Existing folder: append the photo to its list; otherwise the new album
                        // takes this first photo as its cover id and paths.
                        if (cache.containsKey(folder)) {
                            AlbumItem album = cache.remove(folder);
                            int index =
                                    albums.contains(album) ? albums.indexOf(album) : 0;
                            imageItem.setImageId(imageId);
                            imageItem.setFilePath("file://" + path);
                            imageItem.setAbsolutePath(path);
                            imageItem.setSize(size);
                            imageItem.setWidth(width);
                            imageItem.setHeight(height);
                            album.getList().add(imageItem);
                            albums.set(index, album);
                            cache.put(folder, album);
                        } else {
                            AlbumItem album = new AlbumItem();
                            images.clear();
                            imageItem.setImageId(imageId);
                            imageItem.setFilePath("file://" + path);
                            imageItem.setAbsolutePath(path);
                            imageItem.setSize(size);
                            imageItem.setWidth(width);
                            imageItem.setHeight(height);
                            images.add(imageItem);
                            album.setImageId(imageId);
                            album.setFilePath("file://" + path);
                            album.setAbsolutePath(path);
                            album.setAlbumName(folder);
                            album.setList(images);
                            albums.add(album);
                            cache.put(folder, album);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception ex) {
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The fragment may have been detached while the task ran, in which case no views or
            // resources are touched.
            if (getActivity() == null) {
                return;
            }
            if (albums == null) {
                return;
            }
            // Builds the all-images album: its cover is the first folder's cover and its list is
            // every folder's photos concatenated in folder order, e.g. folders A with 2 photos and
            // B with 1 give an all album of 3 placed at index 0.
            AlbumItem allAlbum = new AlbumItem();
            List<ImageItem> images = new ArrayList<>();
            for (int i = 0; i < albums.size(); i++) {
                if (i == 0) {
                    AlbumItem item = albums.get(i);
                    allAlbum.setImageId(item.getImageId());
                    allAlbum.setAbsolutePath(item.getAbsolutePath());
                    allAlbum.setFilePath(item.getFilePath());
                }
                images.addAll(albums.get(i).getList());
            }

            allAlbum.setAlbumName(getResources().getString(R.string.picker_image_all));
            allAlbum.setList(images);
            albums.add(0, allAlbum);

            albumAdapter = new AlbumAdapter(getActivity(), albums);
            albumListView.setAdapter(albumAdapter);
            // A size above 1 means at least one real folder besides the all-images entry; with no
            // folders only that empty entry remains, and the empty message replaces the loading
            // tip.
            if (albums.size() > 1) {
                loadingLay.setVisibility(View.GONE);
                // The all-images album is selected automatically so the host shows every photo
                // without a tap.
                listener.onAlbumSelected(albums.get(0));
            } else {
                loadingLay.setVisibility(View.VISIBLE);
                loadingTips.setVisibility(View.GONE);
                loadingEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i is the list position, which matches albums because the adapter was built from this
        // same list.
        listener.onAlbumSelected(albums.get(i));
    }

}
