/*
 * Callback contract that receives an Application in attachApplication and a Context in onCreate.
 */
package app.core2;

import android.app.Application;
import android.content.Context;

public interface AppInitializer {

    void attachApplication(Application application);

    void onCreate(Context context);

}
