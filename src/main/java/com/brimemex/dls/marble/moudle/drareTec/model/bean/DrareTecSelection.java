/*
 * Keeps the state of a relation filter: a type tree with the chosen ids, the full year bounds
 * beside the chosen ones, and time periods with the index of the chosen one. The constructor sets
 * neither the period list nor the index, so the list stays null until setTimePeroids and the index
 * starts at -1, which matches no list position. clone lets a caller edit a copy's selected ids
 * without touching the original's.
 */
package com.brimemex.dls.marble.moudle.drareTec.model.bean;

import java.util.HashSet;
import java.util.List;

public class DrareTecSelection implements Cloneable {

    /** 请求条件 */
    private String  id;
    
    private List<TypeNode> types;

    private HashSet<String> selectedIds;

    private int selectedMinYear;
    private int selectedMaxYear;

    private int minYear;
    private int maxYear;

    private List<TimePeriodItem> timePeroids;
    
    private int selectedTimePeroidIndex = -1;

    /**
     * The full bounds minYear and maxYear come before the selected bounds here, unlike the field
     * order above, and since all four are int a swapped call still compiles.
     */
    public DrareTecSelection(String id, List<TypeNode> types, HashSet<String> selectedIds, int minYear,
                                int maxYear, int selectedMinYear, int selectedMaxYear) {
        this.id = id;
        this.types = types;
        this.selectedIds = selectedIds;
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.selectedMinYear = selectedMinYear;
        this.selectedMaxYear = selectedMaxYear;
    }

    @Override
    public Object clone() {
        // super.clone copies each field as is, and then only the id set is replaced, by
        // HashSet.clone, with a new set holding the same strings. The types and timePeroids lists
        // stay shared with the original, and a null id set stays null.
        DrareTecSelection o = null;
        try {
            o = (DrareTecSelection)super.clone();
        } catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (selectedIds != null) {
            o.setSelectedIds((HashSet<String>)selectedIds.clone());
        }
        return o;
    }

    public String getId() {
        return id;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public HashSet<String> getSelectedIds() {
        return selectedIds;
    }

    public int getSelectedMaxYear() {
        return selectedMaxYear;
    }

    public int getSelectedMinYear() {
        return selectedMinYear;
    }

    public int getSelectedTimePeroidIndex() {
        return selectedTimePeroidIndex;
    }

    public List<TimePeriodItem> getTimePeroids() {
        return timePeroids;
    }

    public List<TypeNode> getTypes() {
        return types;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public void setSelectedIds(HashSet<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setSelectedMaxYear(int selectedMaxYear) {
        this.selectedMaxYear = selectedMaxYear;
    }

    public void setSelectedMinYear(int selectedMinYear) {
        this.selectedMinYear = selectedMinYear;
    }

    public void setSelectedTimePeroidIndex(int selectedTimePeroidIndex) {
        this.selectedTimePeroidIndex = selectedTimePeroidIndex;
    }

    public void setTimePeroids(List<TimePeriodItem> timePeroids) {
        this.timePeroids = timePeroids;
    }

    public void setTypes(List<TypeNode> types) {
        this.types = types;
    }
}
