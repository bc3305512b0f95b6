package app.image;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;



/** Converts a resource of one type into a resource of another type. */
public interface ResourceTranscoder<Input, Output> {

  /**
   * Implementations may ignore options; BitmapCompressor never reads them.
   */
  Resource<Output> transcode(Resource<Input> toTranscode, Options options);
}
