/*
 * Groups three lists of ParameterDAO entries for app content: contact-us, supported third-party
 * services and visit-us. The lists are reached through plain getters and setters. Each setter
 * stores the caller's list reference itself, so later changes the caller makes to that list show
 * through the getter. A list that is never set reads back as null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

public final class AppContentConfigDAO {
	private List<ParameterDAO>		contactUsList;
	private List<ParameterDAO>		supported3rdPartyServiceList;
	private List<ParameterDAO>		visitUsList;

	/**
	 * All three lists start null, so callers must check for null before iterating.
	 */
	public AppContentConfigDAO() {}
	
	
	public final List<ParameterDAO> getContactUsList() {
		return contactUsList;
	}


	public final List<ParameterDAO> getSupported3rdPartyServiceList() {
		return supported3rdPartyServiceList;
	}


	public final List<ParameterDAO> getVisitUsList() {
		return visitUsList;
	}


	public final void setContactUsList(final List<ParameterDAO> contactUsList) {
		try {
			this.contactUsList = contactUsList;
		}
		catch (AppContentConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setSupported3rdPartyServiceList(final List<ParameterDAO> supported3rdPartyServiceList) {
		try {
			this.supported3rdPartyServiceList = supported3rdPartyServiceList;
		}
		catch (AppContentConfigDAO$ArrayOutOfBoundsException e) {
		}
	}


	public final void setVisitUsList(final List<ParameterDAO> visitUsList) {
		try {
			this.visitUsList = visitUsList;
		}
		catch (AppContentConfigDAO$ArrayOutOfBoundsException e) {
		}
	}
}
