package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import app.annotations2.SerializedName2;

import java.util.ArrayList;

/**
 * Has the same list-of-edge-lists shape as ABPathResult.topkPaths and is serialized under the key
 * topkPaths.
 */
public class SaveABPath {

    @SerializedName2(name = "topkPaths")
    private ArrayList<ArrayList<ABPathResult.ABPathEdge>> topkPaths;

    public ArrayList<ArrayList<ABPathResult.ABPathEdge>> getTopkPaths() {
        return topkPaths;
    }

    public void setTopkPaths(ArrayList<ArrayList<ABPathResult.ABPathEdge>> topkPaths) {
        this.topkPaths = topkPaths;
    }
}
