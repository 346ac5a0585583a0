package com.brimemex.dls.marble.moudle.dorleDor.bean;

public class BookBoardDetail {
}
