/*
 * Carries no fields; RequestMapper turns it into an empty voice style list request without reading
 * it.
 */
package com.bytedance.sdk.pai.model.tts;

public class PAIVoiceTypeListReq {
}
