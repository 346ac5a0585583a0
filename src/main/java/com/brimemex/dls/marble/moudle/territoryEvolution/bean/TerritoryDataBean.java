/*
 * Holds the territory data for one event: its id, its population and area as strings, an envelope
 * geometry and the list of territory items. Each TerritoryItemBean carries a name, a type and
 * separate geometries for the whole territory, the part gained, the part lost and a label point.
 * PeriodTerritoryBean.setTerritories consumes these items, and its conversion does not read oid,
 * geom_source, t_order or the item envelope.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

public class TerritoryDataBean {

    private String event_id;
    private String population;
    private List<TerritoryItemBean> territories;
    private String area;
    private Geometry envelope;


    public String getArea() {
        return area;
    }

    public Geometry getEnvelope() {
        return envelope;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getPopulation() {
        return population;
    }

    public List<TerritoryItemBean> getTerritories() {
        return territories;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setEnvelope(Geometry envelope) {
        this.envelope = envelope;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setTerritories(List<TerritoryItemBean> territories) {
        this.territories = territories;
    }

    /**
     * One territory entry. Every geometry field is read with getCoordinates during conversion, so
     * a null coordinates value, not a null geometry, marks a part as absent.
     */
    public static class TerritoryItemBean {
        private String name;
        /**
         * Whole shape, drawn as main territory when type is "1" and as secondary territory
         * otherwise.
         */
        private Geometry way_json_4326;
        /**
         * Area gained; also feeds getGeometryList in PeriodTerritoryBean, which prefers it over
         * the lost area.
         */
        private Geometry way_json_4326_add;
        /**
         * Area lost; getGeometryList uses it only when no item has gained-area coordinates.
         */
        private Geometry way_json_4326_minus;

        private String type;

        private String oid;
        /**
         * Label point, paired with name to form the map text feature.
         */
        private Geometry way_json_textpoint;

        private Geometry envelope;
        private String geom_source;
        private String t_order;


        public Geometry getEnvelope() {
            return envelope;
        }

        public String getGeom_source() {
            return geom_source;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getT_order() {
            return t_order;
        }

        public String getType() {
            return type;
        }

        public Geometry getWay_json_4326() {
            return way_json_4326;
        }

        public Geometry getWay_json_4326_add() {
            return way_json_4326_add;
        }

        public Geometry getWay_json_4326_minus() {
            return way_json_4326_minus;
        }

        public Geometry getWay_json_textpoint() {
            return way_json_textpoint;
        }

        public void setEnvelope(Geometry envelope) {
            this.envelope = envelope;
        }

        public void setGeom_source(String geom_source) {
            this.geom_source = geom_source;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setT_order(String t_order) {
            this.t_order = t_order;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWay_json_4326(Geometry way_json_4326) {
            this.way_json_4326 = way_json_4326;
        }

        public void setWay_json_4326_add(Geometry way_json_4326_add) {
            this.way_json_4326_add = way_json_4326_add;
        }

        public void setWay_json_4326_minus(Geometry way_json_4326_minus) {
            this.way_json_4326_minus = way_json_4326_minus;
        }

        public void setWay_json_textpoint(Geometry way_json_textpoint) {
            this.way_json_textpoint = way_json_textpoint;
        }
    }
}
