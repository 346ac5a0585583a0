/*
 * Holds a list of colour gradients read from a fastjson payload under the color_gradient key, each
 * gradient being a main colour string with a list of sub-colours. Selection indexes are kept
 * alongside: the group's starts at 0 and each gradient's at -1, and the setters accept any int.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.bean.ui;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class FillColorGroup {

  @JSONField(name = "color_gradient")
  private List<ColorGradientBean> colorGradient;

  /**
   * This has no JSONField key and starts at 0. Nothing here checks it against the size of
   * colorGradient.
   */
  private int currentSelected = 0;

  public List<ColorGradientBean> getColorGradient() {
    return colorGradient;
  }

  public int getCurrentSelected() {
    return currentSelected;
  }

  public void setColorGradient(List<ColorGradientBean> colorGradient) {
    this.colorGradient = colorGradient;
  }

  public void setCurrentSelected(int currentSelected) {
    this.currentSelected = currentSelected;
  }

  public static class ColorGradientBean {
    @JSONField(name = "color")
    private String color;
    @JSONField(name = "subColors")
    private List<String> subColors;

    /**
     * Starts at -1, below any valid list index, unlike the group's index, which starts at 0.
     * Nothing here checks it against subColors.
     */
    private int currentSelected = -1;

    public String getColor() {
      return color;
    }

    public int getCurrentSelected() {
      return currentSelected;
    }

    public List<String> getSubColors() {
      return subColors;
    }

    public void setColor(String color) {
      this.color = color;
    }

    public void setCurrentSelected(int currentSelected) {
      this.currentSelected = currentSelected;
    }

    public void setSubColors(List<String> subColors) {
      this.subColors = subColors;
    }
  }
}
