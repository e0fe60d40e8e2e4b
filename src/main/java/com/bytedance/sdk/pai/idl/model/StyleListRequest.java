/*
 * Style list request; with no fields, Gson sends it as an empty object.
 */
package com.bytedance.sdk.pai.idl.model;

public class StyleListRequest {
}
