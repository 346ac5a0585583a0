package app.search.community;

import app.search.overall.BaseCard;
import app.search.overall.HighlightMap;
import com.brimemex.dls.marble.moudle.community.bean.PostPageBean;

import java.util.List;

/**
 * A community post in the search results: its texts (with their highlighted forms, built on the
 * client), author, images or video, and the search it came from. type 0 is a video post, 1 an
 * image or text post.
 */
public class CommunityItem extends BaseCard {
    private String id;
    private int type;
    private String title;
    private String content;
    private String authorName;
    private String author_avatar;
    private int author_grade;
    private List<PostPageBean.CommunityPostItem.PostImage> image;
    private List<PostPageBean.CommunityPostItem.PostVideo> video;
    private HighlightMap hightMap;
    private String searchId;
    private int pageNum;
    private CharSequence spannedTitle;
    private CharSequence spannedContent;
    private CharSequence spannedAuthorName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public int getAuthor_grade() {
        return author_grade;
    }

    public void setAuthor_grade(int author_grade) {
        this.author_grade = author_grade;
    }

    public List<PostPageBean.CommunityPostItem.PostImage> getImage() {
        return image;
    }

    public void setImage(List<PostPageBean.CommunityPostItem.PostImage> image) {
        this.image = image;
    }

    public List<PostPageBean.CommunityPostItem.PostVideo> getVideo() {
        return video;
    }

    public void setVideo(List<PostPageBean.CommunityPostItem.PostVideo> video) {
        this.video = video;
    }

    public HighlightMap getHightMap() {
        return hightMap;
    }

    public void setHightMap(HighlightMap hightMap) {
        this.hightMap = hightMap;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public CharSequence getSpannedTitle() {
        return spannedTitle;
    }

    public void setSpannedTitle(CharSequence spannedTitle) {
        this.spannedTitle = spannedTitle;
    }

    public CharSequence getSpannedContent() {
        return spannedContent;
    }

    public void setSpannedContent(CharSequence spannedContent) {
        this.spannedContent = spannedContent;
    }

    public CharSequence getSpannedAuthorName() {
        return spannedAuthorName;
    }

    public void setSpannedAuthorName(CharSequence spannedAuthorName) {
        this.spannedAuthorName = spannedAuthorName;
    }
}
