package app.constellation;

import java.util.List;

/** The people and events recommended on the constellation page. */
public class ConstellationRecommend {

    private List<Item> human;
    private List<Item> event;

    public List<Item> getHuman() {
        return human;
    }

    public void setHuman(List<Item> human) {
        this.human = human;
    }

    public List<Item> getEvent() {
        return event;
    }

    public void setEvent(List<Item> event) {
        this.event = event;
    }

    /** A recommended person or event: its id and name. */
    public static class Item {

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
