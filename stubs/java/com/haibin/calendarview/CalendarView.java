// Stand-in for haibin CalendarView com.haibin.calendarview.CalendarView (not served by any
// registry here). A FrameLayout keeping today's date, the shown month, the selected day and the
// marked (scheme) days. If the layout names a MonthView subclass in the app:month_view attribute,
// that view is shown and draws the month; tapping one of its days selects it. Listeners are
// called synchronously on the calling thread.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    /** Told when the shown month changes; month is 1-12. */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    /** Told when a day is selected, by a tap (isClick) or by code. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final Calendar today;
    private final Map<String, Calendar> schemeDates = new LinkedHashMap<>();
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private MonthView monthView;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = dayOf(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), now.get(java.util.Calendar.MONTH) + 1);
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthViewClass = attrs.getAttributeValue(i);
            }
        }
        if (monthViewClass != null && !monthViewClass.isEmpty()) {
            try {
                monthView = (MonthView) Class.forName(monthViewClass)
                        .getConstructor(Context.class).newInstance(context);
                addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalArgumentException("Cannot create month_view " + monthViewClass, e);
            }
        }
        refreshMonthView();
    }

    /** A day of the given shown month, flagged as today / in the shown month. */
    static Calendar dayOf(int year, int month, int day, int shownMonth) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        c.setCurrentDay(year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentMonth(month == shownMonth);
        return c;
    }

    /** Today's year. */
    public int getCurYear() {
        return today.getYear();
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /** The year of the month shown. */
    public int getShownYear() {
        return shownYear;
    }

    /** The month shown, 1-12. */
    public int getShownMonth() {
        return shownMonth;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    /** Selects today. */
    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        java.util.Calendar now = java.util.Calendar.getInstance();
        select(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH), false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /** Selects the day; a date that does not exist (e.g. 31 February) is ignored. */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        select(year, month, day, false);
    }

    /** Marks a day; the mark is found again by the day's date. */
    public void addSchemeDate(Calendar calendar) {
        if (calendar == null) return;
        schemeDates.put(calendar.toString(), calendar);
        refreshMonthView();
    }

    public void clearSchemeDate() {
        schemeDates.clear();
        refreshMonthView();
    }

    /** The marked days, keyed by yyyyMMdd. */
    public Map<String, Calendar> getSchemeDates() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(schemeDates));
    }

    void onDayClicked(Calendar day) {
        select(day.getYear(), day.getMonth(), day.getDay(), true);
    }

    private void select(int year, int month, int day, boolean isClick) {
        if (month < 1 || month > 12 || day < 1) return;
        java.util.Calendar check = java.util.Calendar.getInstance();
        check.clear();
        check.set(year, month - 1, 1);
        if (day > check.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) return;
        Calendar target = dayOf(year, month, day, month);
        Calendar marked = schemeDates.get(target.toString());
        if (marked != null) target.setScheme(marked.getScheme());
        if (year < MonthView.MIN_YEAR || year > MonthView.MAX_YEAR) {
            if (calendarSelectListener != null) calendarSelectListener.onCalendarOutOfRange(target);
            return;
        }
        selected = target;
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refreshMonthView();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(selected, isClick);
        }
    }

    private void refreshMonthView() {
        if (monthView != null) {
            monthView.bind(this, shownYear, shownMonth, selected, schemeDates);
        }
    }
}
