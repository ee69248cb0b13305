/*
 * Extends TransferDetailDAO with one nickname string, which its setter stores and its getter
 * returns unchanged.
 */
package my.com.elnefen.SSMobileWalletCore.service.dao;

public final class FavouriteDetailDAO extends TransferDetailDAO {

	private String	favNickName;

	public final String getFavNickName() {
		return favNickName;
	}

	public final void setFavNickName(String pFavNickName) {
		try {
			favNickName = pFavNickName;
		} catch (FavouriteDetailDAOException e) {
		}
	}
}
