/*
 * Serializes one value to JSON bytes with a Gson TypeAdapter and returns those bytes as an a0
 * paired with the static UTF-8 JSON media type.
 */
package ce;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.ByteString;



public final class b_2<T> implements f {
    public static final MediaType c;
    public static final Charset d;

    static {
        MediaType.Companion.getClass();
        c = MediaType.get("application/json; charset=UTF-8");
        d = Charset.forName("UTF-8");
    }

    public final Gson a;
    public final TypeAdapter<T> b;

    public b_2(Gson a, TypeAdapter<T> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object a(Object value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes with charset d (UTF-8), so the bytes match the charset declared in
        // media type c.
        OutputStreamWriter writer = new OutputStreamWriter(new ud.f(buffer), d);
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, (T) value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; reading the
        // buffer before this could miss characters still held by the writer.
        jsonWriter.close();
        MediaType mediaType = b_2.c;
        ByteString content = buffer.readByteString();
        RequestBody.Companion.getClass();
        return new a0(mediaType, content);
    }
}
