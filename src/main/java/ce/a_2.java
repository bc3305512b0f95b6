/*
 * Supplies Gson-backed converters to a Retrofit instance. Both factory methods look up Gson's
 * TypeAdapter for the requested type and wrap it, together with the shared Gson, in either b_2 for
 * outgoing values or c_2 for ResponseBody input.
 */
package ce;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;


/** A converter factory which uses Gson for JSON. */
public final class a_2 extends Converter.Factory {
    public static a_2 c(Gson gson) {
        return new a_2(gson);
    }

    public final Gson a;

    public a_2(Gson a) {
        this.a = a;
    }

    @Override
    public final f a(Type type) {
        TypeAdapter adapter = a.getAdapter(TypeToken.get(type));
        return new b_2<>(a, adapter);
    }

    @Override
    public final f<ResponseBody, ?> b(Type type,
                              Annotation[] annotations,
                              Retrofit retrofit) {
        // Only the type picks the adapter; the annotations and the Retrofit instance are not
        // consulted.
        TypeAdapter adapter = a.getAdapter(TypeToken.get(type));
        return new c_2<>(a, adapter);
    }
}
