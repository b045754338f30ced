/*
 * Binds the tag-report activity's two switches and summary text from its view tree into the
 * activity's fields, and clears them again on unbind.
 */
package com.zalnonia.passenger.grabwork.tagReport;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.R;

public class TagReportActivity_ViewBinding implements Unbinder {
  private TagReportActivity target;

  public TagReportActivity_ViewBinding(TagReportActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TagReportActivity_ViewBinding(TagReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that message.
    target.mWeeklySwitch = Utils.findRequiredViewAsType(source, R.id.weekly_switch, "field 'mWeeklySwitch'", SwitchCompat.class);
    target.mMonthlySwitch = Utils.findRequiredViewAsType(source, R.id.monthly_switch, "field 'mMonthlySwitch'", SwitchCompat.class);
    target.mSummaryTextView = Utils.findRequiredViewAsType(source, R.id.tag_report_summary, "field 'mSummaryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TagReportActivity target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeeklySwitch = null;
    target.mMonthlySwitch = null;
    target.mSummaryTextView = null;
  }
}
