package media;

import java.io.Serializable;

/**
 * A book related to a node (NodeDetailV2's "zalnoMex" list); the node page opens the first one by id.
 */
public class RelatedBook implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
