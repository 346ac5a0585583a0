package app.favorite.item;

/** Body of deleting all favourites of a type ("" for every type). */
public class FavoriteDeleteAllRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
