package com.brimemex.dls.marble.moudle.user.content.bean;

public class Like {
}
