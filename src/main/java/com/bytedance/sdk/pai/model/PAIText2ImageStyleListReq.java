/*
 * Has no fields, so asking for the style list takes no parameters from the caller.
 */
package com.bytedance.sdk.pai.model;

public class PAIText2ImageStyleListReq {
}
