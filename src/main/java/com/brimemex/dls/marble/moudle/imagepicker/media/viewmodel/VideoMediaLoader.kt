/*
 * Reads video rows from the MediaStore and turns each row into a MediaBean holding its id, content
 * URI, duration, MIME type, size, width, height and a cache path for a compressed copy.
 * queryAllVideos scans the whole external video collection, newest first. queryVideoByUri reads
 * one row for a given URI. Both block the calling thread, and PickMediaViewModel calls
 * queryAllVideos on the IO dispatcher.
 */
package com.brimemex.dls.marble.moudle.imagepicker.media.viewmodel

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.brimemex.dls.marble.MyApplication
import com.brimemex.dls.marble.ahcommon.util.FileUtils
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.imagepicker.media.bean.MediaBean
import java.io.File
import androidx.loader.content.CursorLoader

class VideoMediaLoader : RepositoryPresenter(){
    /**
     * Both queries request these seven columns, and the getColumnIndexOrThrow reads below depend
     * on each column being in this projection.
     */
    private val projection = arrayOf(
        MediaStore.Video.VideoColumns._ID,//id
        MediaStore.Video.VideoColumns.DATA,//路径
        MediaStore.Video.VideoColumns.DURATION,//时长
        MediaStore.Video.VideoColumns.WIDTH,//宽度
        MediaStore.Video.VideoColumns.HEIGHT,//高度
        MediaStore.Video.VideoColumns.MIME_TYPE,//类型
        MediaStore.Video.VideoColumns.SIZE//大小
    )

    fun queryAllVideos(): MutableList<MediaBean> {
        // Sorting by DATE_ADDED descending puts the newest videos first. If the query returns
        // null, the method returns an empty list.
        var cursor = MyApplication.context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null,
            null, MediaStore.Video.Media.DATE_ADDED + " DESC"
        )
        val list = arrayListOf<MediaBean>()
        // moveToFirst is false for a result with no rows, so the loop is skipped and the list
        // stays empty.
        if (cursor?.moveToFirst() == true){
            do {
                var mediaBean = MediaBean()
                mediaBean.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                //根据id查询视频uri
                mediaBean.contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    mediaBean.id
                ).toString()
                //视频时长
                mediaBean.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                mediaBean.mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                mediaBean.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                mediaBean.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                mediaBean.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                // Only a path is computed here and no file is created. For example, id 42 maps to
                // the cache directory plus uploadVideo/42.mp4.
                mediaBean.compressPath = File(
                    FileUtils.getCacheDirectory(),
                    "uploadVideo/" + mediaBean.id + ".mp4"
                ).absolutePath
                list.add(mediaBean)
            }while (cursor.moveToNext())
        }
        cursor?.close()
        return list
    }


    fun queryVideoByUri(contentUri: Uri): MediaBean? {
        // loadInBackground runs the query on the calling thread and returns its cursor, which may
        // be null.
        val cursor: Cursor? = CursorLoader(
            MyApplication.context, contentUri, projection, null, null, null
        ).loadInBackground()
        cursor?.let {
            try {
                // The result of moveToFirst is ignored. On a cursor with no rows the reads below
                // throw, and the catch then leads to a null return.
                cursor.moveToFirst()
                val mediaBean = MediaBean()
                mediaBean.id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                //视频时长
                mediaBean.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                //根据id查询视频uri
                mediaBean.contentUri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    mediaBean.id
                ).toString()
                mediaBean.mime_type = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                mediaBean.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                mediaBean.width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                mediaBean.height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                mediaBean.compressPath = File(
                    FileUtils.getCacheDirectory(),
                    "uploadVideo/" + mediaBean.id + ".mp4"
                ).absolutePath
                return mediaBean
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block closes the cursor after both the return and a caught
                // exception.
                cursor.close()
            }
        }
        // Null is returned when the loader gives no cursor or when any read from the cursor
        // throws.
        return null
    }
}
