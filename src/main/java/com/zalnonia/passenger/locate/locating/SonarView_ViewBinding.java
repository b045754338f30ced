/*
 * Fills SonarView's two image fields from a view tree and sets them back to null on unbind; a
 * missing id or a view that is not an ImageView makes the lookup throw.
 */
package com.zalnonia.passenger.locate.locating;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrazo.passenger.R;

public class SonarView_ViewBinding implements Unbinder {
    private SonarView target;

    public SonarView_ViewBinding(SonarView target) {
        // With one argument the SonarView searches within itself, where its inflated children
        // live.
        this(target, target);
    }

    public SonarView_ViewBinding(SonarView target, View source) {
        this.target = target;

        target.ivSonar1 = Utils.findRequiredViewAsType(source, R.id.looking_iv_sonar1, "field 'ivSonar1'", ImageView.class);
        target.ivSonar2 = Utils.findRequiredViewAsType(source, R.id.looking_iv_sonar2, "field 'ivSonar2'", ImageView.class);
    }

    @Override
    public void unbind() {
        SonarView target = this.target;
        // A second unbind throws, since target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSonar1 = null;
        target.ivSonar2 = null;
    }
}
