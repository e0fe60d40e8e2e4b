package abtest;

/**
 * The A/B test configurations that AppLogApi.getAbConfigs returns.
 */
public interface AbConfigs {

}
