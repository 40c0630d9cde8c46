/*
 * Fetches the match schedule and lists it through SheduleAdapter, whose cards open
 * ScheduleDetails. The request starts each time the view is created. The callback reaches the
 * views through the rootView field set just before, and an empty body is routed into the same
 * failure path.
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

import fantasy.ipl.com.tips.Adapter.Schedule;
import fantasy.ipl.com.tips.Adapter.ScheduleModel;
import fantasy.ipl.com.tips.Adapter.SheduleAdapter;
import fantasy.ipl.com.tips.Web.ApiClient;
import fantasy.ipl.com.tips.Web.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class Shedule extends Fragment {

    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.shedule, container, false);

        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);


        // The argument is a fixed literal, so every request asks for the same list.
        Call<ScheduleModel> call= apiInterface.listSchedule("1222");
        call.enqueue(new Callback<ScheduleModel>() {
            @Override
            public void onResponse(Call<ScheduleModel> call, Response<ScheduleModel> response) {

                ScheduleModel model=response.body();
                // An error status has no body: handled as a failed request.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }


                List<Schedule> list = model.getSchedule();

                // rootView's context is the one SheduleAdapter later uses to start
                // ScheduleDetails.
                SheduleAdapter adapter = new SheduleAdapter(rootView.getContext(), list);
                RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ScheduleModel> call, Throwable t) {

                // Failures are only logged, so the schedule list stays empty.
                Log.i("uuuuuuuuuuu---","5555");

            }
        });
        return rootView;
    }
}
