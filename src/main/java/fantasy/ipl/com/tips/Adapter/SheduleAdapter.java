/*
 * Binds a list of Schedule objects to item_shedule cards. Each card shows a "home vs away" title,
 * two team logos loaded by Picasso, the date and the total. Tapping a card starts ScheduleDetails
 * with that match's fields as Intent extras, so the keys here must match what that activity reads.
 * The adapter only reads the caller's list by position and size.
 */
package fantasy.ipl.com.tips.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fantasy.ipl.com.tips.R;
import fantasy.ipl.com.tips.ScheduleDetails;

import java.util.List;

public class SheduleAdapter extends RecyclerView.Adapter<SheduleAdapter.ViewHolder> {

    private List<Schedule> mModelList;
    private Context mContext;

    public SheduleAdapter(Context context, List<Schedule> modelList) {
        mModelList = modelList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shedule, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Schedule schedule = mModelList.get(position);

        holder.mTitle.setText(schedule.getHome()+" vs "+schedule.getAway() );

        // mImg gets the away logo and mImg2 the home logo, in the same order ScheduleDetails uses.
        // Each logo is resized to 80x80 pixels, and the launcher background is shown if the load
        // fails. into() replaces any pending load on a recycled ImageView, so an old row's logo
        // can't land late.
        Picasso.get()
                .load(schedule.getAwayimg())
                .resize(80,80)
                .error(R.drawable.ic_launcher_background)
                .into(holder.mImg);

        Picasso.get()
                .load(schedule.getHomeimg())
                .resize(80,80)
                .error(R.drawable.ic_launcher_background)
                .into(holder.mImg2);

        holder.mDate.setText(schedule.getDate());
        holder.mPrice.setText(schedule.getTotal());

        // The listener is set again on every bind and captures this position's schedule, so a
        // recycled card opens the match it currently shows.
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(mContext,ScheduleDetails.class);
                // ScheduleDetails reads these with getStringExtra, so renaming a key here breaks
                // it silently. The title is built in the same "home vs away" form as the card.
                intent.putExtra("match_id",schedule.getMatchId())
                        .putExtra("title",schedule.getHome()+" vs "+schedule.getAway())
                        .putExtra("home",schedule.getHome())
                        .putExtra("homeimg",schedule.getHomeimg())
                        .putExtra("away",schedule.getAway())
                        .putExtra("awayimg",schedule.getAwayimg())
                        .putExtra("date",schedule.getDate())
                        .putExtra("total",schedule.getTotal());
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

    /**
     * Caches the six views found once per inflated row, so binding does no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private ImageView mImg;
        private ImageView mImg2;
        private TextView mDate;
        private TextView mPrice;
        private CardView mCardView;




        public ViewHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.title);
            mImg = v.findViewById(R.id.imageView);
            mImg2 = v.findViewById(R.id.imageView2);
            mDate = v.findViewById(R.id.date);
            mPrice = v.findViewById(R.id.textView2);
            mCardView = v.findViewById(R.id.cardView);
        }
    }

}
