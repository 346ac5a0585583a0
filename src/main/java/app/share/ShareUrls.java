/*
 * Builds share links for content pages. Every method starts from ServerUrls'
 * getMobileSiteBaseUrl2() and appends a fixed path plus the caller's ids, either as query
 * parameters or as path segments, some through a "{name}" placeholder filled by String.replace.
 * Arguments are inserted as given with no encoding, and a null id becomes the text "null".
 * getGroupShareUrl also reads the signed-in user from UserSession.
 */
package app.share;

import app.core.ServerUrls;
import app.core.UserSession;

import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerModel;

/**
 * 提供分享所需的各种URL
 */
public class ShareUrls {

    /**
     * 获取网络于个人的关系页的个人分享
     * @param networkId NetworkId
     * @return Share URL
     */
    public static String getAbPathUrl(String networkId) {
        // Example: networkId "12" gives base + "/abpath?networkId=12".
        String path = "/abpath";
        // The base URL is fetched from the ServerUrls singleton on every call, so links follow
        // whatever base it reports at that moment.
        StringBuilder builder = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path)
                .append("?networkId=")
                .append(networkId);
        return builder.toString();
    }

    /**
     * 获取标志性文章页详情的分享链接
     *
     * @param articleId articleId
     * @return 标志性文章页详情
     */
    public static String getArticleUrl(String articleId) {
        // The placeholder is filled after the base is joined, so replace scans the whole URL and
        // swaps every "{articleId}" it finds; articleId "42" gives base + "/article/42".
        String path = "/article/{articleId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        result = result.replace("{articleId}", String.valueOf(articleId));
        return result;
    }
    /**
     *艺术风云榜详情
     *
     */
    public static String getArtBillboardUrl(String billboardId){
        // No placeholder here: the id is appended right after "/artbillboard/", e.g. "5" gives
        // base + "/artbillboard/5".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/artbillboard");
        stringBuilder.append("/");
        stringBuilder.append(billboardId);
        return stringBuilder.toString();
    }

    /**
     * 标志性歌曲详情
     *
     */
    public static String getAudioDetailUrl(String id, int source) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/audio/detail");
        stringBuilder.append("?id=");
        stringBuilder.append(id);
        stringBuilder.append("&serialNum=");
        // The int source goes out under serialNum, e.g. id "a1" and source 3 give base +
        // "/audio/detail?id=a1&serialNum=3".
        stringBuilder.append(source);

        return stringBuilder.toString();
    }

    /**
     * 大V 详情
     */
    public static String getLargeVUrl(String startUseId) {
        // startUseId is sent under the query key startUserId; "u1" gives base +
        // "/largeV?startUserId=u1".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/largeV");
        stringBuilder.append("?startUserId=");
        stringBuilder.append(startUseId);
        return stringBuilder.toString();

    }

    /**
     * 获取书籍阅读页面的详情链接
     *
     * @param bookId bookId
     * @return 书籍阅读页面的详情链接
     */
    public static String getBookReadUrl(String bookId) {
        String path = "/book/read";
        // Example: bookId "b9" gives base + "/book/read?id=b9".
        StringBuilder builder = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).append("?").append("id=").append(bookId);
        return builder.toString();
    }

    /**
     * 获取书籍横向榜单的详情链接
     * @param boardId boardId
     * @param countryId countryId
     * @return 书籍横向榜单详情
     */
    public static String getBookListUrl(String boardId,String countryId) {
        String path = "/book/list";
        // Both parameters are always present: boardId "b1" and countryId "c2" give base +
        // "/book/list?boardId=b1&countryId=c2", and a null countryId yields "&countryId=null".
        StringBuilder builder = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path)
                .append("?boardId=")
                .append(boardId)
                .append("&countryId=")
                .append(countryId);
        return builder.toString();
    }

    /**
     * 历史圈分享
     *
     */
    public static String getGroupShareUrl(String circleId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/group/share");
        stringBuilder.append("?circleId=");
        stringBuilder.append(circleId);
        // userId is added only while UserSession holds a user; without one the link carries
        // circleId alone, e.g. base + "/group/share?circleId=c1".
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            stringBuilder.append("&userId=");
            stringBuilder.append(userInfo.getUserId());
        }
        return stringBuilder.toString();
    }

    /**
     * 获取详情页的分享链接
     * @param baseId BaseId
     * @return Share URL
     */
    public static String getDetailUrl(String baseId) {
        String path = "/detail/{baseID}";
        // Built by plain concatenation rather than a StringBuilder; baseId "77" gives base +
        // "/detail/77".
        return ServerUrls.getInstance()
                .getMobileSiteBaseUrl2()
                + path.replace("{baseID}", String.valueOf(baseId));
    }

    /**
     * 热点排行榜详情
     *
     */
    public static String getHotBillboardUrl() {
        // Takes no arguments, so every call yields the same link for the current base URL.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/hotbillboard");
        return stringBuilder.toString();
    }

    /**
     * 历史详情
     *
     */
    public static String getInsightUrl(String id, int source) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/insight");
        stringBuilder.append("?id=");
        stringBuilder.append(id);
        stringBuilder.append("&category=");
        // Unlike getAudioDetailUrl, the int source is sent as category: id "i2" and source 1 give
        // base + "/insight?id=i2&category=1".
        stringBuilder.append(source);

        return stringBuilder.toString();
    }

    /**
     * 获取音乐作品页详情的分享链接
     *
     * @param musicId musicId
     * @return 音乐作品页详情
     */
    public static String getMusicBoardDetailUrl(String musicId) {
        String path = "/music/boarddetail/{musicId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Example: musicId "m3" gives base + "/music/boarddetail/m3".
        result = result.replace("{musicId}", String.valueOf(musicId));
        return result;
    }

    /**
     * 获取音乐榜单页详情的分享链接
     *
     * @param musicId musicId
     * @return 音乐榜单页详情
     */
    public static String getMusicBillboardUrl(String musicId) {
        String path = "/music/billboard/{musicId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Same placeholder scheme under "/music/billboard/", e.g. base + "/music/billboard/m3".
        result = result.replace("{musicId}", String.valueOf(musicId));
        return result;
    }

    /**
     * 获取音乐家页详情的分享链接
     *
     * @param singerId singerId
     * @return 音乐家页详情
     */
    public static String getMusicSingerUrl(String singerId) {
        String path = "/music/singer/{singerId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Example: singerId "s1" gives base + "/music/singer/s1".
        result = result.replace("{singerId}", String.valueOf(singerId));
        return result;
    }

    /**
     * 获取艺术百科榜单页详情的分享链接
     *
     * @param paintId paintId
     * @return 艺术百科榜单页详情
     */
    public static String getPaintBillboardUrl(String paintId) {
        String path = "/paintbillboard/{paintId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Example: paintId "p4" gives base + "/paintbillboard/p4".
        result = result.replace("{paintId}", String.valueOf(paintId));
        return result;
    }


    /**
     * 获取艺术百科作品页详情的分享链接
     *
     * @param paintId paintId
     * @return 艺术百科作品页详情
     */
    public static String getPaintingUrl(String paintId) {
        String path = "/painting/{paintId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Example: paintId "p4" gives base + "/painting/p4".
        result = result.replace("{paintId}", String.valueOf(paintId));
        return result;
    }

    /**
     * 获取艺术百科画家作品页详情的分享链接
     *
     * @param artistId artistId
     * @return 艺术百科画家作品页详情
     */
    public static String getArtistUrl(String artistId) {
        String path = "/artist/{artistId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        // Example: artistId "r8" gives base + "/artist/r8".
        result = result.replace("{artistId}", String.valueOf(artistId));
        return result;
    }

    /**
     * Fills the two placeholders in turn, sortType first; sortType "style" and sortId "9" give
     * base + "/paintingsort/style/9".
     */
    public static String getPaintingSortUrl(String sortType, String sortId) {
        String path= "/paintingsort/{sortType}/{sortId}";
        String result = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path).toString();
        result = result.replace("{sortType}", String.valueOf(sortType));
        result = result.replace("{sortId}", String.valueOf(sortId));
        return result;
    }

    /**
     * 网络于个人的关系
     *
     */
    public static String getRelationUrl(String networkId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/relation");
        stringBuilder.append("?networkId=");
        // Same networkId query as getAbPathUrl, but under "/relation".
        stringBuilder.append(networkId);
        return stringBuilder.toString();
    }

    /**
     * The years become two path segments: "1200" and "1300" give base +
     * "/map/territory/1200/1300".
     */
    public static String getTerritoryUrl(String startYear,String endYear) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/map/territory/");
        stringBuilder.append(startYear);
        stringBuilder.append("/");
        stringBuilder.append(endYear);
        return stringBuilder.toString();
    }

    /**
     * Same two-segment layout as getTerritoryUrl, under "/map/change/detail/".
     */
    public static String getChangeDetailUrl(String startYear,String endYear) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        stringBuilder.append("/map/change/detail/");
        stringBuilder.append(startYear);
        stringBuilder.append("/");
        stringBuilder.append(endYear);
        return stringBuilder.toString();
    }

    public static String getMapDetailUrl(String id) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ServerUrls.getInstance().getMobileSiteBaseUrl2());
        // Example: id "d2" gives base + "/map/detail/d2".
        stringBuilder.append("/map/detail/");
        stringBuilder.append(id);
        return stringBuilder.toString();
    }

    /**
     * The albumId parameter is always emitted and left empty when the model has none: id "7" with
     * a null album gives base + "/watch?id=7&albumId=". data must be non-null, since it is
     * dereferenced at once.
     */
    public static String getWatchUrl(VideoPlayerModel data) {
        String albumId;
        // The explicit null check stops concatenation from writing the text "null" into the link.
        if (null == data.getAlbumId()){
            albumId = "&albumId=";
        } else {
            albumId = "&albumId=" + data.getAlbumId();
        }
        String path = "/watch";
        StringBuilder builder = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path)
                .append("?id=")
                .append(data.getId())
                .append(albumId);
        return builder.toString();

    }

    /**
     * Same "/watch" link as getWatchUrl, built from plain strings; id "7" and albumId "a5" give
     * base + "/watch?id=7&albumId=a5".
     */
    public static String getWatchAlbumUrl(String id, String albumId) {
        String albumIds;
        if (null == albumId){
            albumIds = "&albumId=";
        } else {
            albumIds = "&albumId=" + albumId;
        }
        String path = "/watch";
        StringBuilder builder = new StringBuilder(ServerUrls.getInstance().getMobileSiteBaseUrl2())
                .append(path)
                .append("?id=")
                .append(id)
                .append(albumIds);
        return builder.toString();
    }

}
