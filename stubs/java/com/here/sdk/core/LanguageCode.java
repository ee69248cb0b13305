// Stand-in for HERE SDK com.here.sdk.core.LanguageCode (not served by any registry here).
package com.here.sdk.core;

/** Languages the code asks the search for. */
public enum LanguageCode {
    EN_GB,
    EN_US
}
