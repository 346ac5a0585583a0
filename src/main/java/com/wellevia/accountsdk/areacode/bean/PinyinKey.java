/*
 * Holds the pinyin of a country name for keyword matching.
 */
package com.wellevia.accountsdk.areacode.bean;

/**
 * 用于国家名汉字转拼音来抽取排序关键字的对象
 */
public class PinyinKey {
    public String pinyin = "";
}
