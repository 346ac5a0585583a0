package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

public class FamilyInfo {
}
