/*
 * Declares the full contract of an analytics tracker. One object is configured from a Context and
 * an SdkConfig, then records named events with JSON or Bundle payloads, holds identity values and
 * custom header fields, and follows views, pages and activities. Most listener registrations come
 * in add and remove pairs, such as event filters, page callbacks and id callbacks, while state
 * callbacks can only be added. Identity getters are declared non-null, but the config, profile
 * listener and plain header getters may return null.
 */
package app.tracker;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import abtest.AbConfigs;
import network.NetClient;
import response.RawResponse;

public interface AppLogApi {

    /**
     * Both arguments are required; initWithActivity takes the same pair plus a launching Activity
     * that carries no nullness annotation.
     */
    void init(@NonNull Context context, @NonNull SdkConfig config);

    void initWithActivity(@NonNull Context context, @NonNull SdkConfig config, Activity launch);

    Context getContext();

    /**
     * start, flush and the tracking switches below take no arguments, so tracking state changes
     * depend only on call order; isStarted and isTracking are the matching queries.
     */
    void start();

    void flush();

    void stopTracking();

    void pauseTracking();

    void enableTracking();

    void onActivityResumed(Activity activity);


    void updateHeader(JSONObject header);

    void trackActivity(Activity activity, JSONObject data);

    void trackDialog(Dialog dialog, String s);

    /**
     * The event name is required and the JSON payload optional; trackWithFlags adds an int flag
     * word, and trackBundleEvent and trackEventWithBundle take an Android Bundle instead, the
     * latter with an int timestamp.
     */
    void trackEvent(@NonNull String event, @Nullable JSONObject data);


    /**
     * These getters are declared non-null, so an implementation must return some string even when
     * the id has not been assigned yet.
     */
    @NonNull
    String getAppId();

    @NonNull
    String getAppKey();

    @NonNull
    String getDid();

    @NonNull
    String getSessionId();

    @NonNull
    String getUserId();

    @NonNull
    String getUserUniqueId();

    /**
     * Setters here reject null by annotation, unlike setUserInfo further down, which accepts two
     * nullable strings.
     */
    void setUserId(@NonNull String userId);

    void setUserUniqueId(@NonNull String userUniqueId);

    boolean hasInitialized();

    ViewExposureManager getExposureManager();

    boolean isViewTracked(View view);

    void addCustomValue(@NonNull String key, @NonNull String value);

    void setAutoTrack(boolean enabled);

    void setUriScheme(String scheme);

    void sendPendingEvents();

    void trackWithFlags(@NonNull String event, @Nullable JSONObject data, int flags);

    String formatLog(String s, boolean b, Level level);

    void markView(@NonNull View view, @NonNull String s);

    void setAid(String aid);

    @NonNull String getSdkName();

    boolean shouldIgnoreClass(Class<?> cls);

    void removeIgnoredClasses(Class<?>... classes);

    void setHeader(JSONObject jsonObject);

    void handleRawResponse(JSONObject jsonObject, RawResponse rawResponse);

    /**
     * Unlike the identity getters, this may return null, so callers must check it before reading
     * SdkConfig fields.
     */
    @Nullable
    SdkConfig getAppConfig();

    void setRemoteUrl(@NonNull String url);

    void resumeTracking();

    void setProfileListener(ProfileListener listener);

    @NonNull
    JSONObject getCustomHeader();

    void clearCustomData();

    void setDeviceId(@NonNull String deviceId);

    void setEncryptEnabled(boolean enabled);

    void setUserInfo(@Nullable String s, @Nullable String s2);

    /**
     * The Map is raw-typed, so neither its keys nor its values are type-checked at compile time.
     */
    void logEvent(Map map, boolean b, Level level);

    void setDebugMode(boolean debug);

    void putExtra(String key, Object value);

    void trackBundleEvent(@NonNull String event, @Nullable android.os.Bundle bundle);

    void setCustomHeaders(HashMap<String, Object> hashMap);

    void trackObject(Object object);

    void setChannelName(@NonNull String channel);

