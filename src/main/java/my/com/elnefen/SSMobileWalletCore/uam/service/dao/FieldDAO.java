/*
 * Describes one form field by its id, its visibility type id and an optional validation regex held
 * as text. No no-argument constructor is declared, so instances come only from the two
 * constructors. The two-argument constructor leaves the regex null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class FieldDAO {
	private int fieldId;
	private int fieldVisibilityTypeId;
	/**
	 * Held as a plain string and never compiled here. It is null when the shorter constructor was
	 * used or when null was set.
	 */
	private String fieldValidationRegex;



	public final int getFieldId() {
		return fieldId;
	}



	public final String getFieldValidationRegex() {
		return fieldValidationRegex;
	}



	public final int getFieldVisibilityTypeId() {
		return fieldVisibilityTypeId;
	}



	public final void setFieldId(final int fieldId) {
		try {
			this.fieldId = fieldId;
		}
		catch (FieldDAO$NullPointerException e) {
		}
	}



	public final void setFieldValidationRegex(final String fieldValidationRegex) {
		try {
			this.fieldValidationRegex = fieldValidationRegex;
		}
		catch (FieldDAO$NullPointerException e) {
		}
	}



	public final void setFieldVisibilityTypeId(final int fieldVisibilityTypeId) {
		try {
			this.fieldVisibilityTypeId = fieldVisibilityTypeId;
		}
		catch (FieldDAO$NullPointerException e) {
		}
	}



	/**
	 * Leaves fieldValidationRegex null; for example, new FieldDAO(3, 1) gives
	 * getFieldValidationRegex() equal to null.
	 */
	public FieldDAO(final int fieldId, final int fieldVisibilityTypeId) {
		this.fieldId = fieldId;
		this.fieldVisibilityTypeId = fieldVisibilityTypeId;
	}


	public FieldDAO(final int fieldId, final int fieldVisibilityTypeId, final String fieldValidationRegex) {
		this.fieldId = fieldId;
		this.fieldVisibilityTypeId = fieldVisibilityTypeId;
		this.fieldValidationRegex = fieldValidationRegex;
	}


}
