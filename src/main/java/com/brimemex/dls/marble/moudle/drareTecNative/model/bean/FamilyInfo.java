package com.brimemex.dls.marble.moudle.drareTecNative.model.bean;

/**
 * Answer of the family tree request: the person asked for, with the parents, spouses and children
 * around them.
 */
public class FamilyInfo extends PersonNode {
}
