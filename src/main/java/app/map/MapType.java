/*
 * Int codes for the three map types, used as keys for cached layer status in MapLayerStatus.
 */
package app.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MapType {
  /**
   * 国家地图
   */
  public static final int COUNTRY = 0;

  /**
   * 历史地图
   */
  public static final int HISTORY_MAP = 1;

  public static final int BIG_MAP = 2;

  @Retention(RetentionPolicy.SOURCE)
  public @interface MapTypeDef {
  }
}
