/*
 * Base for Glide fetchers that read a local Uri through a ContentResolver: loadData asks the
 * subclass's openData for the data, keeps it in the data field and reports it through the
 * callback, and cleanup later hands that same object to closeData. Subclasses choose the type T
 * and how it is opened and closed.
 */
package app.stream.fetch;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public static final String TAG = "LocalUriFetcher";
    public final Uri uri;
    public final ContentResolver resolver;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.resolver = contentResolver;
        this.uri = uri;
    }

    public abstract void closeData(T data) throws IOException;

    /**
     * Opens a resource for the given Uri.
     *
     * @param uri The Uri to open.
     * @param contentResolver the ContentResolver to use to open the URI.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    //开始加载，若成功则调用callback的onDataReady()回调, 失败则调用callback的onLoadFailed()
    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        T result;
        try {
            // Only FileNotFoundException becomes onLoadFailed; any unchecked exception from
            // openData propagates out of loadData.
            result = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
            return;
        }
        // Stored before onDataReady so a cleanup call made during or after the callback still
        // finds it to close.
        data = result;
        callback.onDataReady(result);
    }

    //清理
    @Override
    public void cleanup() {
        if (data != null) {
            try {
                // An IOException from closing is dropped so cleanup does not throw it; data is not
                // cleared afterwards.
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public void cancel() {
        // Do nothing.
    }


    //数据来源
    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
