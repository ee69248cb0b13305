/*
 * Contract for turning a raw payload into configuration text for a given target.
 */
package my.com.elnefen.configuration.internal;

import my.com.elnefen.configuration.ConfigurationTarget;

public interface ConfigurationDecryptor {

    public String decrypt(ConfigurationTarget target, byte[] raw);

}
