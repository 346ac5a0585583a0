/*
 * Models a result made of paths as nested beans. The top level holds a processing time and a list
 * of paths; each path is a list of edges, and each edge carries its end nodes' ids and names plus
 * lists of relations and type nodes. Relations in turn hold optional time-point and geometry
 * objects. The only logic is RelationTimePoint.formatTime, which turns start and end times into a
 * short label and falls back to a free-text description.
 */
package com.brimemex.dls.marble.moudle.drareTec.abpath.model.bean;

import android.text.TextUtils;

import time.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

public class ABPathResult {

    private double processTime;
    /**
     * The outer list has one entry per path and each inner list holds that path's edges; it is
     * null until setTopkPaths is called, so readers must check it.
     */
    private ArrayList<ArrayList<ABPathEdge>> topkPaths;

    public double getProcessTime() {
        return processTime;
    }

    public ArrayList<ArrayList<ABPathEdge>> getTopkPaths() {
        return topkPaths;
    }

    public void setProcessTime(double processTime) {
        this.processTime = processTime;
    }

    public void setTopkPaths(ArrayList<ArrayList<ABPathEdge>> topkPaths) {
        this.topkPaths = topkPaths;
    }

    /**
     * One hop from the node given by fromId and fromName to the node given by toId and toName,
     * which may hold several relations between those two ends.
     */
    public static class ABPathEdge {

        private String fromId;
        private String imageUrl;
        private boolean person;
        private String toId;
        private String toName;
        private String summary;
        private String fromName;
        /**
         * May be null or empty; each element is a standalone relation that ABPathItem can wrap as
         * a list entry.
         */
        private List<ABPathRelation> allRelations;
        /**
         * Id and name pairs kept apart from the relation list; nothing here ties their count to
         * allRelations.
         */
        private List<PathTypeNode> typePaths;

        public List<ABPathRelation> getAllRelations() {
            return allRelations;
        }

        public String getFromId() {
            return fromId;
        }

        public String getFromName() {
            return fromName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSummary() {
            return summary;
        }

        public String getToId() {
            return toId;
        }

        public String getToName() {
            return toName;
        }

        public List<PathTypeNode> getTypePaths() {
            return typePaths;
        }

        public boolean isPerson() {
            return person;
        }

        public void setAllRelations(List<ABPathRelation> allRelations) {
            this.allRelations = allRelations;
        }

        public void setFromId(String fromId) {
            this.fromId = fromId;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setPerson(boolean person) {
            this.person = person;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setToId(String toId) {
            this.toId = toId;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public void setTypePaths(List<PathTypeNode> typePaths) {
            this.typePaths = typePaths;
        }

        /**
         * One relation between an edge's two nodes, with a free-text description, a direction
         * string, an int relationType, and optional time and geometry objects that are null unless
         * set.
         */
        public static class ABPathRelation {
            private String description;
            private String direction;
            private RelationGeometry geometry;
            private String id;
            /**
             * Stays 0 when never set, so 0 cannot tell an absent type from one whose code is 0.
             */
            private int relationType;
            private RelationTimePoint timepoint;
            private String relation;

            public String getDescription() {
                return description;
            }

            public String getDirection() {
                return direction;
            }

            public RelationGeometry getGeometry() {
                return geometry;
            }

            public String getId() {
                return id;
            }

            public String getRelation() {
                return relation;
            }

            public int getRelationType() {
                return relationType;
            }

            public RelationTimePoint getTimepoint() {
                return timepoint;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public void setGeometry(RelationGeometry geometry) {
                this.geometry = geometry;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public void setRelationType(int relationType) {
                this.relationType = relationType;
            }

            public void setTimepoint(RelationTimePoint timepoint) {
                this.timepoint = timepoint;
            }

            /**
             * Raw start and end time strings plus notes and a fallback description; formatTime is
             * the only place these are combined.
             */
            public static class RelationTimePoint {
                private String startNote;
                private String timeDesc;
                private String startTime;
                private String endNote;
                private String endTime;

                /**
                 * Builds a label from element 0 of each parsed time array, where a null array or a
                 * value of 0 counts as missing. Examples: start -221 and end -206 give
                 * "前221~前206年"; start 1990 and end 2000 give "1990~2000年"; start 1990 alone gives
                 * "1990年"; end 2000 alone gives "~2000年". With neither, timeDesc is returned, or
                 * "" if it is null or empty, so the result is never null.
                 */
                public String formatTime() {
                    StringBuilder builder = new StringBuilder();
                    int[] start = TimeFormatter.parseDate(startTime);
                    int[] end = TimeFormatter.parseDate(endTime);
                    // A start value of 0 is treated the same as no start, so a value of 0 never
                    // prints.
                    if (start != null && start[0] != 0) {
                        // Negative values print as "前" followed by the absolute value, so -221
                        // becomes "前221".
                        if (start[0] < 0) {
                            builder.append("前").append(Math.abs(start[0]));
                        } else {
                            builder.append(start[0]);
                        }
                        // With both ends present the suffix "年" is written once, after the end,
                        // not after the start.
                        if (end != null && end[0] != 0) {
                            if (end[0] < 0) {
                                builder.append("~").append("前").append(Math.abs(end[0])).append("年");
                            } else {
                                builder.append("~").append(end[0]).append("年");
                            }
                            return builder.toString();
                        } else {
                            return builder.append("年").toString();
                        }
                    } else if (end != null && end[0] != 0) {
                        if (end[0] < 0) {
                            builder.append("~").append("前").append(Math.abs(end[0])).append("年");
                        } else {
                            builder.append("~").append(end[0]).append("年");
                        }
                        return builder.toString();
                    }
                    // TextUtils.isEmpty covers both null and the empty string, so the caller gets
                    // "" instead of null.
                    if (TextUtils.isEmpty(timeDesc)) {
                        return "";
                    }
                    return timeDesc;
                }

                public String getEndNote() {
                    return endNote;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getStartNote() {
                    return startNote;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getTimeDesc() {
                    return timeDesc;
                }

                public void setEndNote(String endNote) {
                    this.endNote = endNote;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setStartNote(String startNote) {
                    this.startNote = startNote;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setTimeDesc(String timeDesc) {
                    this.timeDesc = timeDesc;
                }
            }

            /**
             * Holds a description, an id string and a geometry list of unspecified element type;
             * the list is passed through untyped, so readers must cast its elements.
             */
            public static class RelationGeometry {
                private String desc;
                private List<?> geometry;
                private String oid;

                public String getDesc() {
                    return desc;
                }

                public List<?> getGeometry() {
                    return geometry;
                }

                public String getOid() {
                    return oid;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setGeometry(List<?> geometry) {
                    this.geometry = geometry;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }
            }
        }

        /**
         * An id and name pair used in an edge's typePaths list.
         */
        public static class PathTypeNode {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
