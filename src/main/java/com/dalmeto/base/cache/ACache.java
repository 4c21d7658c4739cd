/*
 * Stores string values as files in one directory, one file per key. After each successful put, it
 * deletes files oldest-first until both the total byte size and the file count are within their
 * limits. Reads, writes and removals are synchronized on the instance, so calls on one ACache run
 * one at a time.
 */
package com.dalmeto.base.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 文件缓存：每个 key 一个文件（文件名为 key 的 hashCode）。总大小超过 maxSize 或文件数超过
 * maxCount 时，删除最早修改的文件。
 */
public class ACache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File cacheDir;
    private final long maxSize;
    private final int maxCount;

    private ACache(File cacheDir, long maxSize, int maxCount) {
        this.cacheDir = cacheDir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    public static ACache get(File cacheDir, long maxSize, int maxCount) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in " + cacheDir.getAbsolutePath());
        }
        return new ACache(cacheDir, maxSize, maxCount);
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key; for example, a key whose hashCode is
        // -5 is stored in a file named -5.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public synchronized String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        // The buffer is sized from the file length, and the loop stops early at end of stream.
        // Only the bytes actually read are decoded.
        byte[] data = new byte[(int) f.length()];
        try (FileInputStream in = new FileInputStream(f)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return new String(data, 0, off, UTF8);
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, String value) {
        File f = file(key);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A null value is stored as an empty file, which getAsString then returns as an empty
            // string, not null.
            out.write(value == null ? new byte[0] : value.getBytes(UTF8));
        } catch (IOException e) {
            // On a write error the partial file is deleted and trim is skipped.
            f.delete();
            return;
        }
        // Stamping the current time makes this entry the newest, so trim evicts it last.
        f.setLastModified(System.currentTimeMillis());
        trim();
    }

    public synchronized boolean remove(String key) {
        return file(key).delete();
    }

    /**
     * 超出限制时按修改时间从旧到新删除
     */
    private void trim() {
        while (true) {
            // Each pass re-lists and re-sums the directory, then deletes one oldest file. For
            // example, with maxCount 3 and four files, one pass deletes the oldest and the next
            // pass returns.
            File[] files = cacheDir.listFiles();
            if (files == null || files.length == 0) return;
            long size = 0;
            File oldest = files[0];
            for (File f : files) {
                size += f.length();
                if (f.lastModified() < oldest.lastModified()) oldest = f;
            }
            if (size <= maxSize && files.length <= maxCount) return;
            oldest.delete();
        }
    }
}
