/*
 * Pairs a filter type id, held as a string, with the list of string values to filter by. The list
 * reference is stored as given and starts null.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

public final class FilterDAO {
	private String filterTypeId;
	/**
	 * Shared with the caller rather than copied, so edits to the caller's list show here.
	 */
	private List<String> filterValues;

	public FilterDAO() {}

	public final String getFilterTypeId() {
		return filterTypeId;
	}

	public final List<String> getFilterValues() {
		return filterValues;
	}

	public final void setFilterTypeId(final String filterTypeId) {
		try {
			this.filterTypeId = filterTypeId;
		}
		catch (FilterDAO$ArrayOutOfBoundsException e) {
		}
	}

	public final void setFilterValues(final List<String> filterValues) {
		try {
			this.filterValues = filterValues;
		}
		catch (FilterDAO$ArrayOutOfBoundsException e) {
		}
	}

}
