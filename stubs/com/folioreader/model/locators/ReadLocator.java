// Stand-in for FolioReader-Android's ReadLocator (com.folioreader.model.locators), which no registry serves: where
// in a book the reader is (resource href and position), written to and read from JSON.
package com.folioreader.model.locators;

import org.json.JSONException;
import org.json.JSONObject;
import org.readium.r2.shared.Locations;

import java.io.Serializable;

public class ReadLocator implements Serializable {
    private final String bookId;
    private final String href;
    private final long created;
    private final Locations locations;
    private String title;

    public ReadLocator(String bookId, String href, long created, Locations locations) {
        this.bookId = bookId;
        this.href = href;
        this.created = created;
        this.locations = locations;
    }

    public String getBookId() { return bookId; }
    public String getHref() { return href; }
    public long getCreated() { return created; }
    public Locations getLocations() { return locations; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("bookId", bookId);
            json.put("href", href);
            json.put("created", created);
            json.put("title", title);
            JSONObject loc = new JSONObject();
            if (locations != null) {
                loc.put("cfi", locations.getFragment());
                loc.put("progression", locations.getProgression());
                loc.put("position", locations.getPosition());
            }
            json.put("locations", loc);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** Parses {@link #toJson()}'s form; null when the text is not such JSON. */
    public static ReadLocator fromJson(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            JSONObject loc = json.optJSONObject("locations");
            Locations locations = new Locations();
            if (loc != null) {
                if (loc.has("cfi")) locations.setFragment(loc.getString("cfi"));
                if (loc.has("progression")) locations.setProgression(loc.getDouble("progression"));
                if (loc.has("position")) locations.setPosition(loc.getLong("position"));
            }
            ReadLocator locator = new ReadLocator(json.optString("bookId", null),
                json.optString("href", null), json.optLong("created", 0L), locations);
            locator.setTitle(json.optString("title", null));
            return locator;
        } catch (JSONException e) {
            return null;
        }
    }
}
