package com.brimemex.dls.marble.moudle.homepage.homepage.model.bean;

public class FeedPage {
}
