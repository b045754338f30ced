/*
 * Connects HitchMyRoutesHolder to its row layout. The constructor looks up each required view by
 * id, stores it in the holder's fields and routes clicks on five views to the holder's handlers.
 * unbind reverses this by clearing the holder's fields and the click listeners, so the layout no
 * longer calls into the holder. The constructor must run before unbind, and unbind can run only
 * once.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;
import com.zalnonia.passenger.hitch.widget.HitchOverlappedHeaderView;
import com.zalnonia.passenger.widget.ScrollingTextView;

public class HitchMyRoutesHolder_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks the bindings as cleared.
     */
    private HitchMyRoutesHolder target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View moreOptionView;
    private View editView;
    private View deleteView;
    private View layerMoreOptionView;
    private View contentView;
    /**
     * Each lookup throws, citing the field or method named in its description string, when the id
     * is missing from source or the view has the wrong type.
     */
    public HitchMyRoutesHolder_ViewBinding(final HitchMyRoutesHolder target, View source) {
        this.target = target;

        View view;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'mTitleTextView'", TextView.class);
        // The options icon both fills a field and forwards clicks to onMoreOptionClick, so it is
        // looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.more_option_image_view, "field 'mMoreOptionImageView' and method 'onMoreOptionClick'");
        target.mMoreOptionImageView = Utils.castView(view, R.id.more_option_image_view, "field 'mMoreOptionImageView'", ImageView.class);
        moreOptionView = view;
        // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a
        // fast double tap calls onMoreOptionClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onMoreOptionClick();
            }
        });
        target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'mDateTextView'", TextView.class);
        target.mPickUpTextView = Utils.findRequiredViewAsType(source, R.id.pick_up_text_view, "field 'mPickUpTextView'", ScrollingTextView.class);
        target.mDropOffTextView = Utils.findRequiredViewAsType(source, R.id.drop_off_text_view, "field 'mDropOffTextView'", ScrollingTextView.class);
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'mHeaderView'", HitchOverlappedHeaderView.class);
        target.mMatchInfoView = Utils.findRequiredViewAsType(source, R.id.bookings_info_text_view, "field 'mMatchInfoView'", TextView.class);
        // The edit text forwards to onEditClick, which closes the options panel before notifying
        // the listener.
        view = Utils.findRequiredView(source, R.id.edit_view, "field 'mEditTextView' and method 'onEditClick'");
        target.mEditTextView = Utils.castView(view, R.id.edit_view, "field 'mEditTextView'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onEditClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteTextView' and method 'onDeleteClick'");
        target.mDeleteTextView = Utils.castView(view, R.id.delete_view, "field 'mDeleteTextView'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onDeleteClick();
            }
        });
        // The layer image forwards to onMoreOptionLayerClick, which only dismisses the panel.
        view = Utils.findRequiredView(source, R.id.layer_more_option_image_view, "field 'mLayerMoreOptionImageView' and method 'onMoreOptionLayerClick'");
        target.mLayerMoreOptionImageView = Utils.castView(view, R.id.layer_more_option_image_view, "field 'mLayerMoreOptionImageView'", ImageView.class);
        layerMoreOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onMoreOptionLayerClick();
            }
        });
        target.mMoreOptionLayout = Utils.findRequiredViewAsType(source, R.id.more_options_layout, "field 'mMoreOptionLayout'", LinearLayout.class);
        // content_layout has no field in the holder; it is looked up only to route taps on the row
        // body to onItemClick.
        view = Utils.findRequiredView(source, R.id.content_layout, "method 'onItemClick'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onItemClick();
            }
        });
    }

    @Override
    public void unbind() {
        HitchMyRoutesHolder target = this.target;
        // Clearing target first makes a second unbind call throw instead of dereferencing listener
        // views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mMoreOptionImageView = null;
        target.mDateTextView = null;
        target.mPickUpTextView = null;
        target.mDropOffTextView = null;
        target.mHeaderView = null;
        target.mMatchInfoView = null;
        target.mEditTextView = null;
        target.mDeleteTextView = null;
        target.mLayerMoreOptionImageView = null;
        target.mMoreOptionLayout = null;

        // Listeners are removed before the views are dropped, so the views stop holding anonymous
        // classes that reference the holder.
        moreOptionView.setOnClickListener(null);
        moreOptionView = null;
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        layerMoreOptionView.setOnClickListener(null);
        layerMoreOptionView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
