/*
 * Wraps a private SharedPreferences file named "local" as a typed store keyed by each key's
 * name(). Strings, booleans, ints, floats and longs are stored natively, and put writes any other
 * value as Gson JSON for get to parse back. Reads and writes must agree on a key's type, or the
 * read fails to cast or parses the wrong text.
 */
package com.tw.beltaza.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class LePreferences
{
    private SharedPreferences preferences;

    LePreferences(Context context)
    {
        preferences = context.getSharedPreferences("local", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(PreferencesKey key, Class<T> classOfT)
    {
        // Primitives.wrap maps int.class to Integer.class and so on, so callers may pass either
        // form; missing keys give "", false or 0.
        Class<T> wrapped = Primitives.wrap(classOfT);
        if (wrapped.equals(String.class))
        {
            return wrapped.cast(preferences.getString(key.name(), ""));
        }
        else if (wrapped.equals(Boolean.class))
        {
            return wrapped.cast(preferences.getBoolean(key.name(), false));
        }
        else if (wrapped.equals(Integer.class))
        {
            return wrapped.cast(preferences.getInt(key.name(), 0));
        }
        else if (wrapped.equals(Float.class))
        {
            return wrapped.cast(preferences.getFloat(key.name(), 0f));
        }
        else if (wrapped.equals(Long.class))
        {
            return wrapped.cast(preferences.getLong(key.name(), 0));
        }
        else
        {
            // A missing key yields empty text here, which Gson turns into null rather than an
            // instance.
            return new Gson().fromJson(preferences.getString(key.name(), ""), wrapped);
        }
    }

    /**
     * Use this overload for generic types such as a parameterised list, whose element type a Class
     * cannot carry.
     */
    @SuppressWarnings("unchecked")
    protected <T> T get(PreferencesKey key, Type typeOfT)
    {
        return new Gson().fromJson(preferences.getString(key.name(), ""), typeOfT);
    }

    /**
     * Matching is by exact runtime class, so subclasses fall through to JSON; null data throws at
     * getClass(), and apply() writes to disk asynchronously.
     */
    protected void put(PreferencesKey key, Object data)
    {
        if (data.getClass().equals(String.class))
        {
            preferences.edit().putString(key.name(), (String) data).apply();
        }
        else if (data.getClass().equals(Boolean.class))
        {
            preferences.edit().putBoolean(key.name(), (Boolean) data).apply();
        }
        else if (data.getClass().equals(Integer.class))
        {
            preferences.edit().putInt(key.name(), (Integer) data).apply();
        }
        else if (data.getClass().equals(Float.class))
        {
            preferences.edit().putFloat(key.name(), (Float) data).apply();
        }
        else if (data.getClass().equals(Long.class))
        {
            preferences.edit().putLong(key.name(), (Long) data).apply();
        }
        else
        {
            preferences.edit().putString(key.name(), new Gson().toJson(data)).apply();
        }
    }

    protected void clear()
    {
        preferences.edit().clear().apply();

    }
    /**
     * Unlike the Class overload, this lets the caller choose the value returned when the key is
     * absent.
     */
    public  String get(PreferencesKey key, String defaultValue)
    {
        return preferences.getString(key.name(), defaultValue);
    }
}
