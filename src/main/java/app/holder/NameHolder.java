/*
 * Holds one mutable name string, reachable directly or through its getter and setter.
 */
package app.holder;

public class NameHolder {


    public String name;
    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
