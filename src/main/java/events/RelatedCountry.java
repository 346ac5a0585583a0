package events;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A country an event is also related to. The event list's country picker shows one row per entry
 * ("look over the history of {name}") and opens that country's event page by countryId.
 */
public class RelatedCountry {
    @JSONField(name = "countryId")
    private String countryId;
    @JSONField(name = "name")
    private String name;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
