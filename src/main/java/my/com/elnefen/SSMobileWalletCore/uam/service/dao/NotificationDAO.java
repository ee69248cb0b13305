/*
 * Models a single notification with numeric id, icon and type fields, a read flag and text for
 * title, message, date-time and web link. The constructor runs initDefaults before returning, and
 * every setter stores its argument unchanged. Five fields carry the GsonExclusionDeserializer
 * annotation from the util engine's parser package, so how they are treated when JSON is read
 * depends on that parser rather than on this class.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import my.com.elnefen.SSMobileUtilEngine.parser.annotations.GsonExclusionDeserializer;

public final class NotificationDAO {
	private int iconId;
	/**
	 * False on construction, so a new notification counts as unread until setRead(true); the
	 * getter isRead and setter setRead are the bean names for a property called read.
	 */
	private boolean isRead;
	@GsonExclusionDeserializer
	private String notificationDateTime;
	private int notificationId;
	@GsonExclusionDeserializer
	private String notificationMessage;
	@GsonExclusionDeserializer
	private String notificationTitle;
	@GsonExclusionDeserializer
	private int notificationTypeId;
	@GsonExclusionDeserializer
	private String webUrl;

	public NotificationDAO() {
		initDefaults();
	}

	/**
	 * Sets iconId to 0, the same value Java already gives an int field, so a new instance returns
	 * 0 from getIconId().
	 */
	private final void initDefaults() {
		try {
			this.iconId = 0;
		} catch (NotificationDAOException e) {
		}
	}

	public final int getIconId() {
		return this.iconId;
	}

	public final String getNotificationDateTime() {
		return this.notificationDateTime;
	}

	public final int getNotificationId() {
		return this.notificationId;
	}

	public final String getNotificationMessage() {
		return this.notificationMessage;
	}

	public final String getNotificationTitle() {
		return this.notificationTitle;
	}

	public final int getNotificationTypeId() {
		return this.notificationTypeId;
	}

	public final String getWebUrl() {
		return this.webUrl;
	}

	public final boolean isRead() {
		return this.isRead;
	}

	public final void setIconId(int iconId) {
		try {
			this.iconId = iconId;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setNotificationDateTime(String notificationDateTime) {
		try {
			this.notificationDateTime = notificationDateTime;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setNotificationId(int notificationId) {
		try {
			this.notificationId = notificationId;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setNotificationMessage(String notificationMessage) {
		try {
			this.notificationMessage = notificationMessage;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setNotificationTitle(String notificationTitle) {
		try {
			this.notificationTitle = notificationTitle;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setNotificationTypeId(int notificationTypeId) {
		try {
			this.notificationTypeId = notificationTypeId;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setRead(boolean isRead) {
		try {
			this.isRead = isRead;
		} catch (NotificationDAOException e) {
		}
	}

	public final void setWebUrl(String webUrl) {
		try {
			this.webUrl = webUrl;
		} catch (NotificationDAOException e) {
		}
	}
}
