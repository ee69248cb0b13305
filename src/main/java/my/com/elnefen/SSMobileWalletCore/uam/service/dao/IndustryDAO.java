/*
 * Pairs an industry name with its type id, both stored as strings exactly as set. Each stays null
 * until its setter is called.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

public final class IndustryDAO {
	private String industryName;
	private String industryTypeId;

	public IndustryDAO() {}
	

	public final String getIndustryName() {
		return industryName;
	}


	public final String getIndustryTypeId() {
		return industryTypeId;
	}


	public final void setIndustryName(final String industryName) {
		try {
			this.industryName = industryName;
		}
		catch (IndustryDAO$IOException e) {
		}
	}


	public final void setIndustryTypeId(final String industryTypeId) {
		try {
			this.industryTypeId = industryTypeId;
		}
		catch (IndustryDAO$IOException e) {
		}
	}
}
