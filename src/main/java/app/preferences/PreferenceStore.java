/*
 * Wraps one private SharedPreferences file. It reads strings and booleans with defaults and writes
 * through a single Editor shared by all puts.
 */
package app.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * Lint is silenced because the Editor is created here and committed by each put.
     */
    @SuppressLint("CommitPrefEdits")
    public PreferenceStore(Context context, String fileName) {
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        if(key != null && value != null) {
            this.editor.putString(key, value);
            // Writes synchronously on the calling thread. A null key or value skips the write, so
            // this cannot remove a key.
            this.editor.commit();
        }
    }

    public void putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
    }
}
