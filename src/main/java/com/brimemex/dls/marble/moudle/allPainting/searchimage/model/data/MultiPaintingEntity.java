package com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The paintings matched by an image search, carried to the result screen in its intent. */
public class MultiPaintingEntity implements Serializable {
    private final ArrayList<Painting> list;

    public MultiPaintingEntity(List<Painting> list) {
        this.list = list == null ? new ArrayList<Painting>() : new ArrayList<Painting>(list);
    }

    public List<Painting> getList() {
        return list;
    }
}
