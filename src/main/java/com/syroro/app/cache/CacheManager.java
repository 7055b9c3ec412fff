/*
 * Saves and loads single objects with Java serialization, in private app files named by the given
 * key. Errors are printed and swallowed. A failed save gives no signal, and a failed read returns
 * null.
 */
package com.syroro.app.cache;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 对象缓存：以 key 为文件名，序列化保存在应用私有目录
 */
public class CacheManager {

    public static void saveObject(Context context, Object ser, String file) {
        // MODE_PRIVATE overwrites any file with the same name, so the latest save replaces the
        // earlier one.
        try (ObjectOutputStream oos = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE))) {
            oos.writeObject(ser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 没有或读不出时为 null */
    public static Serializable readObject(Context context, String file) {
        // Checking first returns null for a missing file without an exception from openFileInput.
        if (!context.getFileStreamPath(file).exists()) {
            return null;
        }
        try (ObjectInputStream ois = new ObjectInputStream(context.openFileInput(file))) {
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 读取保存的列表 */
    public static Serializable readListObject(Context context, String file) {
        // Same as readObject; the caller casts the result to its list type.
        return readObject(context, file);
    }

    public static void deleteObject(Context context, String file) {
        context.deleteFile(file);
    }
}
