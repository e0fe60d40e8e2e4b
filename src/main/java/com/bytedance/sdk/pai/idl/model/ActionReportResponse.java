/*
 * Action report answer: only the BaseResponse status fields, no data.
 */
package com.bytedance.sdk.pai.idl.model;

import com.bytedance.sdk.ai_common.idl.model.BaseResponse;

public class ActionReportResponse extends BaseResponse {
}
