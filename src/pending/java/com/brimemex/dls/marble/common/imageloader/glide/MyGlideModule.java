/*
 * Configures the image loader: it routes g.h.a.n.p.g_2 models through an SvgLoader factory built
 * on the shared HTTP client, adds SVG decoding into PictureDrawable, and sizes the memory cache
 * and bitmap pool from the heap limit.
 */
package com.brimemex.dls.marble.common.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import app.main.core.base.common.image.glide.SvgLoader;
import app.main.core.base.common.network.client.HttpClientManager;
import app.svg.SvgDecoder;
import app.svg.SvgDrawableTranscoder;
import g.h.a.c;
import g.h.a.d;
import g.h.a.e;
import g.h.a.h;
import g.h.a.n.b;
import g.h.a.n.o.c0.g_2;
import g.h.a.n.o.c0.j;
import g.h.a.n.p.o;
import g.h.a.n.p.p;
import g.h.a.n.p.r;
import g.h.a.p.a;
import g.h.a.r.f;

import java.io.InputStream;
import java.util.List;

import s2.x.s;

/**
 * For custom application wide glide configuration.
 */
public
class MyGlideModule extends a {

    @Override
    public void b(Context context, c glide, h registry) {
        // Load network images through the shared HTTP client, replacing the default loaders.
        SvgLoader.Factory factory = new SvgLoader.Factory(HttpClientManager.getInstance().httpClient);
        p modelLoaderRegistry = registry.a_5;
        // The locks nest with modelLoaderRegistry outermost. The removed factories get a() only
        // after the inner lock is released, and the map in b is cleared while the outer lock is
        // still held.
        synchronized (modelLoaderRegistry) {
            r multiModelLoaderFactory = modelLoaderRegistry.a;
            List removedFactories;
            synchronized (multiModelLoaderFactory) {
                removedFactories = multiModelLoaderFactory.f(g.h.a.n.p.g_2.class, InputStream.class);
                multiModelLoaderFactory.a(g.h.a.n.p.g_2.class, InputStream.class, factory);
            }
            for (o removedFactory : (List<o>) removedFactories) {
                removedFactory.a();
            }
            modelLoaderRegistry.b.a.clear();
        }

        // Register support for SVG resources.
        registry.h(g.i.a.g_2.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.d("legacy_append",
                InputStream.class, g.i.a.g_2.class, new SvgDecoder());
    }

    @Override
    public void a(Context context, d builder) {
        // Both caches get an eighth of the heap limit. For example, a 256 MB maxMemory gives
        // 33554432 bytes each.
        int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 8;
        //设置内存缓存
        builder.e = new j(memoryCacheSize);
        //设置Bitmap池
        builder.c = new g.h.a.n.o.b0.j(memoryCacheSize);
        builder.h = new g_2(context);
        // Set default options.
        f options = new f()
                .n(b.PREFER_ARGB_8888);
        e optionsFactory = new e(builder, options);
        s.e1(optionsFactory, "Argument must not be null");
        builder.l = optionsFactory;
    }
}
