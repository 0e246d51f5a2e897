/*
 * Saves and loads one object per class as JSON in the entity_store preferences file. The key is
 * the object's runtime class name, so each save replaces the last one of that class.
 */
package app.preferences;

import android.content.Context;

import app.util.GsonHelper;

/**
 * Keeps one entity per class as JSON in shared preferences, keyed by the class name.
 */
public class EntityStore {

    public static final String FILE_NAME = "entity_store";

    public static <T> T load(Context context, Class<T> type) {
        String json = new PreferenceStore(context, FILE_NAME).getString(type.getName(), null);
        // Returns null when nothing was saved or when the stored JSON no longer parses into the
        // type.
        if (json == null) return null;
        try {
            return GsonHelper.getGson().fromJson(json, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean save(Context context, Object entity) {
        String json = GsonHelper.getGson().toJson(entity);
        // commit writes synchronously, and its success result is returned.
        return new PreferenceStore(context, FILE_NAME).editor.putString(entity.getClass().getName(), json).commit();
    }
}
