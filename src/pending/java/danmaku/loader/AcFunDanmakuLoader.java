/*
 * Shared loader that turns a URI string or an input stream into a JsonArrayReader and keeps the
 * most recent one for getParser. All callers share one instance, so each load replaces the parser
 * they all see.
 */
package danmaku.loader;

import android.net.Uri;

import app.json2.JsonArrayReader;

import loader.DanmakuLoader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

public class AcFunDanmakuLoader implements DanmakuLoader {
    public static volatile AcFunDanmakuLoader instance;

    public JsonArrayReader parser;

    /**
     * Double-checked locking: the volatile field lets the unlocked read skip the lock once the
     * instance exists, and the second check stops two threads from each creating one.
     */
    public static DanmakuLoader getInstance() {
        if (instance == null)
            synchronized (AcFunDanmakuLoader.class) {
                if (instance == null)
                    instance = new AcFunDanmakuLoader();
            }
        return instance;
    }

    @Override
    public void load(String uri) throws IllegalDataException {
        // Any failure while building the reader is rethrown as IllegalDataException, and the
        // previous parser is kept.
        try {
            parser = new JsonArrayReader(Uri.parse(uri));
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    @Override
    public void load(InputStream stream) throws IllegalDataException {
        try {
            parser = new JsonArrayReader(stream);
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    @Override
    public JsonArrayReader getParser() {
        return parser;
    }
}
