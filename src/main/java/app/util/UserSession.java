/*
 * Keeps the member's session in the "user_session" shared preferences. The person and the church
 * are stored as Gson JSON strings, and typed getters and setters read other keys directly. load
 * must run before any other use, because it sets both static references to one object and they
 * stay null until then. Writes use apply, so they are queued to disk while reads see them at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.User;

import com.google.gson.Gson;

/**
 * The signed-in member's session, kept in the app's shared preferences. {@link #load} opens it when the app starts;
 * {@link #clear} ends it. It is reached as {@code instance}, {@code current} or {@code getInstance()}.
 */
public class UserSession {
    public static final String PREFERENCES_LOGGED_IN = "PREFERENCES_LOGGED_IN";
    public static final String PREFERENCES_DEVICE_TOKEN = "PREFERENCES_DEVICE_TOKEN";
    private static final String PREFERENCES_PERSON = "PREFERENCES_PERSON";
    private static final String PREFERENCES_SUBGROUP = "PREFERENCES_SUBGROUP";

    /**
     * After load, both fields point to the same object; reassigning one does not update the other.
     */
    public static UserSession instance;
    public static UserSession current;

    private final SharedPreferences preferences;
    private final String appId;
    private final Gson gson = new Gson();

    private UserSession(SharedPreferences preferences, String appId) {
        this.preferences = preferences;
        this.appId = appId;
    }

    public static void load(Context context) {
        // The application context's preferences are used, so the session holds no activity; the
        // package name becomes the app id.
        instance = new UserSession(context.getApplicationContext().getSharedPreferences("user_session", Context.MODE_PRIVATE),
                context.getPackageName());
        current = instance;
    }

    public static UserSession getInstance() {
        return instance;
    }

    public BasicUserPerson getBasicUserPerson() {
        String json = preferences.getString(PREFERENCES_PERSON, null);
        // A missing key gives null. The stored JSON is decoded on every call, so each call returns
        // a new object.
        return json == null ? null : gson.fromJson(json, BasicUserPerson.class);
    }

    public void setBasicUserPerson(BasicUserPerson person) {
        // Passing null stores null, which SharedPreferences treats as removing the key, so later
        // reads give null.
        putString(PREFERENCES_PERSON, person == null ? null : gson.toJson(person));
    }

    public BasicUserPerson getPerson() {
        return getBasicUserPerson();
    }

    public User getUser() {
        BasicUserPerson person = getBasicUserPerson();
        // Null when no person is stored.
        return person == null ? null : person.getUser();
    }

    public void saveUser(BasicUserPerson person) {
        setBasicUserPerson(person);
    }

    /** The church app this is: the backend finds the app's church by it. */
    public String getAppId() {
        return appId;
    }

    /** The church of this app, kept across logins. */
    public SubGroup getSubGroup() {
        String json = preferences.getString(PREFERENCES_SUBGROUP, null);
        return json == null ? null : gson.fromJson(json, SubGroup.class);
    }

    public void setSubGroup(SubGroup subGroup) {
        putString(PREFERENCES_SUBGROUP, subGroup == null ? null : gson.toJson(subGroup));
    }

    /** The push notification id of this device, sent with the login. */
    public String getDeviceToken() {
        return getString(PREFERENCES_DEVICE_TOKEN, null);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * An absent key reads as 0.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    public void clear() {
        // The church is read before clearing and written back in the same edit, so it outlives the
        // clear. If none was stored, putting null leaves the key absent.
        String subGroup = preferences.getString(PREFERENCES_SUBGROUP, null);
        preferences.edit().clear().putString(PREFERENCES_SUBGROUP, subGroup).apply();
    }
}
