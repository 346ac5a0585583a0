package api3;

import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem;

import java.util.List;

/**
 * One page of a creation feed: its items, the albums shown above them, whether more pages follow
 * (hasNext above 0) and the parameter that asks for the next page.
 */
public class CreationPage {

    private List<ProfileFeedItem> list;
    private List<ProfileFeedItem> albumList;
    private int hasNext;
    private String nextPageParam;

    public List<ProfileFeedItem> getList() {
        return list;
    }

    public void setList(List<ProfileFeedItem> list) {
        this.list = list;
    }

    public List<ProfileFeedItem> getAlbumList() {
        return albumList;
    }

    public void setAlbumList(List<ProfileFeedItem> albumList) {
        this.albumList = albumList;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
