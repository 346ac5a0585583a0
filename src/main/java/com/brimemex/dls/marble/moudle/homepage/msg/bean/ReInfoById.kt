package com.brimemex.dls.marble.moudle.homepage.msg.bean

/**
 * Request body of MarbleApi.listUserBaseInfo (user base info by id).
 */
class ReInfoById
