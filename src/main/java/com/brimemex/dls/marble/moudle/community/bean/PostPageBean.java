/*
 * Holds one page of community post search results as plain mutable state: paging counters, the
 * search keywords and the matching posts, each post carrying nested image, title-link and video
 * entries. Every getter returns its field directly and every setter stores what it is given, so
 * lists are shared by reference with whoever set them. No method checks or derives any value.
 * Paging totals, list sizes and nested offsets agree with each other only if the code filling the
 * bean makes them agree.
 */
package com.brimemex.dls.marble.moudle.community.bean;

import java.util.List;

public class PostPageBean {

    /**
     * page and size are stored as given; nothing here checks that page lies within totalPages or
     * that list holds at most size items.
     */
    private int page;
    private int size;
    /**
     * totalElements and totalPages are set independently and never derived from each other: with
     * 45 elements and size 10, totalPages reads back 5 only if the filler set 5, since no ceiling
     * division happens here.
     */
    private long totalElements;
    private long totalPages;
    /**
     * Search keywords for this page; null until set, since no field in this bean has a default
     * beyond Java's zero, false or null.
     */
    private List<String> keywords;
    /**
     * Matching posts for this page; the getter hands out this same list, so a caller that adds or
     * removes entries changes the bean's contents.
     */
    private List<CommunityPostItem> list;

    public List<String> getKeywords() {
        return keywords;
    }

    public List<CommunityPostItem> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public long getTotalPages() {
        return totalPages;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setList(List<CommunityPostItem> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(long totalPages) {
        this.totalPages = totalPages;
    }


    // 搜索结果的条目
    public static class CommunityPostItem {

        /**
         * Field names mix snake_case and camelCase, and each getter and setter repeats its field
         * name exactly, underscores included, so renaming a field means renaming its accessor pair
         * too.
         */
        private String author_avatar;
        private String author_background;
        /**
         * author_grade, comment_num and like_num are ints with no bound enforced; a negative value
         * set here reads back unchanged.
         */
        private int author_grade;
        private long author_id;
        private String authorName;
        private int comment_num;
        /**
         * The post id and last_comment_time are Strings, so any ordering or date handling has to
         * parse them outside this bean.
         */
        private String id;
        private String last_comment_time;
        private int like_num;
        private String partition;
        private String title;
        private String content;

        /**
         * The three media lists start as null, not empty; a post without images or videos returns
         * null from getImage or getVideo unless the filler set an empty list.
         */
        private List<PostImage> image;
        private List<PostTitleLink> titleInnerLink;
        private List<PostVideo> video;

        public String getAuthor_avatar() {
            return author_avatar;
        }

        public String getAuthor_background() {
            return author_background;
        }

        public int getAuthor_grade() {
            return author_grade;
        }

        public long getAuthor_id() {
            return author_id;
        }

        public String getAuthorName() {
            return authorName;
        }

        public int getComment_num() {
            return comment_num;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getLast_comment_time() {
            return last_comment_time;
        }

        public int getLike_num() {
            return like_num;
        }

        public String getPartition() {
            return partition;
        }

        public String getTitle() {
            return title;
        }

        public List<PostImage> getImage() {
            return image;
        }

        public List<PostTitleLink> getTitleInnerLink() {
            return titleInnerLink;
        }

        public List<PostVideo> getVideo() {
            return video;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthor_avatar(String author_avatar) {
            this.author_avatar = author_avatar;
        }

        public void setAuthor_background(String author_background) {
            this.author_background = author_background;
        }

        public void setAuthor_grade(int author_grade) {
            this.author_grade = author_grade;
        }

        public void setAuthor_id(long author_id) {
            this.author_id = author_id;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLast_comment_time(String last_comment_time) {
            this.last_comment_time = last_comment_time;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public void setPartition(String partition) {
            this.partition = partition;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImage(List<PostImage> image) {
            this.image = image;
        }

        public void setTitleInnerLink(List<PostTitleLink> titleInnerLink) {
            this.titleInnerLink = titleInnerLink;
        }

        public void setVideo(List<PostVideo> video) {
            this.video = video;
        }

        // 帖子中的图片
        public static class PostImage {

            /**
             * Width and height are stored as given; a zero reads back as zero, so any aspect-ratio
             * division by them must guard against it first.
             */
            private int height;
            private String imageURL;
            private int width;

            public int getHeight() {
                return height;
            }

            public String getImageURL() {
                return imageURL;
            }

            public int getWidth() {
                return width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setImageURL(String imageURL) {
                this.imageURL = imageURL;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        // 帖子中的链接
        public static class PostTitleLink {

            /**
             * paramOffset and wordLength are stored independently of word; nothing checks that
             * wordLength equals word.length() or that the offset falls inside any text.
             */
            private String itemId;
            private int paramOffset;
            /**
             * type and itemId are free-form Strings; no set of allowed values is enforced in this
             * class.
             */
            private String type;
            private String word;
            private int wordLength;

            public String getItemId() {
                return itemId;
            }

            public int getParamOffset() {
                return paramOffset;
            }

            public String getType() {
                return type;
            }

            public String getWord() {
                return word;
            }

            public int getWordLength() {
                return wordLength;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public void setParamOffset(int paramOffset) {
                this.paramOffset = paramOffset;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setWordLength(int wordLength) {
                this.wordLength = wordLength;
            }
        }

        // 帖子中的视频
        public static class PostVideo {

            /**
             * duration is a float, so fractional values survive; nothing here requires frontCover
             * or videoURL to be non-null.
             */
            private float duration;
            private String frontCover;
            private int height;
            private String videoURL;
            private int width;

            public float getDuration() {
                return duration;
            }

            public String getFrontCover() {
                return frontCover;
            }

            public int getHeight() {
                return height;
            }

            public String getVideoURL() {
                return videoURL;
            }

            public int getWidth() {
                return width;
            }

            public void setDuration(float duration) {
                this.duration = duration;
            }

            public void setFrontCover(String frontCover) {
                this.frontCover = frontCover;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setVideoURL(String videoURL) {
                this.videoURL = videoURL;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
