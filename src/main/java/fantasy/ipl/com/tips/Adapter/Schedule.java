/*
 * Gson fills this holder from one match object. Only match_id needs SerializedName, because the
 * other JSON keys equal the field names exactly. An absent key leaves its getter returning null.
 */
package fantasy.ipl.com.tips.Adapter;

import com.google.gson.annotations.SerializedName;

/**
 * One match as ipl.php sends it. Every value is a String: each one goes through an Intent extra or
 * TextView.setText, where an int would be read as a resource id.
 */
public class Schedule {

    @SerializedName("match_id")
    private String matchId;
    private String home;
    private String away;
    private String homeimg;
    private String awayimg;
    private String date;
    private String total;

    public String getMatchId() {
        return matchId;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public String getHomeimg() {
        return homeimg;
    }

    public String getAwayimg() {
        return awayimg;
    }

    public String getDate() {
        return date;
    }

    public String getTotal() {
        return total;
    }
}
