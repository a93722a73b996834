/*
 * Resolves per-entry files inside a cache directory and writes byte ranges into a
 * RandomAccessFile. LD and lk each delete a plain file that occupies the directory path and create
 * any missing directories before returning a File. lk names the file fileId, while LD builds the
 * name from fileId and ".temp". The size query Lxb(String, String) goes through both, so even a
 * lookup creates the directory.
 */
package com.bykv.vk.openvk.Lxb.Lxb.LD.JXs;

import androidx.compose.foundation.text.input.i1lLLiILI;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class LD {

    public static File LD(String dir, String fileId) {
        File dirFile = new File(dir);
        if (dirFile.isFile()) dirFile.delete();
        if (!dirFile.exists()) dirFile.mkdirs();
        return new File(dirFile, i1lLLiILI.IIiLLLI1IIi11(fileId, ".temp"));
    }

    public static File lk(String dir, String fileId) {
        File dirFile = new File(dir);
        if (dirFile.isFile()) dirFile.delete();
        if (!dirFile.exists()) dirFile.mkdirs();
        return new File(dirFile, fileId);
    }

    /**
     * An existing final file takes precedence over the temp file, and with neither present the
     * result is 0. For example, a 500-byte temp file with no final file returns 500.
     */
    public static long Lxb(String dir, String key) {
        File destFile = LD.lk(dir, key);
        if (destFile.exists()) return destFile.length();

        File tempFile = LD.LD(dir, key);
        return tempFile.exists() ? tempFile.length() : 0L;
    }

    /**
     * The offset is an int, so positions past Integer.MAX_VALUE cannot be reached. A failed seek or
     * write is reported to the caller as an IOException.
     */
    public static void Lxb(RandomAccessFile dest, byte[] data, int offset, int length, String path) throws IOException {
        try {
            dest.seek(offset);
            dest.write(data, 0, length);
        } catch (Throwable e) {
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
    }
}
