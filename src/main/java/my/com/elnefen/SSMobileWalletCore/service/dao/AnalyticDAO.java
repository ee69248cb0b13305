/*
 * Holds a single string recording an API loading time, set through the one-argument constructor or
 * the setter and returned unchanged by the getter.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class AnalyticDAO
{
    /** Store Api Loading Time */
    private String    loadingTimeStamp;
    
    /**
     * Default constructor, property initialization is done here.
     */
    public AnalyticDAO ()
    {
        this.loadingTimeStamp = null;
    }
    
    public  AnalyticDAO (String theLoadingTimeStamp)
    {
        // The default constructor runs first and sets the field to null, then the next assignment
        // replaces it with the argument.
        this();
        
        this.loadingTimeStamp = theLoadingTimeStamp;
    }

    public final String getLoadingTimeStamp ()
    {
        return loadingTimeStamp;
    }

    public final void setLoadingTimeStamp (String theLoadingTimeStamp)
    {
        try
        {
            this.loadingTimeStamp = theLoadingTimeStamp;
        }
        catch (AnalyticDAOException anException)
        {
        }
    }

}
