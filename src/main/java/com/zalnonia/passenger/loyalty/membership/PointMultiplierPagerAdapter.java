/*
 * Pages service point earn rates two per page in a ViewPager. setServiceRates stores the list and
 * derives the page count. instantiateItem inflates a page, binds its views into this adapter's
 * fields and fills the first slot from index 2p and the second from 2p+1 when that exists. Each
 * service's multipliers become a row of text cells, and their product is shown as the total. The
 * bound fields are rebound for every new page, so they hold the views of the most recently created
 * page only.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrazo.passenger.model.rewards.ServicePointEarnRate;
import com.solrazo.passenger.utils.CurrencyUtils;
import com.zalnonia.passenger.R;

import java.util.List;

public class PointMultiplierPagerAdapter extends PagerAdapter
{

    private List<ServicePointEarnRate> serviceRates;
    private int count;
    @BindView(R.id.first_multiplier_list_layout)
    LinearLayout mFirstMultiplierListLayout;
    @BindView(R.id.first_service_name)
    TextView mFirstServiceNameTextView;
    @BindView(R.id.first_total)
    TextView mFirstTotalTextView;
    @BindView(R.id.second_multiplier_list_layout)
    LinearLayout mSecondMultiplierListLayout;
    @BindView(R.id.second_service_name)
    TextView mSecondServiceNameTextView;
    @BindView(R.id.second_total)
    TextView mSecondTotalTextView;

    public void setServiceRates(List<ServicePointEarnRate> serviceRates)
    {
        this.serviceRates = serviceRates;
        // The page count is the ceiling of half the list size: 5 rates give ceil(2.5) = 3 pages,
        // and the last page holds only index 4. An empty list gives 0 pages.
        count = (int) Math.ceil((double) serviceRates.size() / 2);
        notifyDataSetChanged();
    }

    @Override public Object instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(R.layout.layout_point_multiplier_page, container, false);
        // Rebinding overwrites the view fields each time a page is created, including neighbouring
        // pages the pager builds ahead. The fields are therefore only used within this call.
        ButterKnife.bind(this, view);
        //First service
        double total = addMultiplierViews(serviceRates.get(position * 2).multipliers(), mFirstMultiplierListLayout);
        mFirstServiceNameTextView.setText(serviceRates.get(position * 2).serviceName());
        mFirstTotalTextView.setText(formatMultiplier(total));
        //Second service
        if (position * 2 + 1 < serviceRates.size())
        {
            total = addMultiplierViews(serviceRates.get(position * 2 + 1).multipliers(), mSecondMultiplierListLayout);
            mSecondServiceNameTextView.setText(serviceRates.get(position * 2 + 1).serviceName());
            mSecondTotalTextView.setText(formatMultiplier(total));
        }
        container.addView(view);
        return view;
    }

    /**
     * Builds one cell per multiplier and returns their product, starting from 1. An empty list
     * adds no cells and returns 1. The first cell shows the bare value. Later cells show "-" for
     * exactly 1, otherwise the value prefixed with "x". Example: [2, 1, 1.5] gives cells "2", "-",
     * "x1.5" and a total of 3.
     */
    private double addMultiplierViews(List<Double> multiplierList, ViewGroup container)
    {
        double total = 1;
        for (int i = 0; i < multiplierList.size(); i++)
        {
            double multiplier = multiplierList.get(i);
            total *= multiplier;
            TextView textView = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.layout_tier_cell_multiplier, container, false);
            textView.setGravity(Gravity.CENTER);
            String displayString = formatMultiplier(multiplier);
            if (i != 0)
            {
                if (multiplier == 1)
                {
                    displayString = "-";
                }
                else
                {
                    displayString = "x" + displayString;
                }
            }
            textView.setText(displayString);
            container.addView(textView);
        }
        return total;
    }

    private String formatMultiplier(double multiplier)
    {
        // A value with no fractional part goes through CurrencyUtils as a whole number. Others use
        // String.valueOf, so 1.5 shows as "1.5".
        boolean isInt = multiplier % 1 == 0;
        return isInt ? CurrencyUtils.formatWholeNumber((float) multiplier) : String.valueOf(multiplier);
    }

    @Override public int getCount()
    {
        return count;
    }

    /**
     * instantiateItem returns the page's root view as its key, so identity comparison is enough.
     */
    @Override public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }
}
