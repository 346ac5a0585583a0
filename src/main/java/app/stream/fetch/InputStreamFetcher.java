package app.stream.fetch;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;


public final class InputStreamFetcher implements DataRewinder<InputStream> {
    /**
     * Read-ahead limit for the mark set in the constructor: 5 * 1024 * 1024 = 5,242,880 bytes.
     * Reading past this before rewindAndGet may invalidate the mark.
     */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    public final RecyclableBufferedInputStream reader;

    //初始化InputStream数据抓取器
    public InputStreamFetcher(InputStream stream, ArrayPool span) {
        reader = new RecyclableBufferedInputStream(stream, span);
        // The mark is set before anything reads, so rewindAndGet can rewind to the start.
        reader.mark(MARK_LIMIT);
    }

    @Override
    public void cleanup() {
        reader.release();
    }

    @NonNull
    @Override
    public InputStream rewindAndGet() throws IOException {
        // Rewinds to the constructor's mark, so every load starts from the first byte.
        reader.reset();
        return reader;
    }

    public static final class Factory implements DataRewinder.Factory<InputStream> {
        public final ArrayPool options;

        //初始化InputStream数据抓取数据工厂
        public Factory(final ArrayPool arrayPool) {
            this.options = arrayPool;
        }

        @NonNull
        @Override
        public DataRewinder<InputStream> build(@NonNull InputStream model) {
            return new InputStreamFetcher(model, options);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
