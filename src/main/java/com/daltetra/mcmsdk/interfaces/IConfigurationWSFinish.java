package com.daltetra.mcmsdk.interfaces;

/**
 * Told when the configuration web service has answered.
 */
public interface IConfigurationWSFinish {

    /**
     * @param ok true when a configuration was loaded
     */
    void onFinishConfigurationWS(boolean ok);
}
