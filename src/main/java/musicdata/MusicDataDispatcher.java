package musicdata;

import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment;

import java.util.List;

/**
 * Default handling of the music data callbacks for fragments that do not show that kind of data
 * themselves: the page leaves its loading state, showing the empty state when nothing came.
 */
public final class MusicDataDispatcher {

    private MusicDataDispatcher() {
    }

    private static void onData(MusicBaseFragment fragment, Object data) {
        if (data == null || (data instanceof List && ((List<?>) data).isEmpty())) {
            fragment.showEmpty();
        } else {
            fragment.showContent();
        }
    }

    public static void onBannerLoaded(MusicBaseFragment fragment, Object billboardData) {
        onData(fragment, billboardData);
    }

    public static void onPageInfoLoaded(MusicBaseFragment fragment, Object musicianBillboardData) {
        onData(fragment, musicianBillboardData);
    }

    public static void onMusicDetailLoaded(MusicBaseFragment fragment, Object musicDetailInfo) {
        onData(fragment, musicDetailInfo);
    }

    public static void onTopicLoaded(MusicBaseFragment fragment, Object classification) {
        onData(fragment, classification);
    }

    public static void onRankLoaded(MusicBaseFragment fragment, List<?> rankItems) {
        onData(fragment, rankItems);
    }

    public static void onItemsLoaded(MusicBaseFragment fragment, List<?> items) {
        onData(fragment, items);
    }

    public static void onHeaderLoaded(MusicBaseFragment fragment, List<?> headerItems) {
        onData(fragment, headerItems);
    }

    /**
     * A later page adds to what is shown, so an empty page leaves the content as it is.
     */
    public static void onMoreItemsLoaded(MusicBaseFragment fragment, List<?> items, boolean hasMore) {
        fragment.showContent();
    }

    public static void onFooterLoaded(MusicBaseFragment fragment, List<?> footerItems) {
        fragment.showContent();
    }

    public static void onRefreshed(MusicBaseFragment fragment, List<?> items, boolean hasMore) {
        onData(fragment, items);
    }

    public static void onErrorItemsLoaded(MusicBaseFragment fragment, List<?> errorItems) {
        onData(fragment, errorItems);
    }
}
