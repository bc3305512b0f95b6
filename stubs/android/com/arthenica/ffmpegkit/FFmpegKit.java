package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import v2.ReturnCode;
import v2.Statistics;
import v2.StatisticsListener;

/**
 * Stand-in for FFmpegKit's FFmpegKit (com.arthenica:ffmpeg-kit), which no registry that this build
 * reaches serves. Each command is handed to the machine's own ffmpeg program (Debian's ffmpeg), so
 * the file is really made; its progress lines go to the statistics callback of FFmpegKitConfig.
 * Only the members that the app calls.
 */
public final class FFmpegKit {
    private static final AtomicLong SESSION_IDS = new AtomicLong();
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private FFmpegKit() {
    }

    /** Runs one ffmpeg command, given as the arguments after the program name, and waits for it. */
    public static FFmpegSession execute(String command) {
        return executeWithArguments(FFmpegKitConfig.parseArguments(command));
    }

    public static FFmpegSession executeWithArguments(String[] arguments) {
        long sessionId = SESSION_IDS.incrementAndGet();
        List<String> cmd = new ArrayList<>();
        cmd.add(System.getProperty("obbelio.ffmpeg", "ffmpeg"));
        cmd.add("-nostdin");
        for (String argument : arguments) {
            cmd.add(argument);
        }
        StringBuilder output = new StringBuilder();
        int code;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                    report(sessionId, line);
                }
            }
            code = process.waitFor();
        } catch (IOException e) {
            output.append(e.getMessage());
            code = 1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            code = 255;
        }
        return new FFmpegSession(sessionId, arguments, new ReturnCode(code), output.toString());
    }

    private static void report(long sessionId, String line) {
        StatisticsListener callback = FFmpegKitConfig.statisticsCallback;
        Matcher m = TIME.matcher(line);
        if (callback == null || !m.find()) {
            return;
        }
        int time = (int) ((Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3))) * 1000);
        callback.apply(new Statistics(sessionId, 0, 0f, 0f, 0L, time, 0d, 0d));
    }
}
