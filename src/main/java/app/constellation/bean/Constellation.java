package app.constellation.bean;

import java.util.List;

/**
 * One sign of the zodiac: its name, its stars, and where each star's label goes on the sign's
 * picture (one [x, y, width] triple per star, as fractions of the picture's width).
 */
public class Constellation {

    private String name;
    private List<Star> list;
    private List<List<Float>> coords;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Star> getList() {
        return list;
    }

    public void setList(List<Star> list) {
        this.list = list;
    }

    public List<List<Float>> getCoords() {
        return coords;
    }

    public void setCoords(List<List<Float>> coords) {
        this.coords = coords;
    }

    /** A star of the sign, opened by its id. */
    public static class Star {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
