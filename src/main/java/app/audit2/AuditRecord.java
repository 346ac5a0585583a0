/*
 * Plain holder that pairs a numeric id with a string audit id, each read and written through its
 * own accessor.
 */
package app.audit2;

public class AuditRecord {
  private String auditId;

  private long id;

  public String getAuditId() {
    return this.auditId;
  }

  public long getId() {
    return this.id;
  }

  public void setAuditId(String auditId) {
    this.auditId = auditId;
  }

  public void setId(long id) {
    this.id = id;
  }
}
