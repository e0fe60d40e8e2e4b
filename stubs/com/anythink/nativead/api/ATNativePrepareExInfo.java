/*
 * Stand-in for the TopOn ad SDK (com.anythink, not served by any registry here): extra views for
 * prepare(); none are used here.
 */
package com.anythink.nativead.api;

public class ATNativePrepareExInfo {
}
