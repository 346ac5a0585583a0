/*
 * Mutable profile record that carries editable content (name, avatar, description, rules, top
 * image), audit outcome data and a name-editing flag. Callers fill it through the setters. A few
 * derived checks read the fields back through the getters: whether the audit rejected it, whether
 * another profile holds the same visible content, and whether the name may be edited. clone gives
 * an independent copy, because every field is an immutable String, a Long or an int.
 */
package app.audit2;

import androidx.annotation.NonNull;

import java.util.Objects;

public class ProfileInfo implements Cloneable {
  /**
   * Holds one of the AuditState strings; the annotation is not checked here, so any string, or
   * null, can be stored.
   */
  @AuditState
  private String auditStatus;

  public String getAuditTime() {
    return this.auditTime;
  }

  private String auditTime;

  private String avatar;

  private String description;

  private Long id;

  private String name;

  private int nameEditingDisabled;

  private String rejectReason;

  private String rules;

  private String topImage;

  /**
   * A new profile starts with a null id and a flag of 0, so nameEditable returns true until
   * setNameEditingDisabled stores a nonzero value.
   */
  public ProfileInfo() {
    this.nameEditingDisabled = 0;
    this.id = null;
  }

  @AuditState
  public String getAuditStatus() {
    return this.auditStatus;
  }

  public String getAvatar() {
    return this.avatar;
  }

  public String getDescription() {
    return this.description;
  }

  public Long getId() {
    return this.id;
  }

  /**
   * Returns the stored name trimmed, so "  Ann " comes back as "Ann"; a null name stays null
   * instead of throwing.
   */
  public String getName() {
    String name = this.name;
    return (name != null) ? name.trim() : null;
  }

  public int getNameEditingDisabled() {
    return this.nameEditingDisabled;
  }

  public String getRejectReason() {
    return this.rejectReason;
  }

  public String getRules() {
    return this.rules;
  }

  public String getTopImage() {
    return this.topImage;
  }

  /**
   * Matches the status text "REJECT" exactly; a null or differently cased status gives false.
   */
  public boolean isRejected() {
    return Objects.equals(getAuditStatus(), "REJECT");
  }

  /**
   * Compares only avatar, description, name, top image and rules, each null-tolerant through
   * Objects.equals. Id, audit status, audit time, reject reason and the editing flag are ignored.
   * Names are compared after trimming, so "Ann " matches "Ann". The argument must not be null.
   */
  public boolean isSameContent(ProfileInfo other) {
    return (Objects.equals(getAvatar(), other.getAvatar()) && Objects.equals(getDescription(), other
        .getDescription()) && Objects.equals(getName(), other.getName()) && Objects.equals(getTopImage(), other
        .getTopImage()) && Objects.equals(getRules(), other.getRules()));
  }

  /**
   * Only 0 means editable; any other value, such as 1 or -1, makes this false.
   */
  public boolean nameEditable() {
    return (getNameEditingDisabled() == 0);
  }

  public void setAuditStatus(@AuditState String auditStatus) {
    this.auditStatus = auditStatus;
  }

  public void setAuditTime(String auditTime) {
    this.auditTime = auditTime;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNameEditingDisabled(int nameEditingDisabled) {
    this.nameEditingDisabled = nameEditingDisabled;
  }

  public void setRejectReason(String rejectReason) {
    this.rejectReason = rejectReason;
  }

  public void setRules(String rules) {
    this.rules = rules;
  }

  public void setTopImage(String topImage) {
    this.topImage = topImage;
  }

  /**
   * Object.clone copies the fields one by one, which is enough here because none of them can be
   * changed in place. Since the class implements Cloneable, the declared exception does not arise
   * from super.clone.
   */
  @Override
  @NonNull
  public ProfileInfo clone() throws CloneNotSupportedException {
    return (ProfileInfo)super.clone();
  }
}
