/*
 * Butterknife binding that looks up the activity's `WebView` by id and stores it in `mWebView`.
 * `unbind` clears both the field and the binding's own target reference, so a second call throws.
 */
package com.zalnonia.passenger.hitch.register;

import android.view.View;
import android.webkit.WebView;

import com.solrazo.passenger.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HitchTermsAndConditionsActivity_ViewBinding implements Unbinder {
    private HitchTermsAndConditionsActivity target;

    public HitchTermsAndConditionsActivity_ViewBinding(HitchTermsAndConditionsActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public HitchTermsAndConditionsActivity_ViewBinding(HitchTermsAndConditionsActivity target,
                                                       View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not a `WebView`.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

	/*
     * (non-Javadoc)
	 * 
	 * @see butterknife.Unbinder#unbind()
	 */
    @Override
    public void unbind() {
        HitchTermsAndConditionsActivity target = this.target;
        // A null target means `unbind` already ran; repeated calls fail rather than being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
    }
}
