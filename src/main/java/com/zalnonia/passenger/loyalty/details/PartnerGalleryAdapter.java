/*
 * Supplies the partner gallery grid with one square ImageView per image. The cell size is computed
 * once from the screen width. onBindViewHolder loads each image's url through Picasso with a
 * placeholder. Each holder receives the activity and the full list, so a tap can report the list
 * and the tapped position. ItemDecorationAlbumColumns adds the column and row gaps.
 */
package com.zalnonia.passenger.loyalty.details;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.utils.ImageDownloader;

import java.util.List;

/**
 * Basic grid view adapter for the partner image gallery
 */
public class PartnerGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by reference with every view holder. getItemCount reads its size, so it must not be
     * null.
     */
    private List<RewardImage> images;
    private final int itemSize;
    private Activity activity;
    private int gridSpacing;

    public PartnerGalleryAdapter(Activity activity, List<RewardImage> images) {
        this.images = images;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        gridSpacing = activity.getResources().getDimensionPixelSize(R.dimen.gc_simple_grid_spacing);
        int imagePadding = activity.getResources().getDimensionPixelSize(R.dimen.gc_image_gallery_padding);
        // three columns with two gaps between them
        itemSize = (metrics.widthPixels - (2 * imagePadding + (2 * gridSpacing))) / 3;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are built in code with fixed square layout params instead of being inflated from a
        // layout.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemSize, itemSize));

        return new PartnerGalleryViewHolder(imageView, activity, images);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView imageView = ((PartnerGalleryViewHolder) holder).image;
        String url = images.get(position).url();
        // Picasso shows the placeholder until the url loads, and fit() needs the fixed cell size
        // set in onCreateViewHolder.
        ImageDownloader.getPicasso(imageView.getContext()).load(url)
                .fit().centerCrop().placeholder(R.drawable.rewards_bookmark_fill)
                .into(((PartnerGalleryViewHolder) holder).image);
    }

    static class PartnerGalleryViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public PartnerGalleryViewHolder(ImageView imageView, final Activity context, final List<RewardImage> images) {
            super(imageView);
            ButterKnife.bind(this, imageView);
            image = imageView;
            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Detect if the activity implements the handler, otherwise just ignore the click
                    if (context instanceof ClickHandler) {
                        ((ClickHandler) context).onImageClicked(images, getAdapterPosition());
                    }
                }
            });

        }
    }

    /**
     * Implemented by the hosting activity to receive taps; the adapter checks with instanceof and
     * ignores taps when it is absent.
     */
    public interface ClickHandler {
        void onImageClicked(List<RewardImage> images, int position);
    }

    // Spacing between the columns and rows of the gallery grid
    public static class ItemDecorationAlbumColumns extends RecyclerView.ItemDecoration {

        private int mSizeGridSpacingPx;
        private int mGridSize;

        /**
         * State shared across calls. It is set after a first-column item and read by the next
         * item, so the offsets assume items are measured left to right in order.
         */
        private boolean mNeedLeftSpacing = false;

        public ItemDecorationAlbumColumns(int sizeGridSpacingPx, int gridSize) {
            mSizeGridSpacingPx = sizeGridSpacingPx;
            mGridSize = gridSize;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // For example, with a parent width of 1080, spacing of 8 and 3 columns, frameWidth is
            // (1080 - 16) / 3 = 354 after truncation. padding is then 360 - 354 = 6.
            int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
            int padding = parent.getWidth() / mGridSize - frameWidth;
            int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
            // Items in the first row get no top gap, and every later row gets the full spacing
            // above it.
            if (itemPosition < mGridSize) {
                outRect.top = 0;
            } else {
                outRect.top = mSizeGridSpacingPx;
            }
            // With the numbers above, the first column gets left 0 and right 6, and the last
            // column gets left 6 and right 0.
            if (itemPosition % mGridSize == 0) {
                outRect.left = 0;
                outRect.right = padding;
                mNeedLeftSpacing = true;
            } else if ((itemPosition + 1) % mGridSize == 0) {
                mNeedLeftSpacing = false;
                outRect.right = 0;
                outRect.left = padding;
            } else if (mNeedLeftSpacing) {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx - padding;
                if ((itemPosition + 2) % mGridSize == 0) {
                    outRect.right = mSizeGridSpacingPx - padding;
                } else {
                    outRect.right = mSizeGridSpacingPx / 2;
                }
            } else if ((itemPosition + 2) % mGridSize == 0) {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx / 2;
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                mNeedLeftSpacing = false;
                outRect.left = mSizeGridSpacingPx / 2;
                outRect.right = mSizeGridSpacingPx / 2;
            }
            // No bottom offset, because the vertical gaps come only from the top offsets of later
            // rows.
            outRect.bottom = 0;
        }
    }
}
