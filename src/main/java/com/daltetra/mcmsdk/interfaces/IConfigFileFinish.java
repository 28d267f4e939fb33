package com.daltetra.mcmsdk.interfaces;

import com.daltetra.mcmsdk.datamodel.ConfigData;

/**
 * Receives the configuration file.
 */
public interface IConfigFileFinish {

    /**
     * @param config the configuration, or null when the request failed
     */
    void onFinishConfigFile(ConfigData config);
}
