/*
 * Offers one shared instance through which configure passes the context and target straight to
 * WalletConfig.INSTANCE, and through which getConfiguration reads the configuration back from that
 * same object.
 */
package my.com.elnefen.SSMobileWalletCore.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.com.elnefen.configuration.Configuration;
import my.com.elnefen.configuration.ConfigurationTarget;

public final class ConfigurationHolder {
    public static final ConfigurationHolder instance = new ConfigurationHolder();

    private ConfigurationHolder() {
    }

    public final void configure(@NonNull Context context, @NonNull ConfigurationTarget target) {
        WalletConfig.INSTANCE.initialize(context, target);
    }

    @Nullable
    public final Configuration getConfiguration() {
        try {
            return WalletConfig.INSTANCE.getConfiguration();
        } catch (ConfigurationFault e) {
            // A ConfigurationFault becomes null here, so every caller must handle a missing
            // configuration.
            return null;
        }
    }
}
