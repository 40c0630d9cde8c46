/*
 * Shows a list of comma-separated strings in a RecyclerView, one item_player row per entry. Each
 * entry's first two fields fill the row's two text views. The adapter only reads the caller's list
 * by position and size.
 */
package fantasy.ipl.com.tips.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fantasy.ipl.com.tips.R;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder> {

    private List<String> mModelList;
    private Context mContext;

    public PlayerAdapter(Context context, List<String> modelList) {
        mModelList = modelList;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String model = mModelList.get(position);


        // split takes a regex and drops trailing empty strings. "Name,54" gives ["Name","54"], and
        // any fields after the second are ignored. "Name" or "Name," gives a one-element array, so
        // reading index 1 below throws.
        String[] splitArray= model.split(",");

        holder.mTitle.setText(splitArray[0] );

        holder.mScore.setText(splitArray[1]);



    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private TextView mScore;




        public ViewHolder(View v) {
            super(v);
            mTitle = v.findViewById(R.id.textView3);
            mScore = v.findViewById(R.id.textView5);

        }
    }

}
