/*
 * An unchecked exception with no members; SecureRandomHolder catches it during setup.
 */
package my.com.elnefen.SSMobileUtilEngine.internal;

public class SecureRandomException extends RuntimeException {

}
