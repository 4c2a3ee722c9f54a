/*
 * Room type converters that store maps as JSON through Gson, enums by constant name and dates as
 * epoch milliseconds, with each pair converting both ways.
 */
package app.solnefen.android.common.util;

import androidx.room.TypeConverter;

import app.solnefen.android.home.model.QuoteType;
import app.solnefen.android.part.PartType;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

public class Converter {
    static Gson gson = new Gson();

    @TypeConverter
    public static String fromHashMap(Map<Integer, Boolean> value) {
        return gson.toJson(value);
    }

    @TypeConverter
    public static Map<Integer, Boolean> toHashMap(String json) {
        // The TypeToken keeps the generic type, so Gson turns the JSON object's string keys back
        // into Integer keys.
        Type type = new TypeToken<Map<Integer, Boolean>>() {}.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public static String fromPartType(PartType value) {
        return value.name();
    }

    @TypeConverter
    public static PartType toPartType(String name) {
        // valueOf throws IllegalArgumentException for a stored name with no matching constant, so
        // renaming a constant breaks reading old rows.
        return PartType.valueOf(name);
    }

    @TypeConverter
    public static String fromQuoteType(QuoteType value) {
        return value.name();
    }

    @TypeConverter
    public static QuoteType toQuoteType(String name) {
        return QuoteType.valueOf(name);
    }

    @TypeConverter
    public static String fromMap(Map map) {
        return gson.toJson(map);
    }

    @TypeConverter
    public static Map toMap(String json) {
        // With a raw Map, Gson chooses the value types itself and reads JSON numbers as Double.
        Type type = new TypeToken<Map>() {}.getType();
        return gson.fromJson(json, type);
    }

    @TypeConverter
    public static Date toDate(Long timestamp) {
        // Null passes through in both directions.
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toLong(Date date) {
        return date == null ? null : date.getTime();
    }
}
