/*
 * Mutable holder for one country timeline: a list of Event objects, a list of AnnotationItem
 * markers and a PeriodEnv. Every field starts null. The setters store the references they are
 * given, so the caller and this object share the same lists.
 */
package app.country;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;

import app.annotation.AnnotationItem;

import java.util.List;

public class CountryTimelineData {
    private List<Event> events;
    private List<AnnotationItem> markerInfos;
    private PeriodEnv periodEnvInList;


    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public List<AnnotationItem> getMarkerInfos() {
        return markerInfos;
    }

    public void setMarkerInfos(List<AnnotationItem> markerInfos) {
        this.markerInfos = markerInfos;
    }

    public void setPeriodEnvInList(PeriodEnv periodEnvInList) {
        this.periodEnvInList = periodEnvInList;
    }

    public PeriodEnv getPeriodEnvInList() {
        return periodEnvInList;
    }
}
