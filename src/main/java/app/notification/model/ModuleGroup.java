/*
 * Pairs a boxed Integer module value with a list of strings; both stay null until set, so unboxing
 * module unchecked throws.
 */
package app.notification.model;

import java.util.List;

public class ModuleGroup {

    private Integer module;
    private List<String> list;

    public Integer getModule() {
        return module;
    }

    public void setModule(Integer module) {
        this.module = module;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
