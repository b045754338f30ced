/*
 * Shows a list of rewards as swipeable pages of four, one reward per slot in a 2 by 2 grid, and
 * reports a tapped reward through Callback. The constructor fixes the page count from the list
 * size. instantiateItem inflates one page and fills its four slots through bindRewardSlot. Each
 * page's root view is also the key the pager tracks it by, which destroyItem and isViewFromObject
 * rely on.
 */
package com.zalnonia.passenger.loyalty.membership;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrazo.passenger.rest.model.rewards.Reward;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.R;

import java.util.List;

public class LatestRewardsAdapter extends PagerAdapter {

    private List<Reward> rewards;
    private Callback callback;
    private int pageCount;

    public LatestRewardsAdapter(List<Reward> rewards, Callback callback) {
        // A null list counts as zero rewards, so getCount returns 0 and the pager never asks for a
        // page; bindRewardSlot therefore never reads a null list.
        int size = rewards == null ? 0 : rewards.size();
        this.rewards = rewards;
        // Four rewards per page
        this.pageCount = (int) Math.ceil(size / 4.0);
        this.callback = callback;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new page view is inflated every time; pages are not reused, so each call binds all
        // four slots from scratch.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_tier_tab_rewards_page, container, false);

        // Slot indices for page p are 4p to 4p+3. With 9 rewards, page 2 binds index 8 top-left,
        // and indices 9, 10 and 11 fall past the end and are hidden.
        bindRewardSlot(itemView.findViewById(R.id.rl_top_left), (ImageView) itemView.findViewById(R.id.iv_top_left), position * 4);
        bindRewardSlot(itemView.findViewById(R.id.rl_top_right), (ImageView) itemView.findViewById(R.id.iv_top_right), position * 4 + 1);
        bindRewardSlot(itemView.findViewById(R.id.rl_bottom_left), (ImageView) itemView.findViewById(R.id.iv_bottom_left), position * 4 + 2);
        bindRewardSlot(itemView.findViewById(R.id.rl_bottom_right), (ImageView) itemView.findViewById(R.id.iv_bottom_right), position * 4 + 3);

        container.addView(itemView);
        return itemView;
    }

    private void bindRewardSlot(final View view, ImageView imageView, int rewardIndex) {

        // INVISIBLE rather than GONE keeps the empty slot's space, so a short last page keeps the
        // same grid positions as a full one.
        if (rewardIndex >= rewards.size()) {
            view.setVisibility(View.INVISIBLE);

        } else {

            final Reward reward = rewards.get(rewardIndex);

            {
                String iconUrl = reward.getIcon();

                // An empty or null URL is reported through logCrash without being thrown, and the
                // slot falls back to the same drawable that serves as the loading placeholder, so
                // the slot is never left blank.
                if (!TextUtils.isEmpty(iconUrl)) {
                    ImageDownloader.getPicasso(view.getContext()).load(iconUrl).placeholder(R.drawable.ic_reward_congrats_bg_25).into(imageView);

                } else {
                    Logger.logCrash(new IllegalStateException("Empty icon in featured rewards"));

                    ImageDownloader.getPicasso(view.getContext()).load(R.drawable.ic_reward_congrats_bg_25).into(imageView);
                }
            }

            // The reward rides on the slot view as its tag, and the click listener reads it back
            // from the clicked view rather than from the enclosing variable.
            view.setTag(reward);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Reward rewardClicked = (Reward) v.getTag();
                    callback.onRewardSelected(rewardClicked);
                }
            });
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }

    interface Callback {

        void onRewardSelected(Reward reward);
    }
}
