package com.brimemex.dls.marble.moudle.book.model.bean;

/**
 * Common base of the book beans that search results carry (SearchBookInfo); each subclass holds
 * its own fields.
 */
public class BaseBookInfo {
}
