// Stand-in for ps.center.utils.Save: key-value storage kept across restarts, in the SharedPreferences
// file "save" of Super.getContext(). A Parcelable is stored as Base64 of its marshalled Parcel.
package ps.center.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Base64;

public class Save {

    public static final Save instance = new Save();

    private Save() {
    }

    private SharedPreferences sp() {
        return Super.getContext().getSharedPreferences("save", Context.MODE_PRIVATE);
    }

    public void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            sp().edit().putString(key, Base64.getEncoder().encodeToString(parcel.marshall())).apply();
        } finally {
            parcel.recycle();
        }
    }

    public long getLong(String key, long def) {
        return sp().getLong(key, def);
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /**
     * Reads back a value stored by put(String, Parcelable) through cls's static CREATOR; null when
     * the key is absent.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(String key, Class<T> cls) {
        String data = sp().getString(key, null);
        if (data == null) {
            return null;
        }
        byte[] bytes = Base64.getDecoder().decode(data);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) cls.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(cls.getName() + " has no public static CREATOR", e);
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
