package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A stand-in for Unity's UnityPlayer, which the Unity engine hands to the plug-in on a device: it holds
 * the current activity, and prints each message sent to a GameObject and keeps it for the caller.
 */
public class UnityPlayer {

    public static Activity currentActivity;

    /** Each message sent, as "GameObject.Method(payload)". */
    public static final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    public static void UnitySendMessage(String gameObject, String method, String payload) {
        String message = gameObject + "." + method + "(" + payload + ")";
        System.out.println(message);
        messages.add(message);
    }
}
