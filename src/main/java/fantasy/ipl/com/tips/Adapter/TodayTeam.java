/*
 * Keeps the description and players from PlayerModel and adds the match's own entry, read from the
 * key schedule.
 */
package fantasy.ipl.com.tips.Adapter;

/**
 * The answer to ipl.php?date=: the players of today's match, with that match's schedule entry.
 */
public class TodayTeam extends PlayerModel {

    private Schedule schedule;

    public Schedule getSchedule() {
        return schedule;
    }
}
