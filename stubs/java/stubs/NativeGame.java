// Stand-in for the native game library "game": Robolectric shadows of the native methods of
// MiscHelper and FacebookHelper. Each call is printed and kept in calls, for tests and runs to read.
package stubs;

import cn.xtgames.jni.MiscHelper;
import com.belritia.facebookhelp.FacebookHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class NativeGame {
    /** One entry a call: the method's name and its arguments, as "nativeSetAvatar(2)". */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    static void receive(String method, Object... args) {
        StringBuilder call = new StringBuilder(method).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        String line = call.append(')').toString();
        System.out.println("native game received " + line);
        calls.add(line);
    }

    @Implements(MiscHelper.class)
    public static class Misc {
        @Implementation
        public static void nativeSetAvatar(int result) {
            receive("nativeSetAvatar", result);
        }

        @Implementation
        public static void nativeExitGame(int result) {
            receive("nativeExitGame", result);
        }

        @Implementation
        public static void nativesetCZResult(int result) {
            receive("nativesetCZResult", result);
        }
    }

    @Implements(FacebookHelper.class)
    public static class Facebook {
        @Implementation
        public static void nativeOnFriendsInfo(String jsObject) {
            receive("nativeOnFriendsInfo", jsObject);
        }

        @Implementation
        public static void nativeOnInviteBack(String result) {
            receive("nativeOnInviteBack", result);
        }

        @Implementation
        public static void nativeOnLogin(int result) {
            receive("nativeOnLogin", result);
        }

        @Implementation
        public static void nativeOnUserInfo(int result, String userInfo) {
            receive("nativeOnUserInfo", result, userInfo);
        }
    }
}
