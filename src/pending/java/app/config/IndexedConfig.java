/*
 * Final ConfigBase subclass that passes its int constructor argument straight to the superclass.
 */
package app.config;

public final class IndexedConfig extends ConfigBase {

    public IndexedConfig(int updateInProgress) {
        super(updateInProgress);
    }
}
