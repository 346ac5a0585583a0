/*
 * Maps a source key to its shared loader, matching case-insensitively; an unknown or null type
 * yields null.
 */
package danmaku.loader;

import loader.DanmakuLoader;

public class DanmakuLoaderFactory {

    public static String BILI_KEY = "bili";
    public static String ACFUN_KEY = "acfun";

    public static DanmakuLoader createLoader(String type) {
        if (BILI_KEY.equalsIgnoreCase(type)) {
            return BiliDanmakuLoader.getInstance();
        } else if (ACFUN_KEY.equalsIgnoreCase(type)) {
            return AcFunDanmakuLoader.getInstance();
        }
        return null;
    }
}
