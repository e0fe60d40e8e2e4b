package response;

/**
 * A raw server response, handed to AppLogApi together with its JSON data.
 */
public interface RawResponse {

}
