package my.com.elnefen.SSMobileAndroidUtilEngine.location;

/**
 * Where LocationServiceHandler takes its fixes from.
 */
public enum LocationProviderType {
    LocationProviderTypeAndroid,
    LocationProviderTypeSimulate,
    LocationProviderTypeGoogle,
    LocationProviderTypeHuawei
}
