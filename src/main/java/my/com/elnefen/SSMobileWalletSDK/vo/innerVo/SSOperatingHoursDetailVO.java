/*
 * Describes one day of a merchant's opening times: a day id, open-all-day and open-today flags,
 * and a list of periods. It is filled through setters after the default constructor, and the
 * period list is stored and returned by reference.
 */
package my.com.elnefen.SSMobileWalletSDK.vo.innerVo;

import java.io.Serializable;
import java.util.List;

public class SSOperatingHoursDetailVO implements Serializable {
    /**
     * Stays 0 until setDayId is called; no range is enforced on it.
     */
    private int dayId;
    private boolean isOpenAllDay;
    private boolean isOpenToday;
    private List<? extends SSPeriodDetailVO> periodList;

    public final int getDayId() {
        return this.dayId;
    }

    /**
     * Returns the stored list cast to List<SSPeriodDetailVO>, without copying; null if never set.
     */
    public final List<SSPeriodDetailVO> getPeriodList() {
        return (List<SSPeriodDetailVO>) this.periodList;
    }

    public final boolean isOpenAllDay() {
        return this.isOpenAllDay;
    }

    public final boolean isOpenToday() {
        return this.isOpenToday;
    }

    public final void setDayId(int dayId) {
        try {
            this.dayId = dayId;
        } catch (SSOperatingHoursDetailVOException e) {
        }
    }

    public final void setOpenAllDay(boolean isOpenAllDay) {
        try {
            this.isOpenAllDay = isOpenAllDay;
        } catch (SSOperatingHoursDetailVOException e) {
        }
    }

    public final void setOpenToday(boolean isOpenToday) {
        try {
            this.isOpenToday = isOpenToday;
        } catch (SSOperatingHoursDetailVOException e) {
        }
    }

    public final void setPeriodList(List<? extends SSPeriodDetailVO> periodList) {
        try {
            this.periodList = periodList;
        } catch (SSOperatingHoursDetailVOException e) {
        }
    }
}
