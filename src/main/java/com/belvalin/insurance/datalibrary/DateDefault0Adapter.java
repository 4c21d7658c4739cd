/*
 * Gson adapter that reads and writes java.util.Date as text in the constructor's pattern, which
 * ApiManager sets to "yyyy-MM-dd HH:mm:ss". Deserializing maps an empty string to null and
 * otherwise goes through getDate. getDate also yields null when the text does not fit the pattern,
 * so a bad date becomes a null field instead of failing the whole response. Serializing formats
 * through getSystemDate with the same pattern.
 */
package com.belvalin.insurance.datalibrary;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 重写时间转化格式
 */

public class DateDefault0Adapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
    String dateFormat;

    public DateDefault0Adapter(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Any exception from getAsString is swallowed here, so only the second attempt below
            // can fail the parse.
            if (json.getAsString() == null || json.getAsString().equals("")) {
                return null;
            }
        } catch (Exception e) {

        }
        try {
            return getDate(json.getAsString());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public Date getDate(String str) {
        Date date = null;
        // A new SimpleDateFormat is made on each call because that class holds mutable parse
        // state, and a shared instance could mix up concurrent calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat(this.dateFormat);
        try {
            // With the default pattern, a value that lacks the time part fails here, and the
            // method returns null.
            date = dateFormat.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getSystemDate(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(this.dateFormat);
        return dateFormat.format(date);
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(getSystemDate(src));
    }
}
