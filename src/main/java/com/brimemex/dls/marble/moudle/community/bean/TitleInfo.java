/*
 * Holds a partition, title and subtitle in public fields, all set once by the constructor.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class TitleInfo {

    /**
     * The order is partition, title, subTitle, not the field declaration order.
     */
    public TitleInfo(String partition, String title, String subTitle) {
        this.title = title;
        this.partition = partition;
        this.subTitle = subTitle;
    }

    public String title;
    public String partition;
    public String subTitle;

}
