package app.topic;

import com.brimemex.dls.marble.moudle.homepage.square.common.bean.Banner;
import java.util.List;

/** A topic's page head: the topic and the banners recommended with it. */
public class TopicDetail {

    private TopicInfo topicDetail;
    private List<Banner> recommend;

    public TopicInfo getTopicDetail() {
        return topicDetail;
    }

    public void setTopicDetail(TopicInfo topicDetail) {
        this.topicDetail = topicDetail;
    }

    public List<Banner> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Banner> recommend) {
        this.recommend = recommend;
    }

    /** A topic: its name, pictures, counts and whether the user follows it. */
    public static class TopicInfo {

        private String id;
        private String name;
        private String avatar;
        private String cover;
        private int contentCount;
        private int viewNum;
        private boolean hasFollow;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getContentCount() {
            return contentCount;
        }

        public void setContentCount(int contentCount) {
            this.contentCount = contentCount;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public boolean isHasFollow() {
            return hasFollow;
        }

        public void setHasFollow(boolean hasFollow) {
            this.hasFollow = hasFollow;
        }
    }
}
