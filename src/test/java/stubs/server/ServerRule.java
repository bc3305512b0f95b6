package stubs.server;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the server stand-in (stubs/server) once per test JVM, as a child process on a free port of
 * 127.0.0.1, and points native-lib's setting obbelio.server at it, so every base URL of
 * com.obbelio.app.utils.Constants reaches it. Use as {@code @ClassRule public static ServerRule
 * server = new ServerRule();} or call {@link #url()}. Its console goes to target/server-PID.log,
 * where {@link #otp} reads the OTPs it prints. It gives the server a payment-provider key secret that
 * only this JVM knows: {@link #payment} and {@link #signature} make what the provider would give.
 */
public final class ServerRule extends ExternalResource {

    @Override
    protected void before() throws Throwable {
        url();
    }

    /** The stand-in's address, starting it on first use. */
    public static synchronized String url() throws Exception {
        // A system property, not a static field: Robolectric may load this class in several class loaders.
        String url = System.getProperty("obbelio.server.started");
        if (url != null) return url;
        File log = new File("target/server-" + ProcessHandle.current().pid() + ".log");
        String classpath = "target/test-classes" + File.pathSeparator
                + Files.readString(new File("target/android/test.classpath").toPath()).trim();
        ProcessBuilder builder = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classpath, "stubs.server.Main", "--port", "0", "--data", "stubs/server/data")
                .redirectErrorStream(true).redirectOutput(log);
        // The payment provider's key secret, known to this test JVM only (see PaymentsApi).
        System.setProperty("obbelio.server.payment_secret", Long.toHexString(new java.security.SecureRandom().nextLong()));
        builder.environment().put("OBBELIO_PAYMENT_SECRET", System.getProperty("obbelio.server.payment_secret"));
        Process process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (System.nanoTime() < end && process.isAlive()) {
            Matcher m = Pattern.compile("listening on (\\S+)").matcher(read(log));
            if (m.find()) {
                System.setProperty("obbelio.server", m.group(1));
                System.setProperty("obbelio.server.log", log.getPath());
                System.setProperty("obbelio.server.started", m.group(1));
                return m.group(1);
            }
            Thread.sleep(50);
        }
        throw new IllegalStateException("server stand-in did not start: " + read(log));
    }

    /** The last OTP the stand-in printed for a mobile number or e-mail address, or null. */
    public static String otp(String who) throws Exception {
        String otp = null;
        for (String line : List.of(read(new File(System.getProperty("obbelio.server.log"))).split("\n"))) {
            if (line.startsWith("OTP for " + who + ": ")) otp = line.substring(line.lastIndexOf(' ') + 1).trim();
        }
        return otp;
    }

    /** A payment id as the payment provider gives one (for a test that sets the payment stand-in to paid). */
    public static String payment() throws Exception {
        String nonce = String.format("%08x", new java.security.SecureRandom().nextInt());
        return "pay_" + nonce + hmac("pay_" + nonce).substring(0, 16);
    }

    /** The provider's signature of an order's payment. */
    public static String signature(String orderId, String paymentId) throws Exception {
        return hmac(orderId + "|" + paymentId);
    }

    private static String hmac(String text) throws Exception {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
        mac.init(new javax.crypto.spec.SecretKeySpec(System.getProperty("obbelio.server.payment_secret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    private static String read(File file) throws Exception {
        return file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
