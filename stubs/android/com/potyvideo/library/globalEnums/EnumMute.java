package com.potyvideo.library.globalEnums;

/**
 * Stand-in for AndExoPlayer's mute setting (see AndExoPlayerView in this folder).
 */
public enum EnumMute {
    MUTE,
    UNMUTE
}
