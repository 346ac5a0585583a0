package com.brimemex.dls.marble.moudle.entry.model.bean;

import java.io.Serializable;

/**
 * One type path of an entry; its name tells the entry's kind (person, event, ...).
 */
public class TypePath implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
