/*
 * Shows the fantasy scoring rules as an expandable list. There are six group titles, and each maps
 * to a fixed list of rule strings. createGroupList must run before createCollection, which loops
 * over groupList. The two methods pass data through the childList field, which loadChild replaces
 * on every call. The group indicator is moved to the right edge, and taps on rule rows are
 * consumed.
 */
package fantasy.ipl.com.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import fantasy.ipl.com.tips.Adapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Pointsystem extends Fragment {

    View rootView;

    ExpandableListView expListView;

    List<String> groupList;
    List<String> childList;
    Map<String, List<String>> childCollection;





    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.pointsystem, container, false);


        // Order matters: createCollection iterates groupList, so calling it first would throw a
        // NullPointerException.
        createGroupList();

        createCollection();

        expListView = rootView.findViewById(R.id.laptop_list);
        // The adapter looks up children by group title, so every string in groupList must also be
        // a key in childCollection.
        final ExpandableListAdapter expListAdapter =
                new ExpandableListAdapter(getActivity(), groupList, childCollection);
        expListView.setAdapter(expListAdapter);

        setGroupIndicatorToRight();

        // Returning true marks the click as handled, so tapping a rule row does nothing further.
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return true;
            }


        });


        return rootView;
    }



    /**
     * The order of these adds is the order the groups appear on screen, since the adapter receives
     * this list.
     */
    private void createGroupList() {
        groupList = new ArrayList<String>();
        groupList.add("BATTING");
        groupList.add("BOWLING");
        groupList.add("FIELDING");
        groupList.add("OTHERS");
        groupList.add("ECONOMY RATE (Min 2 Overs To Be Bowled)");
        groupList.add("STRIKE RATE (EXCEPT BOWLER) Min 10 Balls To Be Played");
    }

    private void createCollection() {
        // preparing the child lists for each group
        String[] BATTING = { "Run +0.5", "Boundary Bonus +0.5","Six Bonus +1","Half-century Bonus +4","Century Bonus +8","Dismissal for a duck -2" };
        String[] BOWLING = { "Wicket +10", "4 wicket haul Bonus +4" ,"5 wicket haul Bonus +8","Maiden over +4"};
        String[] Fielding = { "Catch +4" ,"Stumping/Run-out(Direct) +4","Run-out +4Thrower +2Catcher "};
        String[] Others = { "Captain 2x", "Vice-Captain 1.5x","In starting 11 +2"};
        String[] EconomyRate = {"Below 4 runs per over +3","Between 4-4.99 runs per over +2","Between 5-6 runs per over +1","Between 9-10 runs per over -1","Between 10.1-11 runs per over -2","Above 11 runs per over -3"};
        String[] StrikeRate = {"Between 60-70 runs per 100 balls -1","Between 50-59.9 runs per 100 balls -2","Below 50 runs per 100 balls -3"};




        // LinkedHashMap keeps the same insertion order as groupList.
        childCollection = new LinkedHashMap<String, List<String>>();

        // Titles are matched exactly. Any title without a branch falls through to else and gets
        // the Fielding rules, which is how "FIELDING" itself is served. A new group added above
        // needs its own branch here.
        for (String group : groupList) {
            if (group.equals("BATTING")) {
                loadChild(BATTING);
            } else if (group.equals("ECONOMY RATE (Min 2 Overs To Be Bowled)"))
                loadChild(EconomyRate);
            else if (group.equals("OTHERS"))
                loadChild(Others);
            else if (group.equals("BOWLING"))
                loadChild(BOWLING);
            else if (group.equals("STRIKE RATE (EXCEPT BOWLER) Min 10 Balls To Be Played"))
                loadChild(StrikeRate);
            else
                loadChild(Fielding);


            // childList holds a fresh list from the loadChild call just made, so each group keeps
            // its own list. Reusing a single list would leave every group showing the last group's
            // rules.
            childCollection.put(group, childList);
        }
    }

    /**
     * Copies the array into a new ArrayList stored in the childList field. The result comes back
     * through that field rather than a return value.
     */
    private void loadChild(String[] childModels) {
        childList = new ArrayList<String>();
        for (String model : childModels)
            childList.add(model);
    }

    private void setGroupIndicatorToRight() {
        // The indicator takes the row's last 35dp, 5dp in from the screen's right edge. The
        // relative form: the theme's indicatorStart and indicatorEnd override setIndicatorBounds.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: a screen 1080 px wide at density 3.0 gives bounds 1080-105=975 to 1080-15=1065.
        expListView.setIndicatorBoundsRelative(width - getPixelsFromDips(35), width - getPixelsFromDips(5));
    }

    // Convert dips to pixels
    public int getPixelsFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }
}
