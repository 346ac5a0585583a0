package musicdata;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import classification.MusicalClassificationBean;

import music.MusicAlbumItem;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicRanking;
import music.MusicianBillboardData;

import java.util.List;

/**
 * The data callbacks of the music screens.
 */
public interface MusicContract {

    interface MusicDataView {
        void onBannerLoaded(MusicBillboardData billboardData);

        void onPageInfoLoaded(MusicianBillboardData musicianBillboardData);

        void onMusicDetailLoaded(MusicDetailInfo musicDetailInfo);

        void onTopicLoaded(MusicalClassificationBean classification);

        void onRankLoaded(List<MusicRanking.MusicRankItem> rankItems);

        void onItemsLoaded(List<MusicCategoryItem> items);

        void onHeaderLoaded(List<MusicBillboardItem> headerItems);

        void onMoreItemsLoaded(List<MusicItem> items, boolean hasMore);

        void onFooterLoaded(List<MusicCategoryItem> footerItems);

        void onRefreshed(List<MusicItem> items, boolean hasMore);

        void onErrorItemsLoaded(List<MusicAlbumItem> errorItems);
    }
}
