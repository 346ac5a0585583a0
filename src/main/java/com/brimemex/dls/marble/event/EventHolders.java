/*
 * Groups three small event holders: a list of Event objects with an index, a single Event, and a
 * single Period. Each keeps its values in public fields, so the getters and direct field access
 * read the same data.
 */
package com.brimemex.dls.marble.event;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;

import java.util.ArrayList;

public class EventHolders {
    public static class EventListEvent {
        public ArrayList<Event> events;
        public int index;

        /**
         * Stores the caller's list by reference. The index is not checked against the list's size,
         * so callers must keep the two consistent.
         */
        public EventListEvent(ArrayList<Event> events, int index) {
            this.events = events;
            this.index = index;
        }

        public ArrayList<Event> getEvents() {
            return events;
        }

        public int getIndex() {
            return index;
        }
    }

    public static class SingleEvent {
        public Event event;

        public SingleEvent(Event event) {
            this.event = event;
        }

        public Event getEvent() {
            return event;
        }
    }

    public static class ItemEvent {
        public Period item;

        public ItemEvent(Period item) {
            this.item = item;
        }

        public Period getItem() {
            return item;
        }
    }
}
