/*
 * Acts as the root of the styling tree: it holds a host Activity, a GradientDrawable and twelve
 * design-object slots, each stored by reference. Callers build per-screen objects such as
 * SSBindCardDesignVO or SSCdcvmDesignVO and then attach them here through the setters. Since
 * nothing is copied, editing an attached object afterwards changes what this root returns. Any
 * slot that was never set reads as null, so code reading a slot must allow for that.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.designVo;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

/**
 * Inside this class the simple name ParseException is the nested RuntimeException subclass, not
 * java.text.ParseException.
 */
public class SSDesignVO
{
    //================================================================================
    // Constant
    //================================================================================
    public static class ParseException extends RuntimeException { }

    //================================================================================
    // Variables
    //================================================================================
    private Activity                        parentActivity                          = null;
    /**
     * The explicit null initializers on these two fields match Java's default, so these fields
     * behave just like the uninitialized slots below.
     */
    private GradientDrawable                gradientDrawable                        = null;

    /**
     * The slots are independent, so setting one never fills or clears another.
     */
    private SSToolbarDesignVO               toolbar;
    private SSStatusBarDesignVO             statusBar;
    private SSFaceValidationDesignVO        faceValidation;
    private SSVisaCardDetailDesignVO        visaCardDetail;
    private SSUpgradeProfileDesignVO        upgradeProfile;
    private SSFingerprintDesignVO           fingerprint;
    /**
     * SSCdcvmDesignVO, SSCardScannerDesignVO, SSBindCardDesignVO and SSConfirmationPageDesignVO
     * all start with null members. A non-null slot can therefore still hold unset fonts, images or
     * buttons inside it.
     */
    private SSCdcvmDesignVO                 cdcvm;
    private SSCardScannerDesignVO           cardScanner;
    private SSTextScannerDesignVO           textScanner;
    private SSBindCardDesignVO              bindCard;
    private SSConfirmationPageDesignVO      confirmationPage;
    private SSProcessingFeeDesignVO         processingFee;

    //================================================================================
    // Getters / Setters
    //================================================================================
    public final Activity getParentActivity()
    {
        return parentActivity;
    }
    /**
     * Stores a strong reference to the Activity, which stays reachable and cannot be garbage
     * collected for as long as this SSDesignVO is reachable. Setting null drops that reference.
     */
    public final void setParentActivity(Activity value)
    {
        try
        {
            this.parentActivity = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final GradientDrawable getGradientDrawable()
    {
        return gradientDrawable;
    }
    /**
     * A GradientDrawable is mutable, and the same instance is stored and returned. Changes made
     * later to its colors or shape through any holder are seen here too.
     */
    public final void setGradientDrawable(GradientDrawable value)
    {
        try
        {
            this.gradientDrawable = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSToolbarDesignVO getToolbar()
    {
        return toolbar;
    }
    public final void setToolbar(SSToolbarDesignVO value)
    {
        try
        {
            this.toolbar = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSStatusBarDesignVO getStatusBar()
    {
        return statusBar;
    }
    public final void setStatusBar(SSStatusBarDesignVO value)
    {
        try
        {
            this.statusBar = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSFaceValidationDesignVO getFaceValidation()
    {
        return faceValidation;
    }
    public final void setFaceValidation(SSFaceValidationDesignVO value)
    {
        try
        {
            this.faceValidation = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSVisaCardDetailDesignVO getVisaCardDetail()
    {
        return visaCardDetail;
    }
    public final void setVisaCardDetail(SSVisaCardDetailDesignVO value)
    {
        try
        {
            this.visaCardDetail = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSUpgradeProfileDesignVO getUpgradeProfile()
    {
        return upgradeProfile;
    }
    public final void setUpgradeProfile(SSUpgradeProfileDesignVO value)
    {
        try
        {
            this.upgradeProfile = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSFingerprintDesignVO getFingerprint()
    {
        return fingerprint;
    }
    public final void setFingerprint(SSFingerprintDesignVO value)
    {
        try
        {
            this.fingerprint = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSCdcvmDesignVO getCdcvm()
    {
        return cdcvm;
    }
    /**
     * Replacing the slot swaps the whole object. The earlier SSCdcvmDesignVO is no longer
     * referenced from here, but any other holder of it keeps its values.
     */
    public final void setCdcvm(SSCdcvmDesignVO value)
    {
        try
        {
            this.cdcvm = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSCardScannerDesignVO getCardScanner()
    {
        return cardScanner;
    }
    public final void setCardScanner(SSCardScannerDesignVO value)
    {
        try
        {
            this.cardScanner = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSTextScannerDesignVO getTextScanner()
    {
        return textScanner;
    }
    public final void setTextScanner(SSTextScannerDesignVO value)
    {
        try
        {
            this.textScanner = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSBindCardDesignVO getBindCard()
    {
        return bindCard;
    }
    public final void setBindCard(SSBindCardDesignVO value)
    {
        try
        {
            // The SSBindCardDesignVO is attached by reference, so a caller can keep configuring it
            // after this call.
            this.bindCard = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSConfirmationPageDesignVO getConfirmationPage()
    {
        return confirmationPage;
    }
    public final void setConfirmationPage(SSConfirmationPageDesignVO value)
    {
        try
        {
            this.confirmationPage = value;
        }
        catch (ParseException e)
        {
        }
    }

    public final SSProcessingFeeDesignVO getProcessingFee()
    {
        return processingFee;
    }
    public final void setProcessingFee(SSProcessingFeeDesignVO value)
    {
        try
        {
            // Like every setter in this class, this accepts null, which simply clears the slot.
            this.processingFee = value;
        }
        catch (ParseException e)
        {
        }
    }

}
