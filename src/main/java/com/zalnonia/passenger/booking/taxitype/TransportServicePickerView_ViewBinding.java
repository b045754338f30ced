/*
 * Binds a `TransportServicePickerView`'s ButterKnife fields by looking up child views by id and
 * resolving two dimensions to pixels. It also wires the switch button's click to
 * `onSwitchPageClick`. `unbind` clears the fields and the listener, and works only once.
 */
package com.zalnonia.passenger.booking.taxitype;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class TransportServicePickerView_ViewBinding implements Unbinder {
  private TransportServicePickerView target;

  private View switchPageButtonView;

  public TransportServicePickerView_ViewBinding(TransportServicePickerView target) {
    // The target serves as its own source view, so ids are searched within it.
    this(target, target);
  }

  public TransportServicePickerView_ViewBinding(final TransportServicePickerView target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwitchPageContainer = Utils.findRequiredViewAsType(source, R.id.switch_page_container, "field 'mSwitchPageContainer'", ViewGroup.class);
    // A single lookup serves both the button field and its click binding; the button is kept in
    // `switchPageButtonView` so `unbind` can remove the listener.
    view = Utils.findRequiredView(source, R.id.switch_page_btn, "field 'mSwitchPageBtn' and method 'onSwitchPageClick'");
    target.mSwitchPageBtn = Utils.castView(view, R.id.switch_page_btn, "field 'mSwitchPageBtn'", TextView.class);
    switchPageButtonView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSwitchPageClick();
      }
    });
    target.mSwitchPageShadow = Utils.findRequiredView(source, R.id.switch_page_shadow, "field 'mSwitchPageShadow'");
    target.mSwitchPageDivider = Utils.findRequiredView(source, R.id.switch_page_divider, "field 'mSwitchPageDivider'");

    // Dimensions are turned into whole pixel sizes for use as padding.
    Resources res = source.getContext().getResources();
    target.mRecyclerSwitchPagesPadding = res.getDimensionPixelSize(R.dimen.recycler_switch_pages_padding);
    target.mRecyclerSwitchPagesNormalPadding = res.getDimensionPixelSize(R.dimen.recycler_switch_pages_normal_padding);
  }

  @Override
  public void unbind() {
    TransportServicePickerView target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwitchPageContainer = null;
    target.mSwitchPageBtn = null;
    target.mSwitchPageShadow = null;
    target.mSwitchPageDivider = null;

    // Removing the listener drops the button's reference to the target through the click callback.
    switchPageButtonView.setOnClickListener(null);
    switchPageButtonView = null;
  }
}
