/*
 * Groups comment-library entries into seven named lists of LibraryCategory, and each category
 * holds a code, a name and a list of LibraryItem entries, each with an id and text. Data runs one
 * way, from library to category to item, through plain getters and setters with no lookup, sorting
 * or de-duplication. Getters hand out the stored lists themselves, so changing a returned list
 * changes this object.
 */
package app.home;

import java.util.List;

public class CommentLibrary {

  /**
   * Each list stays null until set, which differs from an empty list, so a caller iterating one
   * needs a null check.
   */
  private List<LibraryCategory> article;
  private List<LibraryCategory> audio;
  private List<LibraryCategory> essenceInspiration;
  private List<LibraryCategory> essenceNature;
  private List<LibraryCategory> essenceRule;
  private List<LibraryCategory> memory;
  private List<LibraryCategory> video;

  public List<LibraryCategory> getArticle() {
    return article;
  }

  public List<LibraryCategory> getAudio() {
    return audio;
  }

  public List<LibraryCategory> getEssenceInspiration() {
    return essenceInspiration;
  }

  public List<LibraryCategory> getEssenceNature() {
    return essenceNature;
  }

  public List<LibraryCategory> getEssenceRule() {
    return essenceRule;
  }

  public List<LibraryCategory> getMemory() {
    return memory;
  }

  public List<LibraryCategory> getVideo() {
    return video;
  }

  public void setArticle(List<LibraryCategory> article) {
    this.article = article;
  }

  public void setAudio(List<LibraryCategory> audio) {
    this.audio = audio;
  }

  public void setEssenceInspiration(List<LibraryCategory> essenceInspiration) {
    this.essenceInspiration = essenceInspiration;
  }

  public void setEssenceNature(List<LibraryCategory> essenceNature) {
    this.essenceNature = essenceNature;
  }

  public void setEssenceRule(List<LibraryCategory> essenceRule) {
    this.essenceRule = essenceRule;
  }

  public void setMemory(List<LibraryCategory> memory) {
    this.memory = memory;
  }

  public void setVideo(List<LibraryCategory> video) {
    this.video = video;
  }

  /**
   * LibraryItem.content is a single String, while LibraryCategory.content is a list of these
   * items, so the shared name refers to different types.
   */
  public static class LibraryItem {
    private String content;
    private long id;

    public String getContent() {
      return content;
    }

    public long getId() {
      return id;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setId(long id) {
      this.id = id;
    }
  }

  public static class LibraryCategory {
    /**
     * code is an int that defaults to 0, and nothing checks that codes are unique across
     * categories or lists.
     */
    private int code;
    private List<LibraryItem> content;
    private String name;

    public int getCode() {
      return code;
    }

    public List<LibraryItem> getContent() {
      return content;
    }

    public String getName() {
      return name;
    }

    public void setCode(int code) {
      this.code = code;
    }

    public void setContent(List<LibraryItem> content) {
      this.content = content;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
