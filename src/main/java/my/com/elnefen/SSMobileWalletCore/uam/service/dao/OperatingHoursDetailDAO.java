/*
 * Describes the opening hours for one day: a day id, flags for open all day and open today, and a
 * list of periods. The flags and the list are set separately and are not checked against each
 * other.
 */
package my.com.elnefen.SSMobileWalletCore.uam.service.dao;

import java.util.List;

public final class OperatingHoursDetailDAO {
	/**
	 * Defaults to 0 when unset; no range of valid day ids is enforced here.
	 */
	private int dayId;
	private boolean isOpenAllDay;
	private boolean isOpenToday;
	private List<PeriodDetailDAO> periodList;

	public OperatingHoursDetailDAO() {
	}

	public final int getDayId() {
		return this.dayId;
	}

	public final List<PeriodDetailDAO> getPeriodList() {
		return this.periodList;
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
		} catch (OperatingHoursDetailDAOException e) {
		}
	}

	public final void setOpenAllDay(boolean isOpenAllDay) {
		try {
			this.isOpenAllDay = isOpenAllDay;
		} catch (OperatingHoursDetailDAOException e) {
		}
	}

	public final void setOpenToday(boolean isOpenToday) {
		try {
			this.isOpenToday = isOpenToday;
		} catch (OperatingHoursDetailDAOException e) {
		}
	}

	public final void setPeriodList(List<PeriodDetailDAO> periodList) {
		try {
			this.periodList = periodList;
		} catch (OperatingHoursDetailDAOException e) {
		}
	}
}
