package network;

/**
 * The network client that AppLogApi.getNetClient returns.
 */
public interface NetClient {

}
