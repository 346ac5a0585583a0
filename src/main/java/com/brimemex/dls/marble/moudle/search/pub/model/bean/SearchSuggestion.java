package com.brimemex.dls.marble.moudle.search.pub.model.bean;

/** One suggested entry: its name, disambiguation, image and whether it is a person. */
public class SearchSuggestion {

    private String id;
    private String name;
    private String disambiguation;
    private String image;
    private boolean person;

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

    public String getDisambiguation() {
        return disambiguation;
    }

    public void setDisambiguation(String disambiguation) {
        this.disambiguation = disambiguation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPerson() {
        return person;
    }

    public void setPerson(boolean person) {
        this.person = person;
    }
}
