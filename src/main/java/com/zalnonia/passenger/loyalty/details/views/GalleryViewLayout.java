/*
 * A compound layout that previews up to three reward photos and reports taps to a ClickHandler set
 * by the caller. setData uses the list size to decide which image slots load a picture and whether
 * the view-all overlay and the count text appear. A null or empty list hides the whole layout.
 * Taps on the first two photos report their index, while the third photo, the text and the
 * view-all area all report a view-all request.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrazo.passenger.R;
import com.solrazo.passenger.model.rewards.RewardImage;
import com.solrazo.passenger.utils.ImageDownloader;

import java.util.List;

public class GalleryViewLayout extends RelativeLayout {

    @BindView(R.id.gallery_text)
    TextView mTextView;

    @BindView(R.id.gallery_photo1)
    ImageView mImageView1;

    @BindView(R.id.gallery_photo2)
    ImageView mImageView2;

    @BindView(R.id.gallery_photo3)
    ImageView mImageView3;

    @BindView(R.id.view_all_photos)
    View mViewAllPhotos;

    public interface ClickHandler {
        void onViewAllClick();

        void onPhotoClick(int pos);
    }

    /**
     * Must be set through setPhotoClickHandler before any bound view is tapped, because each click
     * method calls it directly.
     */
    private ClickHandler clickHandler;

    public GalleryViewLayout(Context context) {
        super(context);
        initView(context);
    }

    public GalleryViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GalleryViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(getContext(), R.layout.gallery_item, this);
        // Binding right after inflating fills the annotated fields from the child layout, which
        // must contain every bound id.
        ButterKnife.bind(this);

        // Until setData sees three or more images, the label is formatted with an empty string in
        // place of a count.
        String buttonText = context.getString(R.string.session_300, "");
        mTextView.setText(buttonText);
    }

    public void setData(List<RewardImage> imageList) {
        setGalleryViewLayout(imageList);
    }

    @OnClick(R.id.gallery_photo1)
    public void onGalleryPhotoOnClickOne() {
        // Index 0 matches the list position loaded into the first slot; the second slot reports 1
        // the same way.
        clickHandler.onPhotoClick(0);
    }

    @OnClick(R.id.gallery_photo2)
    public void onGalleryPhotoOnClickTwo() {
        clickHandler.onPhotoClick(1);
    }

    @OnClick({R.id.gallery_text, R.id.gallery_photo3, R.id.rl_view_all_photos})
    public void onViewAllPhotosOnClick() {
        clickHandler.onViewAllClick();
    }

    private void loadImage(ImageView imageView, String url) {
        // The slot is made visible even when the URL is null or empty; in that case no image
        // request is made.
        imageView.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(url)) {
            // Picasso shows the placeholder until the download completes, then scales the image to
            // the view's bounds and crops whatever overflows.
            ImageDownloader.getPicasso(getContext())
                    .load(url)
                    .placeholder(R.drawable.gallery_view_layout_icon)
                    .fit().centerCrop().into(imageView);
        }
    }

    private void setGalleryViewLayout(List<RewardImage> rewardImageList) {
        if (isNull(rewardImageList)) {
            setVisibility(GONE);
        } else {
            // Visibility is restored first because an earlier call may have hidden the layout;
            // case 0 then hides it again.
            setVisibility(VISIBLE);
            int size = rewardImageList.size();
            switch (size) {
                case 0:
                    setVisibility(GONE);
                    break;
                // With one image, slots two and three and the view-all overlay are hidden, leaving
                // only the first photo.
                case 1:
                    loadImage(mImageView1, rewardImageList.get(0).url());
                    mImageView2.setVisibility(GONE);
                    mImageView3.setVisibility(GONE);
                    mViewAllPhotos.setVisibility(GONE);
                    break;
                case 2:
                    loadImage(mImageView1, rewardImageList.get(0).url());
                    loadImage(mImageView2, rewardImageList.get(1).url());
                    mImageView3.setVisibility(GONE);
                    mViewAllPhotos.setVisibility(GONE);
                    break;
                // With three or more images only the first three are shown, and the text carries
                // the full count; for example, 7 images give a label formatted with "7".
                default:
                    loadImage(mImageView1, rewardImageList.get(0).url());
                    loadImage(mImageView2, rewardImageList.get(1).url());
                    loadImage(mImageView3, rewardImageList.get(2).url());
                    mViewAllPhotos.setVisibility(VISIBLE);
                    String buttonText = getContext().getString(R.string.session_300, String.valueOf(size));
                    mTextView.setText(buttonText);
                    break;
            }
        }
    }

    private ClickHandler getActivity() {
        Context context = getContext();

        if (context instanceof ClickHandler) {
            return (ClickHandler) context;
        }
        return null;
    }

    /**
     * Replaces any previous handler; this is the only listener the layout reports to.
     */
    public void setPhotoClickHandler(ClickHandler handler) {
        clickHandler = handler;
    }

    public boolean isNull(final Object object) {
        return object == null;
    }

}
