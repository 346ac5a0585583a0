package com.brimemex.dls.marble.moudle.book.model.bean;

public class BookListRequest {
}
