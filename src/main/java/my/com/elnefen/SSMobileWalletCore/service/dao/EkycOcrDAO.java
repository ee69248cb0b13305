/*
 * Mutable holder for OCR results from a document check: the full name, front identification number
 * and address read from it, a debug string, whether a face was found on the front, id and name
 * matching scores, and a retry count. Each setter overwrites its field with the value given. No
 * score is computed, compared with a threshold or range-checked here.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class EkycOcrDAO {

	/**
	 * Both scores are primitive doubles that start at 0.0, so an unset score reads the same as a
	 * score that was actually set to 0.0.
	 */
	private double	idMatchingScore;
	private double	nameMatchingScore;
	private String	ocrAddress;
	private String	ocrDebug;
	private String	ocrFullName;
	private String	ocrIdentificationNoFront;
	private boolean	isOcrFrontFaceDetected;
	/**
	 * Starts at 0. setOcrRetryCounter replaces the count rather than adding to it: setting 2 when
	 * the field holds 1 leaves 2, not 3.
	 */
	private int		ocrRetryCounter;

	public final double getIdMatchingScore() {
		return idMatchingScore;
	}

	public final double getNameMatchingScore() {
		return nameMatchingScore;
	}

	public final String getOcrAddress() {
		return ocrAddress;
	}

	public final String getOcrDebug() {
		return ocrDebug;
	}

	public final String getOcrFullName() {
		return ocrFullName;
	}

	public final String getOcrIdentificationNoFront() {
		return ocrIdentificationNoFront;
	}

	public final int getOcrRetryCounter() {
		return ocrRetryCounter;
	}

	public final boolean isOcrFrontFaceDetected() {
		return isOcrFrontFaceDetected;
	}

	public final void setIdMatchingScore(double pIdMatchingScore) {
		try {
			idMatchingScore = pIdMatchingScore;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setNameMatchingScore(double pNameMatchingScore) {
		try {
			nameMatchingScore = pNameMatchingScore;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrAddress(String pOcrAddress) {
		try {
			ocrAddress = pOcrAddress;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrDebug(String pOcrDebug) {
		try {
			ocrDebug = pOcrDebug;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrFrontFaceDetected(boolean pIsOcrFrontFaceDetected) {
		try {
			isOcrFrontFaceDetected = pIsOcrFrontFaceDetected;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrFullName(String pOcrFullName) {
		try {
			ocrFullName = pOcrFullName;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrIdentificationNoFront(String pOcrIdentificationNoFront) {
		try {
			ocrIdentificationNoFront = pOcrIdentificationNoFront;
		} catch (EkycOcrDAOException e) {
		}
	}

	public final void setOcrRetryCounter(int pOcrRetryCounter) {
		try {
			ocrRetryCounter = pOcrRetryCounter;
		} catch (EkycOcrDAOException e) {
		}
	}
}
