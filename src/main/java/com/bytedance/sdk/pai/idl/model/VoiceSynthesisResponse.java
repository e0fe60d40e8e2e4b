package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;

/** A one-shot voice synthesis answer; only its status is read (VoiceSynthesisCodeCallback). */
public class VoiceSynthesisResponse extends BaseResponse {
}
