package com.tencent.mmkv;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for Tencent MMKV (a native key-value store that can't run on a JVM): values are kept in memory and
 * written through to a plain java.util.Properties file, {@code <filesDir>/mmkv/<id>.properties}.
 */
public class MMKV {
    /** Accepted for the real API's sake; this stand-in serves one process only. */
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static volatile String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    /** Chooses {@code context.getFilesDir() + "/mmkv"} as the root directory and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /**
     * The default store under the root chosen by the last {@link #initialize}, one instance per (root, id).
     * The crypt key is not applied: the file is plain text.
     */
    public static MMKV defaultMMKV(int mode, String cryptKey) {
        String root = rootDir;
        if (root == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        File file = new File(root, DEFAULT_ID + ".properties");
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(file.getAbsolutePath());
            if (kv == null) {
                kv = new MMKV(file);
                INSTANCES.put(file.getAbsolutePath(), kv);
            }
            return kv;
        }
    }

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    /** The stored string, or defValue when the key is missing or holds another type. */
    public synchronized String getString(String key, String defValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    /** Stores the string; a null value removes the key. */
    public MMKV putString(String key, String value) {
        return put(key, value);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public synchronized int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    public MMKV putInt(String key, int value) {
        return put(key, value);
    }

    public synchronized long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : defValue;
    }

    public MMKV putLong(String key, long value) {
        return put(key, value);
    }

    public synchronized float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defValue;
    }

    public MMKV putFloat(String key, float value) {
        return put(key, value);
    }

    private synchronized MMKV put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        save();
        return this;
    }

    // File format: one Properties entry per key, the value prefixed with its type ("s:", "b:", "i:", "l:", "f:").
    private void load() {
        if (!file.exists()) {
            return;
        }
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            Log.e("MMKV", "cannot read " + file, e);
            return;
        }
        for (String key : props.stringPropertyNames()) {
            String raw = props.getProperty(key);
            if (raw.length() < 2 || raw.charAt(1) != ':') {
                continue;
            }
            String text = raw.substring(2);
            switch (raw.charAt(0)) {
                case 's': values.put(key, text); break;
                case 'b': values.put(key, Boolean.parseBoolean(text)); break;
                case 'i': values.put(key, Integer.parseInt(text)); break;
                case 'l': values.put(key, Long.parseLong(text)); break;
                case 'f': values.put(key, Float.parseFloat(text)); break;
                default: break;
            }
        }
    }

    private void save() {
        Properties props = new Properties();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            char type = v instanceof String ? 's' : v instanceof Boolean ? 'b' : v instanceof Integer ? 'i'
                    : v instanceof Long ? 'l' : 'f';
            props.setProperty(e.getKey(), type + ":" + v);
        }
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, "MMKV stand-in");
        } catch (IOException e) {
            Log.e("MMKV", "cannot write " + file, e);
            return;
        }
        if (!tmp.renameTo(file)) {
            Log.e("MMKV", "cannot replace " + file);
        }
    }
}
