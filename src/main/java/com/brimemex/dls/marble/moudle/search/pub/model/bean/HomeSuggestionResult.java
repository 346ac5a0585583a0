package com.brimemex.dls.marble.moudle.search.pub.model.bean;

public class HomeSuggestionResult {
}
