/*
 * A plain data holder that extends ArticleDetail with card display fields: an image and its pixel
 * size, an author tag flag, avatar URL and ID lists, an author total and a resource size. Getters
 * and setters read and write the fields directly with no checks, so unset ints stay 0, the flag
 * stays false and references stay null.
 */
package article.bean;

import java.util.List;

public class ArticleCard extends ArticleDetail {
    private String image;
    private int imageWidth;
    private int imageHeight;
    private boolean authorTag;
    /**
     * The setter stores the caller's list by reference, so later changes to that list show here.
     * Nothing keeps its length in line with havingAvatarIds.
     */
    private List<String> havingAvatars;
    private List<Integer> havingAvatarIds;
    private int totalAuthor;
    private int resourceSize;

    public boolean isAuthorTag() {
        return authorTag;
    }

    public void setAuthorTag(boolean authorTag) {
        this.authorTag = authorTag;
    }

    public int getResourceSize() {
        return resourceSize;
    }

    public void setResourceSize(int resourceSize) {
        this.resourceSize = resourceSize;
    }

    public String getImage() {
        return image;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public List<String> getHavingAvatars() {
        return havingAvatars;
    }

    public List<Integer> getHavingAvatarIds() {
        return havingAvatarIds;
    }

    public int getTotalAuthor() {
        return totalAuthor;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setHavingAvatars(List<String> havingAvatars) {
        this.havingAvatars = havingAvatars;
    }

    public void setHavingAvatarIds(List<Integer> havingAvatarIds) {
        this.havingAvatarIds = havingAvatarIds;
    }

    public void setTotalAuthor(int totalAuthor) {
        this.totalAuthor = totalAuthor;
    }
}
