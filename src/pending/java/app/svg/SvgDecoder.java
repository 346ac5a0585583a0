package app.svg;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import md.e_2;
import md.f_2;

import pd.u_2;

public class SvgDecoder implements f_2<InputStream, SVG> {

    @Override
    public u_2<SVG> a(@NonNull InputStream source, int width, int height, @NonNull e_2 options)
            throws IOException {
        try {
            // Width and height are ignored; the parsed SVG keeps its own size.
            SVG svg = SVG.u(source);
            return new wd.f_2<>(svg);
        } catch (SVGParseException ex) {
            // Parse errors are rethrown as IOException, the type this method declares.
            throw new IOException("Cannot load SVG from stream", ex);
        }
    }

    /**
     * Every stream is accepted here; non-SVG data fails later, while parsing.
     */
    @Override
    public boolean b(@NonNull InputStream source, @NonNull e_2 options) {
        return true;
    }
}
