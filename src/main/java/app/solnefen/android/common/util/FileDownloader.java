/*
 * Opens a GET connection to the URL and copies the response body into the given file, replacing
 * any earlier content.
 */
package app.solnefen.android.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking download of a URL into a file; run it off the main thread.
 */
public class FileDownloader {

    public static void downloadFile(String fileUrl, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(fileUrl).openConnection();
        // Connecting and each read give up after 10 seconds with a SocketTimeoutException, an
        // IOException passed to the caller.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setRequestMethod("GET");
        conn.connect();

        // An HTTP error status makes getInputStream throw an IOException, so no file content is
        // written.
        InputStream inputStream = conn.getInputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        byte[] buffer = new byte[8192];
        int length;
        // read returns -1 at end of stream, which ends the loop.
        while ((length = inputStream.read(buffer)) > 0) {
            fileOutputStream.write(buffer, 0, length);
        }
        fileOutputStream.close();
        inputStream.close();
        conn.disconnect();
    }
}