    void setPrivacyStatus(boolean privacy, String tag);

    void putBlockedKeys(List<String> keys, boolean enable);

    void setLoginUser(@NonNull String s);

    void resetUser();

    @Nullable
    ProfileListener getUserProfile();

    void setSessionTimeout(long timeout);

    void setProcessName(@Nullable String processName);

    void setProcessTag(String processTag);

    @NonNull String getRegion();

    @NonNull String getChannel();

    @NonNull String getAppName();

    boolean isStarted();

    void bindIdentity(Map<String, String> ids, IDBindCallback callback);

    void setCustomData(Object key, JSONObject value);

    void clearData();

    /**
     * The int state is passed with the callback, and no matching remove method is declared.
     */
    void addStateCallback(int state, StateCallback callback);

    void disableAutoTrack();

    void setOaidCallback(@Nullable OaidCallback callback);

    void bindContext(@NonNull Context context);

    void resetDeviceId();



    boolean isTracking();

    @Nullable
    void clearSession();

    boolean isEventSendEnabled();

    void trackEventWithBundle(@NonNull String eventName, @Nullable Bundle bundle, int timeStamp);

    @Deprecated
    void setSendEnabled(boolean isSendEnabled);

    void sendEventData(String event, JSONObject object);

    void onEventV3(@NonNull String event, @Nullable JSONObject jsonObject);

    void addEventFilter(EventFilter filter) ;

    void removeEventFilter(EventFilter filter);

    void trackHeader(JSONObject header);

    void setTimestamp(Long timestamp);

    @Deprecated
    boolean isLegacyMode();

    @Nullable
    JSONObject getHeader();

    Map<String, String> getHeaderMap();

    void setExtraParams(Map<String, String> params);

    void trackObjectEvent(Object object, String event);

    void setSessionId(String sessionId) ;

    void setAbTestGroup(String abTestGroup) ;


    void registerEventCallback(EventCallback pageEventCallback);

    void setPageData(JSONObject pageData);

    @NonNull
    String getSdkVersion();

    void addPageCallback(EventCallback callback, PageLifecycleListener listener);

    void removePageCallback(EventCallback callback, PageLifecycleListener listener);

    void initDataOutput();

    void setActivityFlag(@NonNull Activity activity, int flag);

    void recordTouch(float x, float y, String key);

    void sendRawEvent(JSONObject data, RawResponse response);

    boolean isForegroundHidden() ;

    /**
     * The throws clause lists reflective failures and JSONException, so every caller handing over
     * a deep-link Uri must catch or rethrow these checked exceptions.
     */
    void handleDeepLink(Uri uri)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    void unregisterEventCallback(EventCallback pageEventCallback);

    void addIdCallback(IdCallback idCallBack);

    void trackViewEvent(View view, JSONObject properties);

    void trackViewClick(View view);

    void setEventAttributes(JSONObject object);

    /**
     * Returns the given default's type T and is nullable; getTypedValue below also takes a
     * Class<T>, which lets an implementation check the stored value's runtime type.
     */
    @Nullable <T> T getOrDefault(String key, T defValue);

    void clearHeader();

    <T> T getTypedValue(String key, T defaultValue, Class<T> clazz);

    AbConfigs getAbConfigs();

    @NonNull
    String getTweakedAbVersion();

    void bindViewName(View view, String name);

    void sendAppStartedEvent();

    void setViewEventName(@NonNull View view, @NonNull String eventName);

    @Nullable
    void flushEvents();

    @AnyThread
    void requestOaid(@Nullable OaidCallback callback);

    void addIgnoredClasses(Class<?>... classes);

    void trackViewExposure(View view, JSONObject properties);

    void untrackViewExposure(View view);

    @NonNull
    NetClient getNetClient();

    @Deprecated
    String getAid();

    void removeIdCallback(IdCallback idCallBack);

    void setAccount(Account account);

    void setContext(@NonNull Context context);

    JSONObject getViewProperties(View view);

    void setGlobalProperties(JSONObject properties);
}
