/*
 * Loads today's team with one request and fills three parts of the screen from it: a description,
 * a match header and a player list. The header is filled in the same way as in ScheduleDetails,
 * through a holder built from the host activity. The players go to PlayerAdapter in the
 * RecyclerView. An empty body goes down the failure path, which only logs.
 */
package fantasy.ipl.com.tips;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fantasy.ipl.com.tips.Adapter.PlayerAdapter;
import fantasy.ipl.com.tips.Adapter.Schedule;
import fantasy.ipl.com.tips.Adapter.TodayTeam;
import fantasy.ipl.com.tips.Web.ApiClient;
import fantasy.ipl.com.tips.Web.ApiInterface;
import fantasy.ipl.com.tips.Web.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Todayteam extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.todayteam, container, false);


        // The request starts on every view creation, and the callback reaches the views through
        // rootView, which must already be set by this point.
        init();
        return rootView;
    }

    private void init() {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);


        Call<TodayTeam> call= apiInterface.todayTeam("");
        call.enqueue(new Callback<TodayTeam>() {
            @Override
            public void onResponse(Call<TodayTeam> call, Response<TodayTeam> response) {

                TodayTeam model=response.body();
                // An error status has no body: handled as a failed request.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                TextView tv = rootView.findViewById(R.id.textView);
                tv.setText(model.getDescription());


                List<String> list = model.getPlayers();

                // The response must carry a schedule, because its getters are called below without
                // a null check.
                Schedule s=model.getSchedule();

                // Left before the answer came: no host activity to build the holder from.
                if (getActivity() == null) {
                    return;
                }
                // The holder takes the host activity, while the description and list below are
                // found through rootView.
                ViewHolder holder=new ViewHolder(getActivity());
                holder.mTitle.setText(s.getHome()+" vs "+s.getAway() );
                Picasso.get()
                        .load(s.getAwayimg())
                        .resize(80,80)
                        .error(R.drawable.ic_launcher_background)
                        .into(holder.mImg);

                Picasso.get()
                        .load(s.getHomeimg())
                        .resize(80,80)
                        .error(R.drawable.ic_launcher_background)
                        .into(holder.mImg2);

                holder.mDate.setText(s.getDate());
                holder.mPrice.setText(s.getTotal());


                // Every entry must be in "name,score" form, because PlayerAdapter reads the second
                // field.
                PlayerAdapter adapter = new PlayerAdapter(rootView.getContext(), list);
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TodayTeam> call, Throwable t) {

                // Failures are only logged, so the header and player list stay unfilled.
                Log.i("uuuuuuuuuuu---","5555");

            }
        });
    }
}
