/*
 * Represents one notification: its id, type, title, message, timestamp text, icon id, read and
 * tick flags, and an optional web link. Values arrive by three routes: setters after the empty
 * constructor, a seven-argument constructor, or a NotificationDAO whose numeric type id is turned
 * into a NotificationType enum. The routes fill different subsets of fields, so which fields are
 * set depends on how the object was made.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;

import my.com.elnefen.SSMobileWalletCore.common.SSMobileWalletCoreEnumType;
import my.com.elnefen.SSMobileWalletCore.uam.service.dao.NotificationDAO;

public class SSNotificationVO implements Serializable {
    private boolean isRead;
    /**
     * Only setTick changes this flag; neither filling constructor sets it, so it starts false.
     */
    private boolean isTick;
    private int notificationId;
    private SSMobileWalletCoreEnumType.NotificationType notificationTypeId;
    private String notificationTitle;
    private String notificationMessage;
    /**
     * Date and time kept as the supplied text; no parsing or format check is done in this class.
     */
    private String notificationDateTime;
    private int iconId;
    private String webUrl;

    public SSNotificationVO() {}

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

    public final SSMobileWalletCoreEnumType.NotificationType getNotificationTypeId() {
        return this.notificationTypeId;
    }

    public final String getWebUrl() {
        return this.webUrl;
    }

    public final boolean isRead() {
        return this.isRead;
    }

    public final boolean isTick() {
        return this.isTick;
    }

    public final void setIconId(int iconId) {
        try {
            this.iconId = iconId;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setNotificationDateTime(String notificationDateTime) {
        try {
            this.notificationDateTime = notificationDateTime;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setNotificationId(int notificationId) {
        try {
            this.notificationId = notificationId;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setNotificationMessage(String notificationMessage) {
        try {
            this.notificationMessage = notificationMessage;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setNotificationTitle(String notificationTitle) {
        try {
            this.notificationTitle = notificationTitle;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setNotificationTypeId(SSMobileWalletCoreEnumType.NotificationType notificationType) {
        try {
            this.notificationTypeId = notificationType;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setRead(boolean isRead) {
        try {
            this.isRead = isRead;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setTick(boolean isTick) {
        try {
            this.isTick = isTick;
        } catch (SSNotificationVOException e) {
        }
    }

    public final void setWebUrl(String webUrl) {
        try {
            this.webUrl = webUrl;
        } catch (SSNotificationVOException e) {
        }
    }

    /**
     * Fills seven fields from the arguments in order; webUrl stays null and isTick stays false,
     * whereas the DAO constructor also copies webUrl.
     */
    public SSNotificationVO(int notificationId, SSMobileWalletCoreEnumType.NotificationType notificationType, String notificationTitle, String notificationMessage, String notificationDateTime, int iconId, boolean isRead) {
        this.notificationId = notificationId;
        this.notificationTypeId = notificationType;
        this.notificationTitle = notificationTitle;
        this.notificationMessage = notificationMessage;
        this.notificationDateTime = notificationDateTime;
        this.iconId = iconId;
        this.isRead = isRead;
    }

    /**
     * A null DAO returns early, leaving notificationId and iconId at 0, the text fields and the
     * type null, and both flags false.
     */
    public SSNotificationVO(NotificationDAO dao) {
        if (dao == null) {
            return;
        }
        this.notificationId = dao.getNotificationId();
        // The DAO holds the type as an id; fromId on the enum's Companion maps it to a
        // NotificationType before it is stored.
        this.notificationTypeId = SSMobileWalletCoreEnumType.NotificationType.Companion.fromId(dao.getNotificationTypeId());
        this.notificationTitle = dao.getNotificationTitle();
        this.notificationMessage = dao.getNotificationMessage();
        this.notificationDateTime = dao.getNotificationDateTime();
        this.iconId = dao.getIconId();
        this.isRead = dao.isRead();
        // webUrl is copied here but not by the seven-argument constructor, so only DAO-built
        // objects carry it without a setter call.
        this.webUrl = dao.getWebUrl();
    }
}
