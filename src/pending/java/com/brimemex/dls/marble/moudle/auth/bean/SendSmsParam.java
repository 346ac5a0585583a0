package com.brimemex.dls.marble.moudle.auth.bean;

public class SendSmsParam {
}
