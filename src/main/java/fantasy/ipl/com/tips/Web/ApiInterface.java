/*
 * Declares the Retrofit endpoints. All three calls request the same ipl.php path and differ only
 * in the query parameter they send (schedule, id or date), each yielding a Call typed to its own
 * response model.
 */
package fantasy.ipl.com.tips.Web;

import fantasy.ipl.com.tips.Adapter.PlayerModel;
import fantasy.ipl.com.tips.Adapter.ScheduleModel;
import fantasy.ipl.com.tips.Adapter.TodayTeam;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("ipl.php")
    Call<ScheduleModel> listSchedule(@Query("schedule") String match);

    @GET("ipl.php")
    Call<PlayerModel> listPlayer(@Query("id") String id);

    @GET("ipl.php")
    Call<TodayTeam> todayTeam(@Query("date") String date);

}
