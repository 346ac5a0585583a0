package reportbean;

import java.util.List;

/**
 * A report about a piece of content: what it is (item or content id, title, type), the chosen
 * report categories, the description, pictures and contact address.
 */
public class ReportBean {
    private String itemId;
    private String contentId;
    private String title;
    private String contentType;
    private List<String> reportCategory;
    private String language;
    private String desc;
    private List<String> images;
    private String address;

    public String getItemId() { return itemId; }
    public void setItemId(String itemId) { this.itemId = itemId; }
    public String getContentId() { return contentId; }
    public void setContentId(String contentId) { this.contentId = contentId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContentType() { return contentType; }
    public void setContentType(String contentType) { this.contentType = contentType; }
    public List<String> getReportCategory() { return reportCategory; }
    public void setReportCategory(List<String> reportCategory) { this.reportCategory = reportCategory; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public List<String> getImages() { return images; }
    public void setImages(List<String> images) { this.images = images; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}
