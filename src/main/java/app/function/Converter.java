package app.function;

public interface Converter<I, O> {
    O convert(I input);
}
