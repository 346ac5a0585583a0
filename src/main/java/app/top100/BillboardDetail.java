package app.top100;

import java.util.List;
import billboard.BillboardCard;

/** One page of a billboard: its title, summary, header picture, the card types it uses and its cards. */
public class BillboardDetail {

    private String title;
    private String summary;
    private String headerIcon;
    private List<String> teplist;
    private List<BillboardCard> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public List<String> getTeplist() {
        return teplist;
    }

    public void setTeplist(List<String> teplist) {
        this.teplist = teplist;
    }

    public List<BillboardCard> getList() {
        return list;
    }

    public void setList(List<BillboardCard> list) {
        this.list = list;
    }
}
