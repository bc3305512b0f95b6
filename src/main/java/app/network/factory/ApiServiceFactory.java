package app.network.factory;

import app.coroutine.b0_2;

import com.obbelio.app.network.APIUserServiceNew;
import com.obbelio.app.utils.Constants;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import jd.v_2;

public final class ApiServiceFactory {
    /**
     * Each call builds a new client, Gson converter and service, and reads the base URL through
     * Constants.baseUrlFromJNI() again.
     */
    public static APIUserServiceNew createApiService() {
        v_2.a_2 builder = new v_2.a_2();
        builder.c(TimeUnit.SECONDS);
        builder.a(TimeUnit.SECONDS);

        final b0_2.b_2 retrofit = new b0_2.b_2();
        retrofit.b(Constants.baseUrlFromJNI());
        retrofit.a(ce.a_2.c(new Gson()));
        retrofit.b = new v_2(builder);

        return retrofit.c().b(APIUserServiceNew.class);
    }
}
