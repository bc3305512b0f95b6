package stubs.server;

import java.io.File;

/**
 * Starts the stand-in for the app's servers (see {@link Server}) on 127.0.0.1:
 * <pre>java -cp target/test-classes:$(cat target/android/test.classpath) stubs.server.Main [--port N] [--data DIR] [--store DIR]</pre>
 * Each option is also a setting: system property obbelio.port / obbelio.data / obbelio.store, else
 * environment variable OBBELIO_PORT / OBBELIO_DATA / OBBELIO_STORE; defaults 8765,
 * stubs/server/data, and no store folder (data kept in memory only). Port 0 takes a free port.
 * It prints the address it listens on, then each OTP it makes (it can't send an SMS or e-mail).
 */
public final class Main {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(setting(args, "--port", "obbelio.port", "OBBELIO_PORT", "8765"));
        String data = setting(args, "--data", "obbelio.data", "OBBELIO_DATA", "stubs/server/data");
        String store = setting(args, "--store", "obbelio.store", "OBBELIO_STORE", null);
        Server server = Server.start(port, new File(data), store == null ? null : new File(store));
        System.out.println("obbelio server stand-in listening on " + server.url());
    }

    private static String setting(String[] args, String option, String property, String variable, String fallback) {
        for (int i = 0; i + 1 < args.length; i++) if (args[i].equals(option)) return args[i + 1];
        String value = System.getProperty(property, System.getenv(variable));
        return value != null ? value : fallback;
    }
}
