/*
 * Ties a numeric form id to its list of FieldDAO entries, stored by reference. A new form has id 0
 * and a null field list.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

public final class FormDAO {
	private List<FieldDAO> fieldList;
	private int formId;

	/**
	 * The super() call only reaches Object's constructor.
	 */
	public FormDAO() { super(); }
	


	public final List<FieldDAO> getFieldList() {
		return fieldList;
	}



	public final int getFormId() {
		return formId;
	}



	public final void setFieldList(final List<FieldDAO> fieldList) {
		try {
			this.fieldList = fieldList;
		}
		catch (FormDAO$Exception e) {
		}
	}



	public final void setFormId(final int formId) {
		try {
			this.formId = formId;
		}
		catch (FormDAO$Exception e) {
		}
	}
}
