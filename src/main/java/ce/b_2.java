package ce;

import app.coroutine.f;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import jd.a0;
import jd.c0_2;
import jd.t;

import ud.e_2;
import ud.i_2;

/**
 * Turns a value into a JSON request body using the adapter it was built with.
 */
public final class b_2<T> implements f {
    public static final t c;
    public static final Charset d;

    static {
        t.f.getClass();
        // Every body produced here carries this media type; the declared UTF-8 matches the
        // writer's charset below.
        c = t.a_2.a("application/json; charset=UTF-8");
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
        e_2 buffer = new e_2();
        OutputStreamWriter writer = new OutputStreamWriter(new ud.f(buffer), d);
        // Closing the JsonWriter flushes the OutputStreamWriter, so all bytes are in the buffer
        // before its content is taken.
        JsonWriter jsonWriter = a.newJsonWriter(writer);
        b.write(jsonWriter, (T) value);
        jsonWriter.close();
        t mediaType = b_2.c;
        i_2 content = buffer.u();
        c0_2.a.getClass();
        return new a0(mediaType, content);
    }
}
