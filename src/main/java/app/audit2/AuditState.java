/*
 * Annotation type whose constants are the audit status strings; ProfileInfo puts it on its status
 * field, the status getter and the setter parameter.
 */
package app.audit2;

public @interface AuditState {
  public static final String STATE_DELETE = "DELETE";
  
  public static final String STATE_IGNORE = "IGNORE";
  
  public static final String STATE_NONE = "NONE";
  
  public static final String STATE_PASS = "PASS";
  
  /**
   * ProfileInfo.isRejected compares the status against this same literal text rather than the
   * constant, so the two spellings must stay identical.
   */
  public static final String STATE_REJECT = "REJECT";
  
  public static final String STATE_SYSTEM_PASS = "SYSTEM_PASS";
  
  public static final String STATE_TIME_PUBLISH = "TIME_PUBLISH";
  
  public static final String STATE_WAIT = "WAIT";
  
  public static final String STATE_WITHDRAW = "WITHDRAW";
}
