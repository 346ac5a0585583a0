/*
 * Holds one person entry: an id, a display name under the characterName key, a profile text under
 * peopleProfile and an avatar image URL. Every field maps to a JSONField key of the same name and
 * is read and written without checks.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.alibaba.fastjson.annotation.JSONField;

public class PoliticalFigures {

  @JSONField(name = "avatarUrl")
  private String avatarUrl;
  @JSONField(name = "characterName")
  private String characterName;
  @JSONField(name = "id")
  private String id;
  @JSONField(name = "peopleProfile")
  private String peopleProfile;

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getCharacterName() {
    return characterName;
  }

  public String getId() {
    return id;
  }

  public String getPeopleProfile() {
    return peopleProfile;
  }

  public void setAvatarUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
  }

  public void setCharacterName(String characterName) {
    this.characterName = characterName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPeopleProfile(String peopleProfile) {
    this.peopleProfile = peopleProfile;
  }
}
