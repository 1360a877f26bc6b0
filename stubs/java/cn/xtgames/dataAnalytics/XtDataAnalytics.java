// Stand-in for the XtGames analytics SDK: prints and keeps what it is told of the app's sessions.
package cn.xtgames.dataAnalytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class XtDataAnalytics {
    public static final List<String> events = new ArrayList<String>();

    private static void tell(String event) {
        System.out.println("XtDataAnalytics: " + event);
        events.add(event);
    }

    public static void init(Context context) {
        tell("init");
    }

    public static void onResume() {
        tell("session start");
    }

    public static void onPause() {
        tell("session end");
    }
}
