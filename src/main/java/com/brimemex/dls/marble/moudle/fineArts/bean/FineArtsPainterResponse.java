/*
 * Wraps a list of FineArtsPainter items; the list is stored and returned by reference and stays
 * null until set.
 */
package com.brimemex.dls.marble.moudle.fineArts.bean;

import java.util.List;

public class FineArtsPainterResponse {
  List<FineArtsPainter> painterDTOList;

  public List<FineArtsPainter> getPainterDTOList() {
    return painterDTOList;
  }

  public void setPainterDTOList(List<FineArtsPainter> painterDTOList) {
    this.painterDTOList = painterDTOList;
  }
}
