package my.com.elnefen.SSMobileWalletCore.service.dao;

/**
 * Unchecked, so the setters can catch it without a throws clause.
 */
public class TransactionDetailDAOError extends RuntimeException
{
    // 1. Private Instance Variables

    // 2. Private Constants

    // 3. Constructors

    // 4. Private Override Methods

    // 5. Private Methods

    // 6. Public Methods

    // 7. Public Override Methods
}
