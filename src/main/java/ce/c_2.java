/*
 * Turns a ResponseBody into one object read by a Gson TypeAdapter. It gets a character reader for
 * the body, parses exactly one JSON document and closes the body whether or not parsing succeeds.
 */
package ce;


import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.nio.charset.Charset;


import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;


public final class c_2<T> implements f {
    public final Gson a;
    public final TypeAdapter<T> b;

    public c_2(Gson a, TypeAdapter<T> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object a(Object value) throws IOException {
        ResponseBody responseBody = (ResponseBody) value;
        Gson gson = this.a;
        ResponseBody.a_2 reader = responseBody.a;
        // A reader is built only while the body's a field is null and is then stored there; when
        // the field is already set, it is used as is.
        if (reader == null) {
            BufferedSource source = responseBody.source();
            MediaType mediaType = responseBody.contentType();
            Charset charset;
            if (mediaType != null) {
                charset = Charsets.UTF_8;
                try {
                    String charsetName = mediaType.c;
                    if (charsetName != null) {
                        // Charset.forName throws IllegalArgumentException for an illegal or
                        // unsupported name, which leaves charset at UTF-8; a missing charset name
                        // or content type also falls back to UTF-8.
                        charset = Charset.forName(charsetName);
                    }
                } catch (IllegalArgumentException ignored) {
                }
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
            } else {
                charset = Charsets.UTF_8;
            }
            reader = new ResponseBody.a_2(source, charset);
            responseBody.a = reader;
        }
        gson.getClass();
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.b = gson.l;
        try {
            T result = this.b.read(jsonReader);
            // A second value after the first one makes peek return something other than
            // END_DOCUMENT, so the conversion fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }
}
