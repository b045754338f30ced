/*
 * Binds the three TagTooltipView fields by view id and clears them again on unbind. The
 * one-argument constructor searches the target view itself. Lookups use the required-view helpers,
 * which fail when an id is missing or has the wrong type.
 */
package com.zalnonia.passenger.grabwork;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zalnonia.passenger.R;

public class TagTooltipView_ViewBinding implements Unbinder {
    private TagTooltipView target;

    public TagTooltipView_ViewBinding(TagTooltipView target) {
        this(target, target);
    }

    public TagTooltipView_ViewBinding(TagTooltipView target, View source) {
        this.target = target;

        target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
        target.mTooltipTitleText = Utils.findRequiredViewAsType(source, R.id.tooltip_title_text, "field 'mTooltipTitleText'", TextView.class);
        target.mTooltipDescriptionText = Utils.findRequiredViewAsType(source, R.id.tooltip_description_text, "field 'mTooltipDescriptionText'", TextView.class);
    }

    @Override
    public void unbind() {
        TagTooltipView target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentView = null;
        target.mTooltipTitleText = null;
        target.mTooltipDescriptionText = null;
    }
}
