/*
 * Binds the acknowledge fragment's one text view from its inflated layout and clears that field on
 * unbind.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class HitchAcknowledgeFragment_ViewBinding implements Unbinder {
  private HitchAcknowledgeFragment target;

  public HitchAcknowledgeFragment_ViewBinding(HitchAcknowledgeFragment target, View source) {
    this.target = target;

    target.mFifthTextView = Utils.findRequiredViewAsType(source, R.id.fifth_text_view, "field 'mFifthTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HitchAcknowledgeFragment target = this.target;
    // The target is cleared before the field, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFifthTextView = null;
  }
}
