/*
 * Looks up a title, two images, date and price views and a card view in an Activity's layout, and
 * keeps them as public fields for callers to fill. The layout must already be set before
 * construction.
 */
package fantasy.ipl.com.tips.Web;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import fantasy.ipl.com.tips.R;

public class ViewHolder {
    public CardView mCardView;
    public TextView mTitle;
    public ImageView mImg,mImg2;
    public TextView mDate,mPrice;
    public ViewHolder(Activity activity){
        mTitle=   activity.findViewById(R.id.title);
        mImg  = activity.findViewById(R.id.imageView);
        mImg2  = activity.findViewById(R.id.imageView2);
        mDate=  activity.findViewById(R.id.date);
        mPrice=  activity.findViewById(R.id.textView2);
        mCardView=activity.findViewById(R.id.cardView);
        // Removes the card's shadow. The activity's layout must contain cardView, or this call
        // throws a NullPointerException.
        mCardView.setCardElevation(0);
    }
}
