/*
 * Six string constants for kinds of point action. As compile-time constants they are copied into
 * the code that uses them, so changing a value means recompiling that code.
 */
package app.learning;

import org.jetbrains.annotations.NotNull;

public final class PointActions  {


    @NotNull
    public static final String POINT_ACTION_LEARN = "LEARN";

    @NotNull
    public static final String POINT_ACTION_MEM = "MEM";

    @NotNull
    public static final String POINT_ACTION_TEST = "TEST";

    @NotNull
    public static final String POINT_ACTION_ASK = "ASK";

    @NotNull
    public static final String POINT_ACTION_ANSWER = "ANSWER";

    @NotNull
    public static final String POINT_ACTION_VIEW_REPORT = "VIEW_REPORT";
}
