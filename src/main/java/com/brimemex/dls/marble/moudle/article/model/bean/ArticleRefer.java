/*
 * Bean with three String fields for an article's reference source: author name, original URL and
 * website name. Fastjson binds each field to the JSON key of the same name, and the getters and
 * setters pass values through unchanged. A missing key leaves its field null.
 */
package com.brimemex.dls.marble.moudle.article.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ArticleRefer {

    @JSONField(name = "authorName")
    private String authorName;
    @JSONField(name = "originalUrl")
    private String originalUrl;
    @JSONField(name = "websiteName")
    private String websiteName;

    public String getAuthorName() {
        return authorName;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
