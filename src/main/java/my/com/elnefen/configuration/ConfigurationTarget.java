package my.com.elnefen.configuration;

/**
 * The environments an SDK configuration file is built for.
 */
public enum ConfigurationTarget {
    SIT,
    UAT,
    demo,
    production,
    development
}
