/*
 * A single callback that hands implementers a debug on/off flag.
 */
package debug;

/**
 * 在类需要配置这个方法。
 */
public interface DebugSwitch {

    void setDebug(boolean isDebug);

}
