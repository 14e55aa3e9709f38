package com.unity3d.ads;

import android.content.Context;

/**
 * Stand-in for the Unity Ads SDK, which no registry here serves: there is no ad service to set up.
 */
public class UnityAds {
    public static void initialize(Context context, String gameId, boolean testMode) {
    }
}
