package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.service.dao.EkycOcrDAO;
import my.com.elnefen.SSMobileWalletSDK.vo.internal.EkycThresholdInfoVO;

/**
 * The OCR fields are filled by the wrapper constructor. The threshold info is created with the
 * object and never replaced.
 */
public class SSEkycOcrVO implements Serializable
{

    private String ocrIdentificationNoFront;

    private String ocrFullName;

    private String ocrAddress;

    private boolean isOcrFrontFaceDetected;

    /**
     * A primitive, so it is 0 when never set or when built from a null DAO.
     */
    private int ocrRetryCounter;

    /**
     * The scores default to 0.0. No range is enforced on them here.
     */
    private double idMatchingScore;

    private double nameMatchingScore;

    /**
     * Final and created up front, so getEkycThresholdInfo never returns null. It returns the same
     * instance on every call, so changes made through it show up in getOcrDebug.
     */
    private final EkycThresholdInfoVO ekycThresholdInfo = new EkycThresholdInfoVO();

    private String ocrDebug;

    /**
     * Get eKYC Threshold Info
     * @return EkycThresholdInfoVO
     */
    public final EkycThresholdInfoVO getEkycThresholdInfo()
    {
        return ekycThresholdInfo;
    }

    /**
     * Get Id Matching Score
     * @return double
     */
    public final double getIdMatchingScore()
    {
        return idMatchingScore;
    }

    /**
     * Get Name Matching Score
     * @return double
     */
    public final double getNameMatchingScore()
    {
        return nameMatchingScore;
    }

    /**
     * Get OCR Address
     * @return String
     */
    public final String getOcrAddress()
    {
        return ocrAddress;
    }

    /**
     * Get OCR Debug
     * @return String
     */
    public final String getOcrDebug()
    {
        // The text is built from ekycThresholdInfo on each call. The result is null if
        // SSEkycOcrVOException is thrown.
        try {
            return ekycThresholdInfo.toJson();
        } catch (final SSEkycOcrVOException e) {
            return null;
        }
    }

    /**
     * Get OCR Full Name
     * @return String
     */
    public final String getOcrFullName()
    {
        return ocrFullName;
    }

    /**
     * Get OCR Identification No Front
     * @return String
     */
    public final String getOcrIdentificationNoFront()
    {
        return ocrIdentificationNoFront;
    }

    /**
     * Get OCR Retry Counter
     * @return int
     */
    public final int getOcrRetryCounter()
    {
        return ocrRetryCounter;
    }

    /**
     * Is OCR Front Face Detected
     * @return boolean
     */
    public final boolean isOcrFrontFaceDetected()
    {
        return isOcrFrontFaceDetected;
    }

    /**
     * Set ID Matching Score
     * @param idMatchingScore
     */
    public final void setIdMatchingScore(final double idMatchingScore)
    {
        try {
            this.idMatchingScore = idMatchingScore;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set Name Mathcing Score
     * @param nameMatchingScore
     */
    public final void setNameMatchingScore(final double nameMatchingScore)
    {
        try {
            this.nameMatchingScore = nameMatchingScore;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Address
     * @param ocrAddress
     */
    public final void setOcrAddress(final String ocrAddress)
    {
        try {
            this.ocrAddress = ocrAddress;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Debug
     * @param ocr
     */
    public final void setOcrDebug(final String ocr)
    {
        try {
            // The value goes into ekycThresholdInfo so that getOcrDebug can return it through
            // toJson.
            this.ekycThresholdInfo.setOcr(ocr);
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Front Face Detected
     * @param ocrFrontFaceDetected
     */
    public final void setOcrFrontFaceDetected(final boolean ocrFrontFaceDetected)
    {
        try {
            this.isOcrFrontFaceDetected = ocrFrontFaceDetected;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Full Name
     * @param ocrFullName
     */
    public final void setOcrFullName(final String ocrFullName)
    {
        try {
            this.ocrFullName = ocrFullName;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Identification No Font
     * @param ocrIdentificationNoFront
     */
    public final void setOcrIdentificationNoFront(final String ocrIdentificationNoFront)
    {
        try {
            this.ocrIdentificationNoFront = ocrIdentificationNoFront;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    /**
     * Set OCR Retry Counter
     * @param ocrRetryCounter
     */
    public final void setOcrRetryCounter(final int ocrRetryCounter)
    {
        try {
            this.ocrRetryCounter = ocrRetryCounter;
        } catch (final SSEkycOcrVOException e) {
        }
    }

    public SSEkycOcrVO()
    {
    }

    /**
     * Wrapper Constructor
     * @param ekycOcrDAO
     */
    public SSEkycOcrVO(final EkycOcrDAO ekycOcrDAO)
    {
        // A null DAO leaves the defaults: null strings, false, 0 and 0.0.
        if (ekycOcrDAO != null) {
            this.ocrIdentificationNoFront = ekycOcrDAO.getOcrIdentificationNoFront();
            this.ocrFullName = ekycOcrDAO.getOcrFullName();
            this.ocrAddress = ekycOcrDAO.getOcrAddress();
            this.isOcrFrontFaceDetected = ekycOcrDAO.isOcrFrontFaceDetected();
            this.ocrRetryCounter = ekycOcrDAO.getOcrRetryCounter();
            this.idMatchingScore = ekycOcrDAO.getIdMatchingScore();
            this.nameMatchingScore = ekycOcrDAO.getNameMatchingScore();
            setOcrDebug(ekycOcrDAO.getOcrDebug());
        }
    }
}
