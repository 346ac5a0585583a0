/*
 * Key-value diagnostic context: put, get, remove and clear single keys, or copy out and replace
 * the whole map.
 */
package app.logging5;

import java.util.Map;

public interface DiagnosticContext {
  void put(String key, String val);
  Map<String,String> getCopyOfContextMap();
  void setContextMap(Map<String, String> contextMap);
  void clear();
  String get(String key);
  void remove(String key);
}
