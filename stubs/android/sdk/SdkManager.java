package sdk;

import android.content.Context;

/**
 * Stand-in for the third-party SDKs that start once the app is valid; there are none here.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void release() {
    }
}
