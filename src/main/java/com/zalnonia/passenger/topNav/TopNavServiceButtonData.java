/*
 * Immutable set of one button's views, its two icon resource ids and a context, built through an
 * AutoValue builder.
 */
package com.zalnonia.passenger.topNav;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TopNavServiceButtonData
{
    public abstract LinearLayout getButton();

    public abstract ImageView    getIcon();

    public abstract TextView     getLabel();

    /**
     * The two icon ids are drawable resource ids that updateAppearance chooses between.
     */
    public abstract int          getUnselectedIconRes();

    public abstract int          getSelectedIconRes();

    public abstract Context      getContext();

    /**
     * Returns the AutoValue builder, whose build() throws if any of the six properties was left
     * unset. setupServiceButtons sets all six for each button.
     */
    public static Builder builder()
    {
        return new AutoValue_TopNavServiceButtonData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder
    {
        public abstract Builder setButton(LinearLayout button);
        public abstract Builder setIcon(ImageView icon);
        public abstract Builder setLabel(TextView label);
        public abstract Builder setSelectedIconRes(int selectedIconRes);
        public abstract Builder setUnselectedIconRes(int unselectedIconRes);
        public abstract Builder setContext(Context context);

        public abstract TopNavServiceButtonData build();
    }
}
