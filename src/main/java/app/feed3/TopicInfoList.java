/*
 * Wraps a list of TopicInfo; getList returns the same reference setList stored, null until set.
 */
package app.feed3;

import java.util.List;

public class TopicInfoList {
    private List<TopicInfo> list;

    public List<TopicInfo> getList() {
        return list;
    }

    public void setList(List<TopicInfo> list) {
        this.list = list;
    }
}
