/*
 * Collects the fields of one event into a JSONObject and passes them to EventReporter on send.
 * Callers chain the put methods, which skip empty keys and swallow any error. send then adds the
 * default fields (SDK version, category, site id, the extra map and end_type) and reports them
 * with the tag and category given to create.
 */
package com.bytedance.sdk.pai.proguard.event;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.net.log.ILogReplace;
import com.bytedance.sdk.pai.proguard.report.EventReporter;
import com.bytedance.sdk.pai.utils.JSON;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventBuilder {

    private final JSONObject params;
    private final String category;
    private final String tag;
    @Nullable
    private final Map<String, Object> extra;
    @Nullable
    private List<ILogReplace> logReplaces;

    private EventBuilder(String category, String tag, @Nullable Map<String, Object> extra) {
        this.params = new JSONObject();
        this.category = category;
        this.tag = tag;
        this.extra = extra;
    }

    public static EventBuilder create(String category, String tag, @Nullable Map<String, Object> extra) {
        return new EventBuilder(category, tag, extra);
    }

    /**
     * Runs at send time, after the caller's fields, so a default or extra value written here for a
     * key the caller already set is the later write. end_type is taken from extra only when it is
     * a String there; otherwise, for example an Integer 2, it is written as "inside".
     */
    private void fillDefaults() {
        putString("sdk_version", "1.0.6.0");
        putString("category", category);
        putString("site_id", SiteInfo.getSiteId());

        putExtra(extra);

        String endType = "inside";
        if (extra != null) {
            Object endTypeObj = extra.get("end_type");
            if (endTypeObj instanceof String) {
                endType = (String) endTypeObj;
            }
        }
        putString("end_type", endType);
    }

    public EventBuilder putString(String key, String val) {
        try {
            // Both key and value must be non-empty, so a null or empty value is dropped, whereas
            // putLong and putInt still write zero values.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                JSON.putObject(params, key, val);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    public EventBuilder putLong(String key, long val) {
        try {
            if (!TextUtils.isEmpty(key)) {
                JSON.putLong(params, key, val);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    public EventBuilder putInt(String key, int val) {
        try {
            if (!TextUtils.isEmpty(key)) {
                JSON.putInt(params, key, val);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    public EventBuilder putObject(String key, Object obj) {
        try {
            if (!TextUtils.isEmpty(key)) {
                JSON.putObject(params, key, obj);
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    public EventBuilder putAll(JSONObject jsonObject) {
        try {
            if (jsonObject != null && jsonObject.length() > 0) {
                // Copies every key through putObject, so the same empty-key check applies; a null
                // or empty source is ignored.
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
                    final String key = iterator.next();
                    putObject(key, JSON.getObject(jsonObject, key));
                }
            }
        } catch (Throwable ignored) {
        }
        return this;
    }

    public void send() {
        fillDefaults();
        EventReporter.INSTANCE.report(tag, category, params, logReplaces);
    }

    private void putExtra(Map<String, Object> extra) {
        if (extra == null) return;
        Object valObj;
        for (String key : extra.keySet()) {
            valObj = extra.get(key);
            if (valObj == null) continue;

            try {
                // Only Integer, Long and String values are copied; nulls and any other type, such
                // as a Boolean, are skipped, and a failure on one key does not stop the rest.
                if (valObj instanceof Integer) {
                    putInt(key, (int) valObj);
                } else if (valObj instanceof Long) {
                    // data - long
                    putLong(key, (long) valObj);
                } else if (valObj instanceof String) {
                    // data - string
                    putString(key, (String) valObj);
                }
            } catch (Exception ignore) {
            }
        }
    }
}
