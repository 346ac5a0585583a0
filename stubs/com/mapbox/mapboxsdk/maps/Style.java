/*
 * Stand-in for MapLibre's Style (the map SDK keeps its style in native code that only Android devices carry): the
 * style document at the builder's URL is read on a worker thread (its GeoJSON sources, with their data inline or at
 * a URL, its other sources by id, its layers with their source, zoom range and visibility) and the style calls back
 * on the main thread once it is loaded; a document that cannot be read leaves it with no sources or layers of its
 * own, as a map that draws no tiles. Sources and layers are kept by id in drawing order, images by name, so the app's
 * add, remove and get calls act on what it added.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style {

    private final String url;
    private final List<Source> sources = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    Style(String url) {
        this.url = url;
    }

    /** Reads the document on a worker thread, then takes its sources and layers and calls back on the main thread. */
    void load(Runnable onLoaded) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Source> readSources = new ArrayList<>();
            List<Layer> readLayers = new ArrayList<>();
            try {
                JsonObject document = JsonParser.parseString(read(url)).getAsJsonObject();
                readDocument(document, readSources, readLayers);
            } catch (IOException | RuntimeException e) {
                readSources.clear();
                readLayers.clear();
            }
            main.post(() -> {
                sources.addAll(readSources);
                layers.addAll(readLayers);
                fullyLoaded = true;
                onLoaded.run();
            });
        }, "Style " + url).start();
    }

    private static void readDocument(JsonObject document, List<Source> sources, List<Layer> layers) throws IOException {
        if (document.has("sources")) {
            for (Map.Entry<String, JsonElement> entry : document.getAsJsonObject("sources").entrySet()) {
                JsonObject source = entry.getValue().getAsJsonObject();
                if ("geojson".equals(source.get("type").getAsString()) && source.has("data")) {
                    GeoJsonSource geoJson = new GeoJsonSource(entry.getKey());
                    JsonElement data = source.get("data");
                    geoJson.setGeoJson(data.isJsonPrimitive() ? read(data.getAsString()) : data.toString());
                    sources.add(geoJson);
                } else {
                    sources.add(new Source(entry.getKey()) {
                    });
                }
            }
        }
        if (document.has("layers")) {
            for (JsonElement element : document.getAsJsonArray("layers")) {
                JsonObject json = element.getAsJsonObject();
                String id = json.get("id").getAsString();
                String source = json.has("source") ? json.get("source").getAsString() : null;
                Layer layer;
                switch (json.get("type").getAsString()) {
                    case "fill":
                        layer = new FillLayer(id, source);
                        break;
                    case "line":
                        layer = new LineLayer(id, source);
                        break;
                    case "symbol":
                        layer = new SymbolLayer(id, source);
                        break;
                    case "raster":
                        layer = new RasterLayer(id, source);
                        break;
                    case "background":
                        layer = new BackgroundLayer(id);
                        break;
                    default:
                        layer = new Layer(id, source) {
                        };
                }
                if (json.has("minzoom")) {
                    layer.setMinZoom(json.get("minzoom").getAsFloat());
                }
                if (json.has("maxzoom")) {
                    layer.setMaxZoom(json.get("maxzoom").getAsFloat());
                }
                JsonObject layout = json.getAsJsonObject("layout");
                if (layout != null && layout.has("visibility")) {
                    layer.setProperties(PropertyFactory.visibility(layout.get("visibility").getAsString()));
                }
                layers.add(layer);
            }
        }
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    // region sources

    public void addSource(Source source) {
        if (getSource(source.getId()) != null) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.add(source);
    }

    public Source getSource(String id) {
        for (Source source : sources) {
            if (source.getId().equals(id)) {
                return source;
            }
        }
        return null;
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources);
    }

    /** A source that a layer still draws stays, as in the SDK. */
    public boolean removeSource(String id) {
        for (Layer layer : layers) {
            if (id.equals(layer.getSourceId())) {
                return false;
            }
        }
        return sources.remove(getSource(id));
    }

    public boolean removeSource(Source source) {
        return sources.contains(source) && removeSource(source.getId());
    }

    // endregion

    // region layers

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    public void addLayerAt(Layer layer, int index) {
        if (getLayer(layer.getId()) != null) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
    }

    public void addLayerAbove(Layer layer, String below) {
        int index = layers.indexOf(getLayer(below));
        addLayerAt(layer, index < 0 ? layers.size() : index + 1);
    }

    public void addLayerBelow(Layer layer, String above) {
        int index = layers.indexOf(getLayer(above));
        addLayerAt(layer, index < 0 ? layers.size() : index);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    /** The layers from the bottom up. */
    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public boolean removeLayer(String id) {
        return layers.remove(getLayer(id));
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    // endregion

    // region images

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    // endregion

    public static class Builder {

        private String url;

        public Builder fromUrl(String url) {
            this.url = url;
            return this;
        }

        Style build() {
            return new Style(url);
        }
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
