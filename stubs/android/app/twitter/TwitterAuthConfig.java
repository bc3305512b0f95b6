package app.twitter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Twitter Kit's app credentials (not served): the consumer key and secret, handed to
 * the sign-in screen as an extra.
 */
public class TwitterAuthConfig implements Parcelable {
    public final String consumerKey;
    public final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(consumerKey);
        out.writeString(consumerSecret);
    }

    public static final Creator<TwitterAuthConfig> CREATOR = new Creator<TwitterAuthConfig>() {
        @Override
        public TwitterAuthConfig createFromParcel(Parcel in) {
            return new TwitterAuthConfig(in.readString(), in.readString());
        }

        @Override
        public TwitterAuthConfig[] newArray(int size) {
            return new TwitterAuthConfig[size];
        }
    };
}
