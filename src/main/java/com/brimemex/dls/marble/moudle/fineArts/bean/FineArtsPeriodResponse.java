/*
 * Wraps a list of FineArtsBigPeriod items, each carrying its own small periods; the list is kept
 * by reference and is null until set.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import java.util.List;

public class FineArtsPeriodResponse {

  List<FineArtsBigPeriod> paintingPeriodDTOList;

  public List<FineArtsBigPeriod> getPaintingPeriodDTOList() {
    return paintingPeriodDTOList;
  }

  public void setPaintingPeriodDTOList(List<FineArtsBigPeriod> paintingPeriodDTOList) {
    this.paintingPeriodDTOList = paintingPeriodDTOList;
  }
}
