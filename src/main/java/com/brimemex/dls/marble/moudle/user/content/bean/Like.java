package com.brimemex.dls.marble.moudle.user.content.bean;

public class Like {

    /** An image attached to a comment: the community image (url, width, height). */
    public static class ImageStruct extends com.brimemex.dls.marble.moudle.community.bean.ImageStruct {
    }
}
