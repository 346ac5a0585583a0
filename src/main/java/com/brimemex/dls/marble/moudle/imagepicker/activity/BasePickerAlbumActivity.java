/*
 * Scans the device's media store on a background task and groups every existing image file into
 * per-folder albums, then hands control back to the subclass. initDatas starts LoadAlbumsTask. Its
 * doInBackground first refills the shared ImagePathCache.imagePaths map from thumbnail rows, then
 * rebuilds albums from image rows. onPostExecute then calls onAlbumsLoaded on the main thread.
 * Subclasses should read albums only from onAlbumsLoaded, since the list is cleared and refilled
 * off the main thread while the task runs.
 */
package com.brimemex.dls.marble.moudle.imagepicker.activity;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.imagepicker.ImagePathCache;
import com.brimemex.dls.marble.moudle.imagepicker.model.AlbumItem;
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo;

import app.media.MediaQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BasePickerAlbumActivity extends BaseActivity {

  /**
   * Albums in the order their folder first appears in the image cursor, each holding its PhotoInfo
   * entries; rebuilt in place by every run of LoadAlbumsTask.
   */
  public List<AlbumItem> albums = new ArrayList();

  @Override
  public void initDatas(Bundle savedInstanceState) {

    // Each call starts a new task that clears and rebuilds both ImagePathCache.imagePaths and
    // albums, so a second call discards the result of the first.
    new BasePickerAlbumActivity.LoadAlbumsTask().execute();

  }

  /** Called on the main thread once {@link #albums} holds the scanned folders. */
  public abstract void onAlbumsLoaded();

  /**
   * Two-pass loader that reads thumbnail paths first, then images grouped by bucket name; it
   * returns null because its results are left in shared state.
   */
  public class LoadAlbumsTask extends AsyncTask<Void, Void, Object> {

    @Override
    public Object doInBackground(Void... params) {
      // Cleared before the query so ids from an earlier run do not survive; if the query throws,
      // the map stays empty or partly filled and the album pass still runs.
      ImagePathCache.imagePaths.clear();
      Cursor cursor = null;
      try {
        cursor = MediaQuery.queryThumbnails(BasePickerAlbumActivity.this);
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

      if (albums == null) {
        albums = new ArrayList();
      } else {
        albums.clear();
      }

      cursor = null;
      try {
        cursor = MediaQuery.queryImages(BasePickerAlbumActivity.this);
        // Maps bucket display name to its AlbumItem so each folder gets one album; for example
        // rows in folders A, B, A give two albums, A with two photos and B with one.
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
            // Rows with an empty path, or whose file no longer exists on disk, are skipped and
            // never create an album.
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
              isValid = false;
            }
            if (isValid == false) {
              Log.d("PICKER", "it is not a vaild path:" + path);
              continue;
            }
            List<PhotoInfo> images = new ArrayList<PhotoInfo>();
            PhotoInfo imageItem = new PhotoInfo();
            // Folder seen before: the new photo is appended to that album's existing list, which
            // mutates the same object already held in albums.
            if (cache.containsKey(folder)) {
              AlbumItem album = cache.remove(folder);
              int index =
                      albums.contains(album) ? albums.indexOf(album) : 0;
              imageItem.setImageId(imageId);
              imageItem.setContentUri("file://" + path);
              imageItem.setPath(path);
              imageItem.setSize(size);
              imageItem.setWidth(width);
              imageItem.setHeight(height);
              album.getList().add(imageItem);
              albums.set(index, album);
              cache.put(folder, album);
            } else {
              // The first photo of a folder also supplies the album's cover id and paths.
              AlbumItem album = new AlbumItem();
              images.clear();
              imageItem.setImageId(imageId);
              imageItem.setContentUri("file://" + path);
              imageItem.setPath(path);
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
        // Any exception stops the scan, but the albums found so far are kept and onAlbumsLoaded
        // still runs.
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
      // Runs on the main thread after doInBackground has finished writing albums.
      onAlbumsLoaded();
    }
  }
}
