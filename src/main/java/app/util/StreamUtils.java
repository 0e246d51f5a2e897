package app.util;

import java.io.Closeable;
import java.io.IOException;

public class StreamUtils {

    /**
     * Closes each non-null stream; a failure to close one does not stop the others.
     */
    public static void closeAll(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
