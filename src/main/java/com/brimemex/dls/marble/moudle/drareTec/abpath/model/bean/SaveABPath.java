/*
 * Wraps a list of paths, each a list of ABPathResult edges, under the JSON key topkPaths, matching
 * the shape of ABPathResult's own topkPaths.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class SaveABPath {

    @JSONField(name = "topkPaths")
    private ArrayList<ArrayList<ABPathResult.ABPathEdge>> topkPaths;

    public ArrayList<ArrayList<ABPathResult.ABPathEdge>> getTopkPaths() {
        return topkPaths;
    }

    public void setTopkPaths(ArrayList<ArrayList<ABPathResult.ABPathEdge>> topkPaths) {
        this.topkPaths = topkPaths;
    }
}
