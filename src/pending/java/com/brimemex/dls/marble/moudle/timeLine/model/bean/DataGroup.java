/*
 * A fastjson model of one component entry: an id plus a nested data object that holds a list of
 * form entries. Each field is bound to its JSON key, and there are only getters and setters, so
 * keys absent from the JSON leave their fields null.
 */
package com.brimemex.dls.marble.moudle.timeLine.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class DataGroup {

    @JSONField(name = "data")
    private Data data;

    @JSONField(name = "id")
    private String id;

    public Data getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * A static nested class, so fastjson can create it without an enclosing DataGroup instance.
     */
    public static class Data {
        @JSONField(name = "form")
        private List<FormData> form;

        public List<FormData> getForm() {
            return form;
        }

        public void setForm(List<FormData> form) {
            this.form = form;
        }
    }

}
