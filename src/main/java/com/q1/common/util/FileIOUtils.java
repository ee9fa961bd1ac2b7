/*
 * Writes and reads whole files by name under the external storage root without throwing: errors go
 * to Logger under the Q1COMMON tag, which shows them only if a callback is registered for it, and
 * the stream is closed in finally.
 */
package com.q1.common.util;

import android.os.Environment;

import com.q1.common.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 外部存储根目录下的小文本文件
 */
public class FileIOUtils {

    public static void writeString(String name, String data) {
        FileOutputStream out = null;
        try {
            // FileOutputStream without append truncates, so each write replaces the whole file.
            out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name));
            out.write(data.getBytes("UTF-8"));
        } catch (Exception e) {
            Logger.d("Q1COMMON", "write " + name + " failed: " + e.getMessage());
        } finally {
            ObjectUtils.closeQuietly(out);
        }
    }

    public static String readString(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = in.read(data);
            // The buffer is sized to the file length and filled by one read call; a -1 from read
            // is raised to 0 so the String constructor always gets a valid length.
            return new String(data, 0, Math.max(read, 0), "UTF-8");
        } catch (Exception e) {
            Logger.d("Q1COMMON", "read " + name + " failed: " + e.getMessage());
            // A missing or unreadable file also returns an empty string, which callers cannot tell
            // apart from an empty file.
            return "";
        } finally {
            ObjectUtils.closeQuietly(in);
        }
    }
}
