// Stand-in for Realm's RealmLog, whose native library cannot load on a JVM: warnings go to logcat.
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private RealmLog() {
    }

    public static void warn(String message, Object... args) {
        Log.w("REALM", args.length == 0 ? message : String.format(message, args));
    }
}
