/*
 * Loads a bundled JSON asset of cities into a list of SGCCResult by reading the whole file line by
 * line into one string and handing it to Gson with a generic list type.
 */
package com.ls.android.zj.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ls.android.zj.vo.SGCCResult;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SGCCUtils {

    public static List<SGCCResult> cities(Context context) {
        List<SGCCResult> provinceList = new ArrayList<>();
        // Any failure to open, read or parse is printed and swallowed, so callers get the empty
        // list created above instead of an exception.
        try (InputStream is = context.getResources().getAssets().open("sgcc_henan_cities.json");
             InputStreamReader isr = new InputStreamReader(is);
             BufferedReader br = new BufferedReader(isr)) {
            String line = "";
            String string = new String();
            while ((line = br.readLine()) != null) {
                string += line;
            }
            Gson gson = new Gson();
            // Gson returns null for empty input, so an empty asset yields null rather than an
            // empty list.
            provinceList = gson.fromJson(string, new TypeToken<List<SGCCResult>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;
    }
}
