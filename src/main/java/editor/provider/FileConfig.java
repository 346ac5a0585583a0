package editor.provider;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The log lines a {@link DaoProvider} holds, in the order written, and the file they were read from (null for
 * lines kept in memory or for the empty default).
 */
public class FileConfig {

    @Nullable
    private final File file;
    private final List<LogEntry> entries = new ArrayList<>();

    public FileConfig() {
        this(null);
    }

    public FileConfig(@Nullable File file) {
        this.file = file;
    }

    @Nullable
    public File getFile() {
        return file;
    }

    public void addLine(String line) {
        entries.add(new LogEntry(line));
    }

    public List<LogEntry> entries() {
        return Collections.unmodifiableList(entries);
    }
}
