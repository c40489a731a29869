package com.mibelix.ringtonium.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.mibelix.ringtonium.R;
import com.mibelix.ringtonium.bma.dto.InfoScreenDTO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/** Reads the info screen data that ships with the app (res/raw/info_screen.json). */
public final class InfoScreenLoader {

    private static final String LOG_TAG = InfoScreenLoader.class.getName();

    private InfoScreenLoader() {
    }

    /** Returns the shipped info screen, or null when it cannot be read. */
    public static InfoScreenDTO loadInfoScreen(Context context) {
        try (Reader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.info_screen), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, InfoScreenDTO.class);
        } catch (IOException e) {
            Log.e(LOG_TAG, e.toString(), e);
            return null;
        }
    }
}
