package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import java.util.List;

import app.annotations2.SerializedName2;

/**
 * Wraps the transcript list. contentTranscriptTimes stays null, not empty, if it is never set.
 */
public class NewsAudioTexts {

  @SerializedName2(name = "contentTranscriptTimes")
  private List<NewsAudioText> contentTranscriptTimes;

  public List<NewsAudioText> getContentTranscriptTimes() {
    return contentTranscriptTimes;
  }

  public void setContentTranscriptTimes(
      List<NewsAudioText> contentTranscriptTimes) {
    this.contentTranscriptTimes = contentTranscriptTimes;
  }

  /**
   * One transcript line spanning beginTime to endTime. Nothing here checks that endTime is not
   * below beginTime.
   */
  public static class NewsAudioText {
    @SerializedName2(name = "beginTime")
    private int beginTime;
    @SerializedName2(name = "endTime")
    private int endTime;
    @SerializedName2(name = "text")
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
