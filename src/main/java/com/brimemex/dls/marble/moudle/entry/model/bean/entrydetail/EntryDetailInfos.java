/*
 * Groups a list of EntryDetailCatalog items under the JSON key menuarray and a list of image URL
 * strings under imgarray for fastjson. Both lists are stored and returned by reference, and each
 * stays null when its key is absent.
 */
package com.brimemex.dls.marble.moudle.entry.model.bean.entrydetail;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class EntryDetailInfos {
  @JSONField(name = "menuarray")
  private List<EntryDetailCatalog> entryDetailCatalog;
  @JSONField(name = "imgarray")
  private List<String> imageUrls;

  public List<EntryDetailCatalog> getEntryDetailCatalog() {
    return entryDetailCatalog;
  }

  public List<String> getImageUrls() {
    return imageUrls;
  }

  public void setEntryDetailCatalog(List<EntryDetailCatalog> entryDetailCatalog) {
    this.entryDetailCatalog = entryDetailCatalog;
  }

  public void setImageUrls(List<String> imageUrls) {
    this.imageUrls = imageUrls;
  }
}
