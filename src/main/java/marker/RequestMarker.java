package marker;

public @interface RequestMarker {
}
