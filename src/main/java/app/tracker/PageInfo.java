/*
 * Describes a page by its path, title and JSON data.
 */
package app.tracker;

import org.json.JSONObject;

public interface PageInfo {

    String path();

    String title();

    JSONObject getData();
}
