package app.image;

import c3.h_2;

import e3.w_2;

/** Converts a resource of one type into a resource of another type. */
public interface ResourceTranscoder<Input, Output> {

  /**
   * Implementations may ignore options; BitmapCompressor never reads them.
   */
  w_2<Output> transcode(w_2<Input> toTranscode, h_2 options);
}
