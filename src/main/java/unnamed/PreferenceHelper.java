/*
 * Thin wrapper over one SharedPreferences for string and boolean values. Each put opens an editor
 * and commits synchronously, so the value is stored when the call returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单读写：读取时缺省为空串或 false，写入后立即提交
 */
public final class PreferenceHelper {

    private final SharedPreferences preferences;

    public PreferenceHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * A key never written reads as "", the same as a stored empty string.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * A key never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
