/*
 * Gson fills the list from the JSON key schedule, and the list stays null when that key is absent.
 */
package fantasy.ipl.com.tips.Adapter;

import java.util.List;

/**
 * The answer to ipl.php?schedule=: every match.
 */
public class ScheduleModel {

    private List<Schedule> schedule;

    public List<Schedule> getSchedule() {
        return schedule;
    }
}
