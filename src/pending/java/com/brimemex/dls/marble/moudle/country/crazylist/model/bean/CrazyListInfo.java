package com.brimemex.dls.marble.moudle.country.crazylist.model.bean;

public class CrazyListInfo {
}
