/*
 * Holds load state for three social actions, each as a loading flag plus a Throwable, kept as six
 * independent fields with plain getters and setters.
 */
package app.social2;

public class SocialLoadState {

    /**
     * No setter touches more than one field, so setting a loading flag does not clear that
     * action's throwable; a caller has to reset both itself.
     */
    private boolean flavorLoading;
    private Throwable flavorThrowable;
    private boolean likeLoading;
    private Throwable likeThrowable;
    private boolean commentLoading;
    private Throwable commentThrowable;

    /**
     * Returns null until setCommentThrowable has been called with a value, since the field starts
     * unset.
     */
    public Throwable getCommentThrowable() {
        return commentThrowable;
    }

    public Throwable getFlavorThrowable() {
        return flavorThrowable;
    }

    public Throwable getLikeThrowable() {
        return likeThrowable;
    }

    public boolean isCommentLoading() {
        return commentLoading;
    }

    public boolean isFlavorLoading() {
        return flavorLoading;
    }

    public boolean isLikeLoading() {
        return likeLoading;
    }

    public void setCommentLoading(boolean commentLoading) {
        this.commentLoading = commentLoading;
    }

    public void setCommentThrowable(Throwable commentThrowable) {
        this.commentThrowable = commentThrowable;
    }

    public void setFlavorLoading(boolean flavorLoading) {
        this.flavorLoading = flavorLoading;
    }

    public void setFlavorThrowable(Throwable flavorThrowable) {
        this.flavorThrowable = flavorThrowable;
    }

    public void setLikeLoading(boolean likeLoading) {
        this.likeLoading = likeLoading;
    }

    public void setLikeThrowable(Throwable likeThrowable) {
        this.likeThrowable = likeThrowable;
    }
}
