package device;

import android.content.Context;
import android.provider.Settings;

/**
 * Facts about this device that the app stores with its session.
 */
public final class DeviceInfo {

	private final Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	/** The device's ANDROID_ID, which stays the same for this app on this device. */
	public String getDeviceUDID() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
