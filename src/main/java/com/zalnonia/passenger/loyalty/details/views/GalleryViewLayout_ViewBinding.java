/*
 * Binds GalleryViewLayout's text, its three photo views and its view-all overlay to the layout's
 * fields, and attaches debounced click listeners that forward to the layout's click methods. The
 * text, the third photo and the outer view-all container all forward to the same view-all method,
 * while the first two photos each forward to their own method. Each clicked view is also kept in a
 * reference field so that unbind can remove its listener after the layout's fields are nulled.
 * unbind may be called only once.
 */
package com.zalnonia.passenger.loyalty.details.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

/**
 * gallery view
 */
public class GalleryViewLayout_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, and that null marks the bindings as released.
     */
    private GalleryViewLayout target;

    private View textViewRef;
    private View imageView1Ref;
    private View imageView2Ref;
    private View imageView3Ref;
    private View viewAllRef;

    public GalleryViewLayout_ViewBinding(GalleryViewLayout target) {
        // The layout is both the target and the search root, because it inflates its own children
        // into itself.
        this(target, target);
    }

    public GalleryViewLayout_ViewBinding(final GalleryViewLayout target, View source) {
        this.target = target;

        View view;

        // The description names the field and the method, so a missing view produces an error that
        // says which binding needed it.
        view = Utils.findRequiredView(source, R.id.gallery_text, "field 'mTextView' and method 'onViewAllPhotosOnClick'");
        target.mTextView = Utils.castView(view, R.id.gallery_text, "field 'mTextView'", TextView.class);
        textViewRef = view;
        // The debouncing listener ignores a rapid second tap while a click is already being
        // dispatched, so a double tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewAllPhotosOnClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.gallery_photo1, "field 'mImageView1' and method 'onGalleryPhotoOnClickOne'");
        target.mImageView1 = Utils.castView(view, R.id.gallery_photo1, "field 'mImageView1'", ImageView.class);
        imageView1Ref = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGalleryPhotoOnClickOne();
            }
        });

        view = Utils.findRequiredView(source, R.id.gallery_photo2, "field 'mImageView2' and method 'onGalleryPhotoOnClickTwo'");
        target.mImageView2 = Utils.castView(view, R.id.gallery_photo2, "field 'mImageView2'", ImageView.class);
        imageView2Ref = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGalleryPhotoOnClickTwo();
            }
        });

        // The third photo gets no photo-index callback; a tap on it is treated as a request to
        // view all photos.
        view = Utils.findRequiredView(source, R.id.gallery_photo3, "field 'mImageView3' and method 'onViewAllPhotosOnClick'");
        target.mImageView3 = Utils.castView(view, R.id.gallery_photo3, "field 'mImageView3'", ImageView.class);
        imageView3Ref = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewAllPhotosOnClick();
            }
        });

        // The overlay itself gets no listener; taps go to its container, which is bound next.
        target.mViewAllPhotos = Utils.findRequiredView(source, R.id.view_all_photos, "field 'mViewAllPhotos'");

        // Only a listener is attached here, because the layout has no field for this container.
        view = Utils.findRequiredView(source, R.id.rl_view_all_photos, "method 'onViewAllPhotosOnClick'");
        viewAllRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewAllPhotosOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        GalleryViewLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mImageView1 = null;
        target.mImageView2 = null;
        target.mImageView3 = null;
        target.mViewAllPhotos = null;

        // Listeners are removed through the saved references, because the layout's fields were
        // already nulled above.
        textViewRef.setOnClickListener(null);
        textViewRef = null;

        imageView1Ref.setOnClickListener(null);
        imageView1Ref = null;

        imageView2Ref.setOnClickListener(null);
        imageView2Ref = null;

        imageView3Ref.setOnClickListener(null);
        imageView3Ref = null;

        viewAllRef.setOnClickListener(null);
        viewAllRef = null;
    }
}
