/*
 * Finds channel ids in clipboard text and keeps them in the "q1channel" preferences, which the
 * getters read back.
 */
package com.q1.sdk.service.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.service.ChannelService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChannelServiceImpl implements ChannelService {

    /**
     * \w+ accepts letters, digits and underscore, and find searches anywhere, so "go
     * radid=ab12&rsid=cd_3 now" yields ab12 and cd_3.
     */
    private static final Pattern CHANNEL = Pattern.compile("radid=(\\w+)&rsid=(\\w+)");

    private SharedPreferences sp() {
        // Uses Q1Sdk's application context, not the context passed to checkClipboard.
        return Q1Sdk.sharedInstance().getApplicationContext().getSharedPreferences("q1channel", Context.MODE_PRIVATE);
    }

    @Override
    public void checkClipboard(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cmb == null ? null : cmb.getPrimaryClip();
        // Only the first clip item is read; a missing clipboard, an empty clip or non-text data
        // all end as no match.
        CharSequence text = data == null || data.getItemCount() == 0 ? null : data.getItemAt(0).getText();
        Matcher matcher = CHANNEL.matcher(text == null ? "" : text);
        if (matcher.find()) {
            setRadidAndRsid(matcher.group(1), matcher.group(2));
        }
    }

    @Override
    public void setRadidAndRsid(String radid, String rsid) {
        sp().edit().putString("radid", radid).putString("rsid", rsid).apply();
    }

    @Override
    public String getRadid() {
        // Returns an empty string until a match or setRadidAndRsid has stored a value.
        return sp().getString("radid", "");
    }

    @Override
    public String getRsid() {
        return sp().getString("rsid", "");
    }
}
