// Stand-in for the Facebook SDK (sign-in and social service), under the obfuscated name the game uses:
// the store of app events that could not be sent, a file in the app's own storage.
package com.facebook.a;

import com.facebook.ab;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class l {
    private static File file() {
        return new File(ab.f().getFilesDir(), "persisted_app_events");
    }

    /** Adds the events to those already persisted. */
    static synchronized void a(a_2 accessTokenAppId, u appEvents) {
        t persisted = read();
        persisted.a(accessTokenAppId, appEvents.b());
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file()))) {
            out.writeObject(persisted);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The persisted events, which leave the store. */
    public static synchronized t a() {
        t persisted = read();
        file().delete();
        return persisted;
    }

    private static t read() {
        if (!file().exists()) {
            return new t();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file()))) {
            return (t) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new t();
        }
    }
}
