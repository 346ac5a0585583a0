/*
 * Wraps a list of GraphItem entries, each with a graph id, an image URL and a title. GraphItem is
 * a static nested class, so it is built without a GraphList, and its empty constructor leaves
 * every field null.
 */
package com.brimemex.dls.marble.moudle.country.main.model.bean.net;

import java.util.List;

public class GraphList {

  private List<GraphItem> list;

  public List<GraphItem> getList() {
    return list;
  }

  public void setList(List<GraphItem> list) {
    this.list = list;
  }

  public static class GraphItem {

    private String graphId;
    private String imageUrl;
    private String title;

    public GraphItem() {
    }

    public String getGraphId() {
      return graphId;
    }

    public String getImageUrl() {
      return imageUrl;
    }

    public String getTitle() {
      return title;
    }

    public void setGraphId(String graphId) {
      this.graphId = graphId;
    }

    public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }
}
