// Stand-in for the Pangle (TT) ad SDK's constants that the app names.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
    public static final int NETWORK_STATE_3G = 3;
    public static final int NETWORK_STATE_WIFI = 4;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
