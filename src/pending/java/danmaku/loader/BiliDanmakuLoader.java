/*
 * Produces a DanmakuParser from a URI string or an input stream. Its single instance is created on
 * the first getInstance call with a plain null check and no locking.
 */
package danmaku.loader;

import app.json2.DanmakuParser;

import loader.DanmakuLoader;

import java.io.InputStream;

import master.flame.danmaku.danmaku.loader.IllegalDataException;

public class BiliDanmakuLoader implements DanmakuLoader {
    public static BiliDanmakuLoader instance;

    public static BiliDanmakuLoader getInstance() {
        if (instance == null) instance = new BiliDanmakuLoader();
        return instance;
    }


    public DanmakuParser parser;

    @Override
    public void load(String uri) throws IllegalDataException {
        try {
            parser = new DanmakuParser(uri);
        } catch (Exception e) {
            throw new IllegalDataException(e);
        }
    }

    /**
     * Unlike the URI overload, exceptions from the DanmakuParser constructor are not wrapped and
     * reach the caller unchanged.
     */
    @Override
    public void load(InputStream stream) {
        parser = new DanmakuParser(stream);
    }

    @Override
    public DanmakuParser getParser() {
        return parser;
    }
}
