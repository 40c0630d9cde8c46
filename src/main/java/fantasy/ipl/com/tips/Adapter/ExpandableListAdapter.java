/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its child
 * lines. The list asks for counts and rows by position, and each group position is turned into its
 * title and then looked up in the map. Both kinds of row inflate a layout whose root must be a
 * TextView, and the string is set on it.
 */
package fantasy.ipl.com.tips.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import fantasy.ipl.com.tips.R;

import java.util.List;
import java.util.Map;

/**
 * Groups are titles; each group's children are the lines stored under its title.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Activity context;
    private List<String> groups;
    private Map<String, List<String>> children;

    public ExpandableListAdapter(Activity context, List<String> groups, Map<String, List<String>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every title in groups needs an entry in children, or get returns null and this line
        // throws NullPointerException. Titles that appear twice share one child list.
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are only positions, so they change whenever the lists are reordered, and every group's
     * first child has id 0.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.group_item, getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.child_item, getChild(groupPosition, childPosition), convertView, parent);
    }

    // Selectable, so that a tap reaches the list's child click listener.
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private View row(int layout, Object text, View convertView, ViewGroup parent) {
        // A recycled row is reused as it stands, so it has to come from the same layout. Inflating
        // with attachToRoot false lets the list attach the row itself.
        TextView view = (TextView) (convertView != null ? convertView
                : context.getLayoutInflater().inflate(layout, parent, false));
        view.setText((String) text);
        return view;
    }
}
