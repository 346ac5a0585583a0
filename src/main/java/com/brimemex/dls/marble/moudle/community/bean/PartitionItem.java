/*
 * Holds a partition value and a name, filled either by the no-argument constructor followed by the
 * setters or by the two-argument constructor.
 */
package com.brimemex.dls.marble.moudle.community.bean;

public class PartitionItem {

    private String name;
    private String partition;

    public PartitionItem() {
    }

    /**
     * Takes partition first and name second, the reverse of the field declarations, so swapping
     * the arguments silently stores each value in the other field.
     */
    public PartitionItem(String partition,String name) {
        this.partition = partition;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getPartition() {
        return partition;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }
}
