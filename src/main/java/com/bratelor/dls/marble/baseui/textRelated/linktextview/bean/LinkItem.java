package com.bratelor.dls.marble.baseui.textRelated.linktextview.bean;

/**
 * One link inside a text: the linked words (name), where they stand in the plain text
 * (positionStart and positionEnd, both inclusive), its target (href) and the id of what it links
 * to.
 */
public class LinkItem {
    private String id;
    private String href;
    private String name;
    private int positionStart;
    private int positionEnd;
    /** Run on click in place of opening the link, when set. */
    private Runnable customRun;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPositionStart() {
        return positionStart;
    }

    public void setPositionStart(int positionStart) {
        this.positionStart = positionStart;
    }

    public int getPositionEnd() {
        return positionEnd;
    }

    public void setPositionEnd(int positionEnd) {
        this.positionEnd = positionEnd;
    }

    public Runnable getCustomRun() {
        return customRun;
    }

    public void setCustomRun(Runnable customRun) {
        this.customRun = customRun;
    }
}
