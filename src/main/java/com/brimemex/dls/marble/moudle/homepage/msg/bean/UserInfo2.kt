package com.brimemex.dls.marble.moudle.homepage.msg.bean

/**
 * One entry of MarbleApi.listUserBaseInfo's reply (a user's base info).
 */
class UserInfo2
