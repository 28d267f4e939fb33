/*
 * Keeps each log as its own file inside a private application directory, addressed by file name
 * and directory name. write encodes text as UTF-8 and toText decodes with the same charset, so
 * reading a file and passing the bytes to toText restores the stored text. Failures in write and
 * delete are logged, not thrown, while read throws to its caller.
 */
package com.elderex.log;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Files of the log vault: one file per log in a private directory of the application.
 */
public class LogStorage
{

    public static final String TAG = LogStorage.class.getCanonicalName();

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static File getFile(Context context, String fileName, String dirName)
    {
        // Context.getDir creates the directory when needed, so callers need no setup step.
        return new File(context.getDir(dirName, Context.MODE_PRIVATE), fileName);
    }

    /**
     * Writes text to the file, replacing what it held. A failed write is logged and leaves no
     * partial file behind.
     */
    public static void write(Context context, String text, String fileName, String dirName)
    {
        File file = getFile(context, fileName, dirName);
        OutputStream output = null;

        try
        {
            // FileOutputStream truncates an existing file, which gives write its replacing
            // behaviour.
            output = new FileOutputStream(file);
            output.write(text.getBytes(UTF_8));
        } catch (IOException e)
        {
            Log.e(TAG, "Cannot write log file " + fileName + ": " + e.getMessage());
            // Deleting after a failed write keeps a half-written file from being read later as a
            // log.
            file.delete();
        } finally
        {
            close(output);
        }
    }

    /**
     * Reads the whole file.
     */
    public static byte[] read(Context context, String fileName, String dirName) throws IOException
    {
        // A missing file throws FileNotFoundException here, before the try.
        InputStream input = new FileInputStream(getFile(context, fileName, dirName));

        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;

            while ((count = input.read(buffer)) != -1)
            {
                bytes.write(buffer, 0, count);
            }

            return bytes.toByteArray();
        } finally
        {
            close(input);
        }
    }

    public static String toText(byte[] bytes)
    {
        return new String(bytes, UTF_8);
    }

    public static void delete(Context context, String fileName, String dirName)
    {
        File file = getFile(context, fileName, dirName);

        // A file that is already gone counts as deleted and logs nothing.
        if (file.exists() && !file.delete())
        {
            Log.e(TAG, "Cannot delete log file " + fileName);
        }
    }

    private static void close(java.io.Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            } catch (IOException e)
            {
                // Close failures are logged and swallowed, so they never hide the outcome of the
                // write or read around them.
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
