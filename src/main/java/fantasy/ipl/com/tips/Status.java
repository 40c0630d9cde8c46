/*
 * Fragment that only inflates the status layout and returns it, with no data or behaviour of its
 * own.
 */
package fantasy.ipl.com.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Status extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.status, container, false);
        return rootView;
    }
}
