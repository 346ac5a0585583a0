/*
 * Nested data classes that form a three-level tree: HomeColumns holds column groups, each group
 * holds column items, and each item holds content entries. There is no logic beyond the accessors.
 * Each list setter stores the caller's list reference, and each getter returns that same list, so
 * changes made through either side show up in the other. Unset lists stay null and unset numeric
 * fields stay 0.
 */
package app.column;

import java.util.List;

public class HomeColumns {
  /**
   * Null until setGroups is called; readers must allow for a null list as well as an empty one.
   */
  private List<ColumnGroup> groups;

  public List<ColumnGroup> getGroups() {
    return this.groups;
  }

  /**
   * Keeps the given list object itself rather than a copy.
   */
  public void setGroups(List<ColumnGroup> groups) {
    this.groups = groups;
  }

  /**
   * One group in the home list, carrying its own title, subtitle, type string and long id next to
   * its list of items.
   */
  public static class ColumnGroup {
    private String columnType;

    private long id;

    /**
     * Null until setItems is called, the same as the groups list above.
     */
    private List<ColumnItem> items;

    public String getColumnType() {
      return this.columnType;
    }

    public long getId() {
      return this.id;
    }

    public List<ColumnItem> getItems() {
      return this.items;
    }

    public String getSubtitle() {
      return this.subtitle;
    }

    public String getTitle() {
      return this.title;
    }

    /**
     * Declared after the getters that read it; field order has no effect on how the accessors
     * behave.
     */
    private String subtitle;

    private String title;

    public void setColumnType(String columnType) {
      this.columnType = columnType;
    }

    public void setId(long id) {
      this.id = id;
    }

    public void setItems(List<ColumnItem> items) {
      this.items = items;
    }

    public void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    /**
     * One entry inside a group. It holds display fields, a numeric display type and module code,
     * and its own list of content entries.
     */
    public static class ColumnItem {
      private String badge;

      /**
       * Kept as an int, separate from the string badge above; the two are stored and returned
       * independently of each other.
       */
      private int chargeBadge;

      /**
       * Null until setContents is called, so a reader must check it before walking the entries.
       */
      private List<ItemContent> contents;

      public String getBadge() {
        return this.badge;
      }

      public int getChargeBadge() {
        return this.chargeBadge;
      }

      public List<ItemContent> getContents() {
        return this.contents;
      }

      public int getDisplayType() {
        return this.displayType;
      }

      public long getId() {
        return this.id;
      }

      public String getImageUrl() {
        return this.imageUrl;
      }

      public String getLinkUrl() {
        return this.linkUrl;
      }

      public int getModule() {
        return this.module;
      }

      public String getSubtitle() {
        return this.subtitle;
      }

      public String getTitle() {
        return this.title;
      }

      /**
       * Stays 0 when never set, just like module and id below it.
       */
      private int displayType;

      private long id;

      private String imageUrl;

      private String linkUrl;

      private int module;

      private String subtitle;

      private String title;

      public void setBadge(String badge) {
        this.badge = badge;
      }

      public void setChargeBadge(int chargeBadge) {
        this.chargeBadge = chargeBadge;
      }

      public void setContents(List<ItemContent> contents) {
        this.contents = contents;
      }

      public void setDisplayType(int displayType) {
        this.displayType = displayType;
      }

      public void setId(long id) {
        this.id = id;
      }

      public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
      }

      public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
      }

      public void setModule(int module) {
        this.module = module;
      }

      public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      /**
       * The innermost level of the tree, with text, image and link fields only.
       */
      public static class ItemContent {
        /**
         * Held as text, so no number parsing or range check takes place here.
         */
        private String beforeYear;

        /**
         * A String here, while ColumnGroup and ColumnItem use long ids, so code comparing ids
         * across the levels must convert between the two types.
         */
        private String id;

        private String imageUrl;

        private String linkUrl;

        /**
         * Spelled with a capital T, unlike the subtitle fields of the outer classes, and reached
         * through getSubTitle and setSubTitle.
         */
        private String subTitle;

        public String getBeforeYear() {
          return this.beforeYear;
        }

        public String getId() {
          return this.id;
        }

        public String getImageUrl() {
          return this.imageUrl;
        }

        public String getLinkUrl() {
          return this.linkUrl;
        }

        public String getSubTitle() {
          return this.subTitle;
        }

        public String getTitle() {
          return this.title;
        }

        private String title;

        public void setBeforeYear(String beforeYear) {
          this.beforeYear = beforeYear;
        }

        public void setId(String id) {
          this.id = id;
        }

        public void setImageUrl(String imageUrl) {
          this.imageUrl = imageUrl;
        }

        public void setLinkUrl(String linkUrl) {
          this.linkUrl = linkUrl;
        }

        public void setSubTitle(String subTitle) {
          this.subTitle = subTitle;
        }

        public void setTitle(String title) {
          this.title = title;
        }
      }
    }
  }
}
