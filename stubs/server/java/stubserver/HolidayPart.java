package stubserver;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Public holidays (the schedule's calendar and holiday rows: UserService.getHoliday and
 * getHolidayDate), from the small list below: the backend's holiday calendar, not rebuilt here.
 * Only Malaysia's holidays are kept; another nation has none. holidayType "1" is a national
 * holiday, "0" a regional one with the states that keep it.
 */
final class HolidayPart implements Part {

    /** Date, name, type, then the states of a regional holiday as "code:name". */
    private static final String[][] MALAYSIA = {
            {"2026-01-01", "New Year's Day", "0", "10:Selangor", "14:Kuala Lumpur", "07:Penang"},
            {"2026-02-01", "Federal Territory Day", "0", "14:Kuala Lumpur", "15:Labuan", "16:Putrajaya"},
            {"2026-02-17", "Chinese New Year", "1"},
            {"2026-02-18", "Chinese New Year Holiday", "1"},
            {"2026-03-21", "Hari Raya Aidilfitri", "1"},
            {"2026-05-01", "Labour Day", "1"},
            {"2026-05-31", "Wesak Day", "1"},
            {"2026-06-01", "Agong's Birthday", "1"},
            {"2026-08-31", "National Day", "1"},
            {"2026-09-16", "Malaysia Day", "1"},
            {"2026-11-08", "Deepavali", "0", "10:Selangor", "14:Kuala Lumpur", "07:Penang", "01:Johor"},
            {"2026-12-25", "Christmas Day", "1"},
            {"2027-01-01", "New Year's Day", "0", "10:Selangor", "14:Kuala Lumpur", "07:Penang"},
            {"2027-02-01", "Federal Territory Day", "0", "14:Kuala Lumpur", "15:Labuan", "16:Putrajaya"},
            {"2027-05-01", "Labour Day", "1"},
            {"2027-08-31", "National Day", "1"},
            {"2027-09-16", "Malaysia Day", "1"},
            {"2027-12-25", "Christmas Day", "1"},
    };

    @Override
    public void register(Routes routes, StubServer server) {
        // One day's holidays, as the app's HolidayInfo.
        routes.get("app/v1/me/holiday", call -> {
            String day = call.required("searchYear") + "-" + call.required("searchMonth") + "-" + call.required("searchDay");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] h : of(call)) {
                if (h[0].equals(day)) {
                    out.add(info(h));
                }
            }
            return Reply.ok(out);
        });
        // The days of a month that have a holiday, as the app's HolidayDate.
        routes.get("app/v1/me/holiday/date", call -> {
            String month = call.required("searchYear") + "-" + call.required("searchMonth") + "-";
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] h : of(call)) {
                if (h[0].startsWith(month)) {
                    out.add(Map.of("holidayDate", h[0]));
                }
            }
            return Reply.ok(out);
        });
    }

    /** The holidays of the nation the call asks for. */
    private static String[][] of(Call call) {
        return "Malaysia".equalsIgnoreCase(call.query("nationName")) ? MALAYSIA : new String[0][];
    }

    private static Map<String, Object> info(String[] h) {
        List<Map<String, Object>> areas = new ArrayList<>();
        for (int i = 3; i < h.length; i++) {
            String[] area = h[i].split(":", 2);
            areas.add(Map.of("areaCode", area[0], "areaName", area[1]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("holidayDate", h[0]);
        m.put("holidayName", h[1]);
        m.put("holidayType", h[2]);
        m.put("holidayWeek", LocalDate.parse(h[0]).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        m.put("areaList", areas);
        return m;
    }
}
