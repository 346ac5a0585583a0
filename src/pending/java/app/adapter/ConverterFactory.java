package app.adapter;

import app.guard.ClickGuard;

import app.binding.Adapter;

import app.convert.Converter;
import app.convert.TopImage;

/**
 * Builds a converter or an adapter for the given class.
 */
public interface ConverterFactory {

    Converter createConverter(TopImage topImage, Class<?> cls);

    Adapter createAdapter(ClickGuard clickGuard, Class<?> cls);

}
