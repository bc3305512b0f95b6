package com.arthenica.ffmpegkit;

import v2.ReturnCode;

/**
 * Stand-in for FFmpegKit's FFmpegSession (see FFmpegKit in this folder): the outcome of one
 * finished command. Its return code is the tree's copy of FFmpegKit's ReturnCode (v2.ReturnCode).
 */
public final class FFmpegSession {
    private final long sessionId;
    private final String[] arguments;
    private final ReturnCode returnCode;
    private final String output;

    FFmpegSession(long sessionId, String[] arguments, ReturnCode returnCode, String output) {
        this.sessionId = sessionId;
        this.arguments = arguments;
        this.returnCode = returnCode;
        this.output = output;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String[] getArguments() {
        return arguments;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        return output;
    }
}
