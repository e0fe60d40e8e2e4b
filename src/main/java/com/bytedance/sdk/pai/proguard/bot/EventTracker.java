/*
 * Builds analytics events as JSONObjects and sends them through EventBuilder. Ad show start and
 * end and AIGC API invokes are also sent to the server through reportAction. Ad show timing shares
 * a map of start times per ad type between reportAdShowStart and reportAdShowEnd, so a start must
 * be reported before its end to get a real duration. Chat and page reports add fields to a
 * caller-supplied object and build a new one when given null.
 */
package com.bytedance.sdk.pai.proguard.bot;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.djx.utils.thread.TTExecutor;
import com.bytedance.sdk.djx.utils.thread.TTRunnable;
import com.bytedance.sdk.pai.idl.model.ActionReportRequest;
import com.bytedance.sdk.pai.idl.model.ActionReportResponse;
import com.bytedance.sdk.pai.idl.rpc.AiApiService;
import com.bytedance.sdk.pai.model.PAIAdType;
import com.bytedance.sdk.pai.model.PAIAdn;
import com.bytedance.sdk.pai.proguard.event.EventBuilder;
import com.bytedance.sdk.pai.utils.ActivityUtils;
import com.bytedance.sdk.pai.utils.JSON;
import com.bytedance.sdk.pai.utils.JsonConverter;
import com.bytedance.sdk.pai.utils.RecentViewRecorder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
    /**
     * Keyed by ad type only, so a second start for the same type replaces the first; entries are
     * never removed, and ConcurrentHashMap lets put and get run from different threads without
     * extra locking.
     */
    private static final Map<PAIAdType, Long> adShowStartTimes = new ConcurrentHashMap<>();

    public static void reportAdShowStart(PAIAdn adn, PAIAdType adType, String ecpm) {
        // The start time is taken immediately on the monotonic elapsedRealtime clock, while the
        // event itself is built and sent 1000 ms later.
        adShowStartTimes.put(adType, SystemClock.elapsedRealtime());
        TTExecutor.get().delayExecuteTask(new TTRunnable() {
            @Override
            public void run() {
                // Any failure while building or sending is swallowed, including a
                // NullPointerException from a null adn.
                try {
                    JSONObject event = new JSONObject();
                    event.put("event_name", "custom_ad_show_start");
                    event.put("adn", adn.toString());
                    event.put("ad_type", adType);
                    event.put("ecpm", ecpm);
                    // The top activity is read when the delayed task runs, not when the show
                    // started.
                    Activity activity = ActivityUtils.getTopActivity();
                    if (activity != null) {
                        event.put("class_name", activity.getLocalClassName());
                    }
                    EventBuilder.create("", "custom_ad_show_start", null).putAll(event).send();
                    // The same event is also sent to the server as the ai_ad_show action.
                    reportAction("ai_ad_show", event);
                } catch (Throwable t) {
                }
            }
        }, 1000L);
    }

    public static void reportTtsStart(String relativePath) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "sdk_tts_on_start");
            event.put("relativePath", relativePath);
        } catch (JSONException e) {
        }
        EventBuilder.create("", "sdk_tts_on_start", null).putAll(event).send();
    }

    public static void reportTtsFirstSpeech(String relativePath) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "sdk_tts_first_speech_response");
            event.put("relativePath", relativePath);
        } catch (JSONException e) {
        }
        EventBuilder.create("", "sdk_tts_first_speech_response", null).putAll(event).send();
    }

    public static void reportAdShowEnd(PAIAdType adType) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "custom_ad_show_end");
            event.put("ad_type", adType);
            // Duration is measured from the stored start, and -1 is sent when none exists; for
            // example, a start at 10000 ms elapsed and an end at 25000 ms give ad_time 15000.
            // Because the entry stays, a later end with no new start is still measured from the
            // old start.
            Long startTime = adShowStartTimes.get(adType);
            if (startTime != null) {
                event.put("ad_time", SystemClock.elapsedRealtime() - startTime);
            } else {
                event.put("ad_time", -1);
            }
        } catch (JSONException e) {
        }
        EventBuilder.create("", "custom_ad_show_end", null).putAll(event).send();
        reportAction("ai_ad_show", event);
    }

    public static void reportBotChatEnd(JSONObject event) {
        // The caller's object is modified in place to add the event name before sending.
        JSON.putString(event, "event", "bot_chat_end");
        EventBuilder.create("", "bot_chat_end", null).putAll(event).send();
    }

    public static void reportBotImageDownload(String botId, JSONObject event) {
        if (event == null) {
            event = JSON.build();
        }
        JSON.putString(event, "event", "bot_image_download_event");
        JSON.putString(event, "bot_id", botId);
        EventBuilder.create("", "bot_image_download_event", null).putAll(event).send();
    }

    public static void reportBotFileUpload(String botId, JSONObject event) {
        if (event == null) {
            event = JSON.build();
        }
        JSON.putString(event, "event", "bot_file_upload_event");
        JSON.putString(event, "bot_id", botId);
        // file_type is always image, whatever was uploaded.
        JSON.putString(event, "file_type", "image");
        EventBuilder.create("", "bot_file_upload_event", null).putAll(event).send();
    }

    public static void reportAigcApiInvoke(String apiType) {
        JSONObject event = new JSONObject();
        try {
            event.put("event_name", "invoke_aigc_api");
            event.put("api_type", apiType);
            // Recent views are serialised to a JSON string and nested as one field.
            event.put("recent_view", JsonConverter.toJson(RecentViewRecorder.getRecentViews()));
        } catch (JSONException e) {
        }
        EventBuilder.create("", "invoke_aigc_api", null).putAll(event).send();
        reportAction("ai_api_invoke", event);
    }

    /**
     * Fire-and-forget: the server result and any RPC failure are both ignored, and params carries
     * the event's JSON text.
     */
    public static void reportAction(String action, JSONObject event) {
        ActionReportRequest req = new ActionReportRequest();
        req.action = action;
        req.params = event.toString();
        AiApiService.aiActionReportAsync(req, new RpcCallback() {

            @Override
            public void onSuccess(Object response) {
                handleResponse((ActionReportResponse) response);
            }

            public void handleResponse(ActionReportResponse response) {
            }

            @Override
            public void onFailure(@NonNull RpcException exception) {
            }
        });
    }

    public static void reportWsRequestEnd(JSONObject event) {
        // The event is forwarded unchanged, with no name field added.
        EventBuilder.create("", "sdk_ws_request_end", null).putAll(event).send();
    }

    public static void reportBotChatEvent(String sse_event, String chat_event) {
        JSONObject event = new JSONObject();
        try {
            // The SSE callback name and the chat status travel together, so status changes can be
            // matched to stream callbacks.
            event.put("event_name", "bot_chat_event");
            event.put("chat_event", chat_event);
            event.put("sse_event", sse_event);
        } catch (JSONException e) {
        }
        EventBuilder.create("", "bot_chat_event", null).putAll(event).send();
    }

    public static void reportBotChatPageShow(String botId, String state, long duration, JSONObject event) {
        if (event == null) {
            event = JSON.build();
        }
        JSON.putString(event, "event", "bot_chat_page_show");
        JSON.putString(event, "state", state);
        JSON.putString(event, "bot_id", botId);
        // The duration is sent exactly as the caller passed it.
        JSON.putLong(event, "duration", duration);
        EventBuilder.create("", "bot_chat_page_show", null).putAll(event).send();
    }

    public static void reportBotChatPageEvent(String botId, String state, JSONObject event) {
        if (event == null) {
            event = JSON.build();
        }
        JSON.putString(event, "event", "bot_chat_page_event");
        JSON.putString(event, "bot_id", botId);
        JSON.putString(event, "state", state);
        EventBuilder.create("", "bot_chat_page_event", null).putAll(event).send();
    }
}
