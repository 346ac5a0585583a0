/*
 * Holds a territory's names, ids, year and an envelope of coordinate pairs, and turns that
 * envelope into MapPoint objects.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;

import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class Territory {

  private List<List<Double>> envelope;
  private List<String> name;
  private List<String> oid;
  private String year;

  public List<List<Double>> getEnvelope() {
    return envelope;
  }

  /**
   * Builds a new list on each call; when CollectionUtils reports the envelope empty, the result is
   * an empty list.
   */
  public List<MapPoint> getMapPointList() {
    List<MapPoint> mapPointList = new ArrayList<>();
    if (!CollectionUtils.isCollectionEmpty(envelope)) {
      for (List<Double> coor : envelope) {
        // Entries with fewer than two numbers or with a null number are skipped, and any numbers
        // past the second are ignored.
        if (coor != null && coor.size() >= 2) {
          Double dLat = coor.get(0);
          Double dLng = coor.get(1);
          if (dLng != null && dLat != null) {
            // The first number is taken as latitude and the second as longitude, and MapPoint
            // receives them swapped, so [30.0, 120.0] becomes MapPoint(120.0, 30.0).
            MapPoint point = new MapPoint(dLng.doubleValue(), dLat.doubleValue());
            mapPointList.add(point);
          }
        }
      }
    }
    return mapPointList;
  }

  public List<String> getName() {
    return name;
  }

  public List<String> getOid() {
    return oid;
  }

  public String getYear() {
    return year;
  }

  public void setEnvelope(List<List<Double>> envelope) {
    this.envelope = envelope;
  }

  public void setName(List<String> name) {
    this.name = name;
  }

  public void setOid(List<String> oid) {
    this.oid = oid;
  }

  public void setYear(String year) {
    this.year = year;
  }
}
