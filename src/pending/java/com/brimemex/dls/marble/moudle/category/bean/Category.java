package com.brimemex.dls.marble.moudle.category.bean;

public class Category {
}
