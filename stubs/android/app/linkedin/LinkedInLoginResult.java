package app.linkedin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the LinkedIn sign-in library's signed-in user (the library is not served): what
 * the sign-in screen hands back under "social_login", with its access token.
 */
public class LinkedInLoginResult implements Parcelable {
    public final String accessToken;

    public LinkedInLoginResult(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(accessToken);
    }

    public static final Creator<LinkedInLoginResult> CREATOR = new Creator<LinkedInLoginResult>() {
        @Override
        public LinkedInLoginResult createFromParcel(Parcel in) {
            return new LinkedInLoginResult(in.readString());
        }

        @Override
        public LinkedInLoginResult[] newArray(int size) {
            return new LinkedInLoginResult[size];
        }
    };
}
