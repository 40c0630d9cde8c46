/*
 * Gson fills these fields by name from the JSON reply, and with getters only, an absent key leaves
 * its field null.
 */
package fantasy.ipl.com.tips.Adapter;

import java.util.List;

/**
 * The answer to ipl.php?id=: a match's description and its players as "name,score" strings.
 */
public class PlayerModel {

    private String description;
    private List<String> players;

    public String getDescription() {
        return description;
    }

    public List<String> getPlayers() {
        return players;
    }
}
