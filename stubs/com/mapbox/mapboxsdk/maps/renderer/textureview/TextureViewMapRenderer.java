/*
 * Stand-in for MapLibre's TextureViewMapRenderer, the renderer drawing the map into a TextureView. The stand-in's
 * MapView draws no tiles and has no renderer; the app names the class when it looks for one to take a snapshot.
 */
package com.mapbox.mapboxsdk.maps.renderer.textureview;

public class TextureViewMapRenderer {
}
