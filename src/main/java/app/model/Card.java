/*
 * Models a display card that pairs a title with a content object of any type. It also nests plain
 * data holders for search results and suggestions, each made of lists read and written only
 * through getters and setters.
 */
package app.model;

import java.util.List;

public class Card {
    /**
     * Keeps ids, locations and texts as three separate lists, and nothing here ties their lengths
     * or orders together.
     */
    public static class SearchResult{
        private List<String> id;
        private List<Location2> location;
        private List<String> text;

        /**
         * Stores coordinates as strings with a type label, and this class does no parsing or
         * checking of either.
         */
        public static class Geometry2{
            private List<String> coordinates;
            private String type;

            public List<String> getCoordinates() {
                return coordinates;
            }

            public String getType() {
                return type;
            }

            public void setCoordinates(List<String> coordinates) {
                this.coordinates = coordinates;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Has a description, an oid and a list of geometries, so one location can carry several
         * shapes.
         */
        public static class Location2{
            private String desc;
            private List<Geometry2> geometry;
            private String oid;

            public String getDesc() {
                return desc;
            }

            public List<Geometry2> getGeometry() {
                return geometry;
            }

            public String getOid() {
                return oid;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGeometry(List<Geometry2> geometry) {
                this.geometry = geometry;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }
        }

        public List<String> getId() {
            return id;
        }

        public List<Location2> getLocation() {
            return location;
        }

        public List<String> getText() {
            return text;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public void setLocation(List<Location2> location) {
            this.location = location;
        }

        public void setText(List<String> text) {
            this.text = text;
        }
    }

    /**
     * Holds ids and texts as two lists without locations, and like SearchResult it does not keep
     * the lists aligned.
     */
    public static class Suggestion{
        private List<String> id;
        private List<String> text;

        public List<String> getId() {
            return id;
        }

        public List<String> getText() {
            return text;
        }

        public void setId(List<String> id) {
            this.id = id;
        }

        public void setText(List<String> text) {
            this.text = text;
        }
    }

    private String title;
    /**
     * Typed as Object, so callers must know and cast the real type themselves.
     */
    private Object content;

    /**
     * Stores both arguments as given, with no null or type checks.
     */
    public Card(String title, Object content) {
        this.title = title;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
