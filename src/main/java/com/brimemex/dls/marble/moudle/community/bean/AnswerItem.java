package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

/**
 * One block of a post's body as the server stores it: type "TEXT" (with its style, for example
 * "HEADER"), "IMAGE" or "VIDEO", or the editor's head block. index is the block's order in the
 * editor; for media, url, thumb, size and duration describe the file.
 */
public class AnswerItem {
    public String index;
    public String type;
    public String style;
    public String text = "";
    public String url;
    public String thumb;
    public long duration;
    public int width;
    public int height;
    public List<PostTagBean> postTags;
}
