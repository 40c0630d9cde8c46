/*
 * Shows one match. The header comes from the Intent extras set by SheduleAdapter, and the match_id
 * extra drives a request for that match's players. Once the answer arrives, its description fills
 * a text view and its player strings fill a RecyclerView through PlayerAdapter. Failed requests,
 * including empty bodies, only reach the logging failure callback.
 */
package fantasy.ipl.com.tips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fantasy.ipl.com.tips.Adapter.PlayerAdapter;
import fantasy.ipl.com.tips.Adapter.PlayerModel;
import fantasy.ipl.com.tips.Web.ApiClient;
import fantasy.ipl.com.tips.Web.ApiInterface;
import fantasy.ipl.com.tips.Web.ViewHolder;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class ScheduleDetails extends AppCompatActivity {

      ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);



        actionBar = getSupportActionBar();

        ViewHolder holder=new ViewHolder(ScheduleDetails.this);

        Intent intent = getIntent();

        holder.mTitle.setText(intent.getStringExtra("title"));
        Picasso.get()
                .load(intent.getStringExtra("awayimg"))
                .resize(80,80)
                .error(R.drawable.ic_launcher_background)
                .into(holder.mImg);

        Picasso.get()
                .load(intent.getStringExtra("homeimg"))
                .resize(80,80)
                .error(R.drawable.ic_launcher_background)
                .into(holder.mImg2);

        holder.mDate.setText(intent.getStringExtra("date"));
        holder.mPrice.setText(intent.getStringExtra("total"));

      // getStringExtra returns null if no "match_id" extra is present, and that null is passed on
      // as is.
      init(intent.getStringExtra("match_id"));






    }

    private void init(String matchid) {
        ApiInterface apiInterface = ApiClient.getApiClient().create(ApiInterface.class);


        // enqueue runs the request in the background. Retrofit on Android delivers the callback on
        // the main thread, so onResponse can touch views.
        Call<PlayerModel> call= apiInterface.listPlayer(matchid);
        call.enqueue(new Callback<PlayerModel>() {
            @Override
            public void onResponse(Call<PlayerModel> call, Response<PlayerModel> response) {

                PlayerModel model=response.body();
                // An error status has no body: handled as a failed request.
                if (model == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }

                // Until a body arrives, this view keeps whatever text the layout gives it.
                TextView tv = findViewById(R.id.textView);
                tv.setText(model.getDescription());


                List<String> list = model.getPlayers();

                // Every entry must be in "name,score" form, since PlayerAdapter reads the second
                // field. A new adapter and layout manager are created on each successful response.
                PlayerAdapter adapter = new PlayerAdapter(getApplicationContext(), list);
                RecyclerView recyclerView = findViewById(R.id.recyclerview);
                recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<PlayerModel> call, Throwable t) {

                // Failures are only logged, so the header stays filled and the player list stays
                // empty.
                Log.i("uuuuuuuuuuu---","5555");

            }
        });
    }
}
