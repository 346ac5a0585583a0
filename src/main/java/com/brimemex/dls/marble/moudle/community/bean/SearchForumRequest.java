package com.brimemex.dls.marble.moudle.community.bean;

public class SearchForumRequest {
}
