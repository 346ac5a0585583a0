/*
 * Lets several components obtain the same FileConfig in one way; also a LogWriter.
 */
package editor.provider;

import app.annotation2.NonNull;

import app.logging3.LogWriter;

/**
 * 持有{@link FileConfig}的组件。
 * 用于多个组件合并处理业务时，以相同方式获取{@link FileConfig}。
 */
public interface DaoProvider extends LogWriter{

    @NonNull
    FileConfig getDao();
}
