/*
 * Holds one style's id, name, cover image address and description as public fields.
 */
package com.bytedance.sdk.pai.model;

/** One drawing style. */
public class PAIText2ImageStyleDetailModel {
    public String styleId;
    public String name;
    public String coverUrl;
    public String description;
}
