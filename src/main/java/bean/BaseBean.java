package bean;

import java.io.Serializable;

/**
 * Common base of the app's data beans, so one list can hold beans of several kinds.
 */
public class BaseBean implements Serializable {
}
