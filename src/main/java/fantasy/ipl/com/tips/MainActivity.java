/*
 * Hosts one screen fragment at a time in the activity's content view. It starts with Shedule and
 * swaps in whichever screen the chosen menu item names.
 */
package fantasy.ipl.com.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher. It opens on the schedule, and its action bar menu switches between the four
 * screens.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the shown screen itself, so adding one here
        // as well would stack a second screen.
        if (savedInstanceState == null) {
            show(new Shedule());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.shedule:
                show(new Shedule());
                return true;
            case R.id.todayteam:
                show(new Todayteam());
                return true;
            case R.id.pointsystem:
                show(new Pointsystem());
                return true;
            case R.id.status:
                show(new Status());
                return true;
        }
        // Any other item goes to the superclass, which reports it as not handled unless it handles
        // it itself.
        return super.onOptionsItemSelected(item);
    }

    // Replaced, never added: Todayteam looks its header up through the activity, so only one
    // screen's views may be attached at a time.
    private void show(Fragment fragment) {
        // commit is asynchronous: the new screen is attached only when the main looper runs the
        // transaction. That is why the tests idle the looper or call executePendingTransactions
        // after a menu click.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
