/*
 * Wraps timed transcript segments as fastjson parses them: the outer object holds the
 * contentTranscriptTimes list, and each nested NewsAudioText keeps one segment's beginTime,
 * endTime and text.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class NewsAudioTexts {

  @JSONField(name = "contentTranscriptTimes")
  private List<NewsAudioText> contentTranscriptTimes;

  public List<NewsAudioText> getContentTranscriptTimes() {
    return contentTranscriptTimes;
  }

  public void setContentTranscriptTimes(
      List<NewsAudioText> contentTranscriptTimes) {
    this.contentTranscriptTimes = contentTranscriptTimes;
  }

  /**
   * Declared static nested, so fastjson can build each segment with its no-argument constructor
   * and no outer instance.
   */
  public static class NewsAudioText {
    /**
     * Both times are ints, so a missing key reads as 0.
     */
    @JSONField(name = "beginTime")
    private int beginTime;
    @JSONField(name = "endTime")
    private int endTime;
    @JSONField(name = "text")
    private String text;

    public int getBeginTime() {
      return beginTime;
    }

    public int getEndTime() {
      return endTime;
    }

    public String getText() {
      return text;
    }

    public void setBeginTime(int beginTime) {
      this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
      this.endTime = endTime;
    }

    public void setText(String text) {
      this.text = text;
    }

  }
}
