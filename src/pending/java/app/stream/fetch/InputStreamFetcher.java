package app.stream.fetch;

import androidx.annotation.NonNull;

import app.bitmappool.ColumnInfo;

import java.io.IOException;
import java.io.InputStream;

import buffer.NumberFormatUtils;

public final class InputStreamFetcher implements AnswerItem<InputStream> {
    /**
     * Read-ahead limit for the mark set in the constructor: 5 * 1024 * 1024 = 5,242,880 bytes.
     * Reading past this before loadData may invalidate the mark.
     */
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    public final NumberFormatUtils reader;

    //初始化InputStream数据抓取器
    public InputStreamFetcher(InputStream stream, ColumnInfo span) {
        reader = new NumberFormatUtils(stream, span);
        // The mark is set before anything reads, so loadData can rewind to the start.
        reader.mark(MARK_LIMIT);
    }

    @Override
    public void cleanup() {
        reader.release();
    }

    @NonNull
    @Override
    public InputStream loadData() throws IOException {
        // Rewinds to the constructor's mark, so every load starts from the first byte.
        reader.reset();
        return reader;
    }

    public static final class Factory implements AnswerItem.Factory<InputStream> {
        public final ColumnInfo options;

        //初始化InputStream数据抓取数据工厂
        public Factory(final ColumnInfo arrayPool) {
            this.options = arrayPool;
        }

        @NonNull
        @Override
        public AnswerItem<InputStream> build(@NonNull InputStream model) {
            return new InputStreamFetcher(model, options);
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }
}
