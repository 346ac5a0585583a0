/*
 * Scans the device's images through MediaQuery on a background AsyncTask and groups them into
 * albums by bucket display name. Files with a missing path or a size over MAX_IMAGE_SIZE are
 * skipped. On the main thread a combined "all" album is then put first, the list is shown, and the
 * host listener receives the first entry. Loading starts in onActivityCreated; onPostExecute uses
 * views that initViews binds, so binding must come first.
 */
package app.picker;

import android.app.Activity;
import android.content.ContentUris;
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

import app.binding.NimPickerImageFolderActivityBinding;
import app.media.MediaQuery;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseViewBindFragment;
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.AlbumInfo;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import imagepicker.AlbumAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumListFragment extends BaseViewBindFragment<NimPickerImageFolderActivityBinding> implements AdapterView.OnItemClickListener {

    /**
     * 16 × 1024 × 1024 = 16,777,216 bytes. Images larger than this are left out of every album.
     */
    public static final long MAX_IMAGE_SIZE = 1024 * 1024 * 16;
    public static final String FILE_PREFIX = "file://";

    // UI
    public AlbumAdapter albumAdapter;
    public ListView albumListView;
    public LinearLayout emptyLayout;
    public TextView emptyTitle;
    public TextView emptyHint;
    /**
     * Filled on the background thread by queryAlbums and read on the main thread by onPostExecute
     * and onItemClick. After a load with images, index 0 holds the combined album.
     */
    public List<AlbumInfo> albums = new ArrayList<>();

    public AlbumSelectListener listener;

    /**
     * albums keeps albums in the order their first image appears in the cursor, while the map
     * finds an existing album by name. For example, rows in buckets A, B, A give [A with 2 photos,
     * B with 1].
     */
    public final void queryAlbums() {

        if (albums == null) {
            albums = new ArrayList<AlbumInfo>();
        } else {
            albums.clear();
        }

        // 扫描图片
        Cursor mCursor = null;
        try {
            mCursor = MediaQuery.queryImages(getActivity());
            AlbumInfo albumInfo;
            PhotoInfo photoInfo;
            List<PhotoInfo> imageList;
            Map<String, AlbumInfo> allAlbumList = new HashMap<String, AlbumInfo>();
            // A null or empty cursor leaves albums empty, which makes onPostExecute show the empty
            // hint.
            if (mCursor != null && mCursor.moveToFirst()) {
                do {
                    //获取图片的id
                    int imageId = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media._ID));
                    // 获取图片路径
                    String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));

                    String albumName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                    // 获取图片大小
                    long size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));

                    //图片的宽度
                    int width = mCursor.getInt(
                            mCursor.getColumnIndex(MediaStore.Images.Media.WIDTH));

                    //图片高度
                    int height = mCursor.getInt(
                            mCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));

                    // 判断文件有效性
                    if (!isValidPath(path)) {
                        Log.d("PICKER", "it is not a vaild path:" + path);
                        // Inside a do-while, continue jumps to the moveToNext condition, so a
                        // skipped row still advances the cursor.
                        continue;
                    }

                    // Index of the existing album in albums, used to write the updated album back
                    // at the same position.
                    int imageAlbumPriority = 0;
                    if (size > MAX_IMAGE_SIZE) {
                        Log.d("PICKER", "it is size too large image size:" + size);
                        continue;
                    }

                    imageList = new ArrayList<PhotoInfo>();
                    photoInfo = new PhotoInfo();

                    // An existing album gets the photo appended to its list, keeping its original
                    // cover and name. The album is then put back both in albums and in the map.
                    if (allAlbumList.containsKey(albumName)) {
                        albumInfo = allAlbumList.remove(albumName);
                        if (albums.contains(albumInfo)) {
                            imageAlbumPriority = albums.indexOf(albumInfo);
                        }
                        photoInfo.setImageId(imageId);
                        photoInfo.setContentUri(ContentUris.                                withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId));
                        photoInfo.setSize(size);
                        photoInfo.setWidth(width);
                        //设置文件路径
                        photoInfo.setPath(path);
                        photoInfo.setHeight(height);
                        albumInfo.getList().add(photoInfo);
                        albums.set(imageAlbumPriority, albumInfo);
                        allAlbumList.put(albumName, albumInfo);
                    } else {
                        // A new album takes this first photo's id, path and content URI as its
                        // cover.
                        albumInfo = new AlbumInfo();
                        imageList.clear();
                        photoInfo.setImageId(imageId);
                        photoInfo.setContentUri(ContentUris.                                withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId));
                        photoInfo.setSize(size);
                        photoInfo.setWidth(width);
                        photoInfo.setHeight(height);
                        imageList.add(photoInfo);
                        //设置文件路径
                        photoInfo.setPath(path);
                        albumInfo.setImageId(imageId);
                        albumInfo.setAbsolutePath(path);
                        albumInfo.setAlbumName(albumName);
                        albumInfo.setFirstPicContentUri(photoInfo.getContentUri());
                        albumInfo.setList(imageList);
                        albums.add(albumInfo);
                        allAlbumList.put(albumName, albumInfo);
                    }
                } while (mCursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception ends the scan, and albums keeps whatever was built before it.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, and any error while closing is ignored.
            try {
                if (mCursor != null) {
                    mCursor.close();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * True only for a non-empty path whose file currently exists on disk.
     */
    public final boolean isValidPath(String path){
        if(TextUtils.isEmpty(path)){
            return false;
        }
        File f = new File(path);
        if(f.exists()){
            return true;
        }
        return false;
    }

    /**
     * queryAlbums runs off the main thread. The combined album and all view updates happen in
     * onPostExecute on the main thread.
     */
    public class LoadAlbumsTask extends AsyncTask<Void, Void, Object> {

        @Override
        public Object doInBackground(Void... args) {
            //获取相册列表
            queryAlbums();
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Stops when the fragment has no activity, since the resources and views below would
            // be unusable.
            if (getActivity() == null || albums == null) {
                return;
            }

            // The combined album borrows its cover from albums[0] and lists every album's photos
            // in album order. For example, A with 2 photos and B with 1 gives A1, A2, B1.
            AlbumInfo albumInfo_all = new AlbumInfo();
            List<PhotoInfo> array_all = new ArrayList<PhotoInfo>();
            for (int i = 0; i < albums.size(); i++) {
                if (i == 0) {
                    AlbumInfo abumInfo_headImage = albums.get(i);
                    albumInfo_all.setImageId(abumInfo_headImage.getImageId());
                    albumInfo_all.setAbsolutePath(abumInfo_headImage.getAbsolutePath());
                    albumInfo_all.setFirstPicContentUri(abumInfo_headImage.getFirstPicContentUri());
                }
                for (PhotoInfo image : albums.get(i).getList()) {
                    array_all.add(image);
                }
            }

            albumInfo_all.setAlbumName(getResources().getString(R.string.picker_image_all));
            albumInfo_all.setList(array_all);
            // Placed at index 0, so the combined entry is listed first and is the one selected
            // initially. With no images it is not added.
            if (!albums.isEmpty()) {
                albums.add(0, albumInfo_all);
            }

            // The adapter is built over the same list that onItemClick indexes, so list positions
            // and albums indexes stay aligned.
            albumAdapter = new AlbumAdapter(getActivity(), albums);
            albumListView.setAdapter(albumAdapter);
            //如果相册文件为空
            if (albums.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                listener.onAlbumSelected(albums.get(0));//第一次选中“所有”
            } else {
                // With no albums the loading tips title is hidden and only the empty hint is
                // shown.
                emptyLayout.setVisibility(View.VISIBLE);
                emptyTitle.setVisibility(View.GONE);
                emptyHint.setVisibility(View.VISIBLE);
            }

        }
    }

    public final void loadAlbumsAsync() {
        // Each call starts a new task, and queryAlbums clears albums at its start.
        new LoadAlbumsTask().execute();
    }

    public interface AlbumSelectListener {
        void onAlbumSelected(AlbumInfo albumInfo);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        emptyLayout = bind.pickerImageFolderLoading;
        emptyTitle = bind.pickerImageFolderLoadingTips;
        emptyHint = bind.pickerImageFolderLoadingEmpty;
        albumListView = bind.pickerImageFolderListView;
        albumListView.setOnItemClickListener(this);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here so that the views bound in initViews exist when onPostExecute uses
        // them.
        loadAlbumsAsync();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (this.listener == null) {
            // A host activity that does not implement AlbumSelectListener makes this cast throw
            // ClassCastException, unless a listener was set earlier.
            this.listener = (AlbumSelectListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is used directly as an index into albums, where 0 is the combined
        // album whenever any images were found.
        listener.onAlbumSelected(albums.get(position));
    }
}
