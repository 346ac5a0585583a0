/*
 * Holds one event's territory state within a period and adapts it to the map layer it extends.
 * setTerritories stores the raw territory items and at once turns them, through territories2each,
 * into feature collections for main and secondary territory, added and removed areas and name
 * labels. It also builds plain geometry lists for the added and removed areas. getGeometryList
 * then offers the added geometries, falling back to the removed ones, and getUniqueId reads the id
 * of the attached event, so setEventListBean must run before it. The other fields are period
 * metadata that are only stored and returned.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution.bean;

import app.annotation.MapItem;
import app.geojson.FeatureBuilder;
import app.util.CollectionUtils;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.brimemex.dls.marble.moudle.timemap.map.helper.bean.MapPoint;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.ArrayList;
import java.util.List;

public class PeriodTerritoryBean extends MapItem {
    /**
     * An item whose type equals "1" goes to the main territory; every other value, null included,
     * goes to the secondary territory.
     */
    private static final String TYPE_MAIN_TERRITORY = "1";
    private int startYear;
    private String area;
    private String periodName;
    private String population;
    private List<TerritoryDataBean.TerritoryItemBean> territories;
    private String videoUrl;
    //是否获取当前事件的领地信息
    private boolean isRequestedFromNet;
    private String prePeriodName;
    private Geometry envelope;
    private int preiodEventCount;
    private int indexInPeriod;
    private int endYear;
    private PeriodEventInfoBean.EventListBean eventListBean;
    //主领地
    private FeatureCollection mainFinalTerritory;
    // 次领地
    private FeatureCollection secondaryFinalTerritory;
    //增
    private FeatureCollection increaseTerritory;
    private List<Geometry> increaseGeometrys;
    //减
    private FeatureCollection decreaseTerritory;
    private List<Geometry> decreaseGeometrys;
    //文本
    private FeatureCollection text;
    private String nextPeriodName;

    /**
     * Converts the items into the derived map data. When CollectionUtils reports the list empty,
     * it returns at once and leaves any collections from an earlier call in place. Each item must
     * have non-null way_json_4326, add, minus and textpoint geometry objects, since getCoordinates
     * is called on each; a null coordinates value only means that part is skipped.
     */
    private void territories2each(List<TerritoryDataBean.TerritoryItemBean> territories) {
        if (CollectionUtils.isCollectionEmpty(territories))
            return;
        List<Feature> addTerritoryList = new ArrayList<>();
        List<Feature> minusTerritoryList = new ArrayList<>();
        List<Feature> mainTerritoryList = new ArrayList<>();
        List<Feature> secondaryTerritoryList = new ArrayList<>();
        List<Feature> texts = new ArrayList<>();
        List<Geometry> increaseGeometries = new ArrayList<>();
        List<Geometry> decreaseGeometries = new ArrayList<>();

        if (!CollectionUtils.isCollectionEmpty(territories)) {
            for (int i = 0; i < territories.size(); i++) {
                // A fresh builder per item, so the shape feature never picks up geometry or
                // properties from a previous item.
                FeatureBuilder featureBuilder = new FeatureBuilder();
                //主领地和次领地分别保存
                if (TYPE_MAIN_TERRITORY.equals(territories.get(i).getType())) {
                    if (territories.get(i).getWay_json_4326().getCoordinates() != null) {
                        featureBuilder.setGeometry(territories.get(i).getWay_json_4326());
                        mainTerritoryList.add(featureBuilder.toFeature());
                    }
                } else {
                    if (territories.get(i).getWay_json_4326().getCoordinates() != null) {
                        featureBuilder.setGeometry(territories.get(i).getWay_json_4326());
                        secondaryTerritoryList.add(featureBuilder.toFeature());
                    }
                }
                //增加领地
                if (territories.get(i).getWay_json_4326_add().getCoordinates() != null) {
                    FeatureBuilder builder = new FeatureBuilder();
                    builder.setGeometry(territories.get(i).getWay_json_4326_add());
                    addTerritoryList.add(builder.toFeature());
                    increaseGeometries.add(territories.get(i).getWay_json_4326_add());
                }
                //褪减领地
                if (territories.get(i).getWay_json_4326_minus().getCoordinates() != null) {
                    FeatureBuilder builder = new FeatureBuilder();
                    builder.setGeometry(territories.get(i).getWay_json_4326_minus());
                    minusTerritoryList.add(builder.toFeature());
                    decreaseGeometries.add(territories.get(i).getWay_json_4326_minus());
                }
                //国家名称文本
                if (territories.get(i).getWay_json_textpoint().getCoordinates() != null) {
                    FeatureBuilder builder = new FeatureBuilder();
                    builder.setGeometry(territories.get(i).getWay_json_textpoint());
                    builder.addProperty("name", territories.get(i).getName());
                    texts.add(builder.toFeature());
                }
            }
        }
        // Every collection is rebuilt from the new lists, even when a list is empty, so the
        // previous results are fully replaced rather than merged.
        this.mainFinalTerritory = FeatureCollection.fromFeatures(mainTerritoryList);
        this.secondaryFinalTerritory = FeatureCollection.fromFeatures(secondaryTerritoryList);
        this.increaseTerritory = FeatureCollection.fromFeatures(addTerritoryList);
        this.decreaseTerritory = FeatureCollection.fromFeatures(minusTerritoryList);
        this.text = FeatureCollection.fromFeatures(texts);
        this.increaseGeometrys = increaseGeometries;
        this.decreaseGeometrys = decreaseGeometries;
    }


    public String getArea() {
        return area;
    }

    public List<Geometry> getDecreaseGeometrys() {
        return decreaseGeometrys;
    }

    public FeatureCollection getDecreaseTerritory() {
        return decreaseTerritory;
    }

    public int getEndYear() {
        return endYear;
    }

    public Geometry getEnvelope() {
        return envelope;
    }

    public PeriodEventInfoBean.EventListBean getEventListBean() {
        return eventListBean;
    }

    /**
     * Prefers the added geometries and returns the removed ones only when the added list is empty.
     * For example, zero added and two removed gives the two removed geometries, while one added
     * and two removed gives just the added one.
     */
    @Override
    public List<Geometry> getGeometryList() {
        return CollectionUtils.isCollectionEmpty(increaseGeometrys) ? decreaseGeometrys : increaseGeometrys;
    }

    public List<Geometry> getIncreaseGeometrys() {
        return increaseGeometrys;
    }

    public FeatureCollection getIncreaseTerritory() {
        return increaseTerritory;
    }

    public int getIndexInPeriod() {
        return indexInPeriod;
    }

    public FeatureCollection getMainFinalTerritory() {
        return mainFinalTerritory;
    }

    public String getNextPeriodName() {
        return nextPeriodName;
    }

    /**
     * Always returns null: this item supplies no single point position.
     */
    @Override
    public MapPoint getPositionDirect() {
        return null;
    }

    public int getPeriodEventCount() {
        return preiodEventCount;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPopulation() {
        return population;
    }

    public String getPrePeriodName() {
        return prePeriodName;
    }

    public FeatureCollection getSecondaryFinalTerritory() {
        return secondaryFinalTerritory;
    }

    public int getStartYear() {
        return startYear;
    }

    public List<TerritoryDataBean.TerritoryItemBean> getTerritories() {
        return territories;
    }

    public FeatureCollection getText() {
        return text;
    }

    /**
     * Reads the attached event's id, so it throws a NullPointerException if setEventListBean has
     * not been called.
     */
    @Override
    public String getUniqueId() {
        return eventListBean.getId();
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isRequestedFromNet() {
        return isRequestedFromNet;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Overrides the list derived by setTerritories; a later setTerritories call with a non-empty
     * list replaces it again.
     */
    public void setDecreaseGeometrys(List<Geometry> decreaseGeometrys) {
        this.decreaseGeometrys = decreaseGeometrys;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setEnvelope(Geometry envelope) {
        this.envelope = envelope;
    }

    public void setEventListBean(PeriodEventInfoBean.EventListBean eventListBean) {
        this.eventListBean = eventListBean;
    }

    /**
     * Like setDecreaseGeometrys, replaces the derived list and changes what getGeometryList
     * returns.
     */
    public void setIncreaseGeometrys(List<Geometry> increaseGeometrys) {
        this.increaseGeometrys = increaseGeometrys;
    }

    public void setIndexInPeriod(int indexInPeriod) {
        this.indexInPeriod = indexInPeriod;
    }

    public void setNextPeriodName(String nextPeriodName) {
        this.nextPeriodName = nextPeriodName;
    }

    public void setPeriodEventCount(int preiodEventCount) {
        this.preiodEventCount = preiodEventCount;
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setPrePeriodName(String prePeriodName) {
        this.prePeriodName = prePeriodName;
    }

    public void setRequestedFromNet(boolean requestedFromNet) {
        isRequestedFromNet = requestedFromNet;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    /**
     * Order matters: the raw list is stored first and then converted, so the feature collections
     * and geometry lists reflect the latest non-empty list passed here.
     */
    public void setTerritories(List<TerritoryDataBean.TerritoryItemBean> territories) {
        this.territories = territories;
        territories2each(territories);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
