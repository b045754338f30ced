/*
 * Connects the tutorial activity to its layout. The constructor looks up each bound view by id,
 * stores it in the matching activity field and wires the driver button to onBeAHitchDriverClick;
 * unbind reverses all of it. The activity's bound fields hold null until this constructor runs and
 * again after unbind. The string given with each lookup names the field or method in the error
 * raised when that id cannot be bound.
 */
package com.zalnonia.passenger.hitch.register.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnonia.passenger.R;

public class HitchTutorialActivity_ViewBinding implements Unbinder
{
	/**
	 * Set by the constructor and cleared first in unbind; null here marks the bindings as already
	 * released.
	 */
	private HitchTutorialActivity target;

	/**
	 * Kept only so unbind can remove the click listener installed on it.
	 */
	private View	beAHitchDriverView;

	public HitchTutorialActivity_ViewBinding(HitchTutorialActivity target)
	{
		// Uses the window's decor view as the search root, so any view in the activity's window
		// can be found.
		this(target, target.getWindow().getDecorView());
	}

	public HitchTutorialActivity_ViewBinding(final HitchTutorialActivity target, View source)
	{
		this.target = target;

		View view;
		// Required lookups: a missing id or a view of another type stops construction with an
		// error instead of leaving a null field.
		target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.circle_view, "field 'mCircleImageView'", ImageView.class);
		target.mCarImageView = Utils.findRequiredViewAsType(source, R.id.car_view, "field 'mCarImageView'", ImageView.class);
		target.mWalletImageView = Utils.findRequiredViewAsType(source, R.id.wallet_view, "field 'mWalletImageView'", ImageView.class);
		target.mBigStarImageView = Utils.findRequiredViewAsType(source, R.id.big_star, "field 'mBigStarImageView'", ImageView.class);
		target.mSmallStarImageView = Utils.findRequiredViewAsType(source, R.id.small_star, "field 'mSmallStarImageView'", ImageView.class);
		target.mBigCoinImageView = Utils.findRequiredViewAsType(source, R.id.big_coin_view, "field 'mBigCoinImageView'", ImageView.class);
		target.mSmallImageView = Utils.findRequiredViewAsType(source, R.id.small_image, "field 'mSmallImageView'", ImageView.class);
		target.mSmallMessageImageView = Utils.findRequiredViewAsType(source, R.id.small_message, "field 'mSmallMessageImageView'", ImageView.class);
		target.mBigMessageImageView = Utils.findRequiredViewAsType(source, R.id.big_message, "field 'mBigMessageImageView'", ImageView.class);
		target.mMiddleMessageImageView = Utils.findRequiredViewAsType(source, R.id.middle_message, "field 'mMiddleMessageImageView'", ImageView.class);
		target.mOrangeSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.orange_smile_face, "field 'mOrangeSmileFaceImageView'", ImageView.class);
		target.mGreenSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.green_smile_face, "field 'mGreenSmileFaceImageView'", ImageView.class);
		target.mYellowGlassSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.yellow_glass_smile_face, "field 'mYellowGlassSmileFaceImageView'", ImageView.class);
		target.mDashLineImageView = Utils.findRequiredViewAsType(source, R.id.dash_line, "field 'mDashLineImageView'", ImageView.class);
		target.mSmallButterflyYellowSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.small_butterfly_smile_face, "field 'mSmallButterflyYellowSmileFaceImageView'", ImageView.class);
		target.mBigButterflyYellowSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.big_butterfly_smile_face, "field 'mBigButterflyYellowSmileFaceImageView'", ImageView.class);
		target.mSmallNormalYellowSmileFaceImageView = Utils.findRequiredViewAsType(source, R.id.small_normal_smile_face, "field 'mSmallNormalYellowSmileFaceImageView'", ImageView.class);
		target.mBigNormalYellowFaceImageView = Utils.findRequiredViewAsType(source, R.id.big_normal_smile_face, "field 'mBigNormalYellowFaceImageView'", ImageView.class);
		target.mBoardingViewPager = Utils.findRequiredViewAsType(source, R.id.boarding_view_pager, "field 'mBoardingViewPager'", ViewPager.class);
		target.mPointContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.point_container_relative_layout, "field 'mPointContainerRelativeLayout'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_be_a_hitch_driver, "method 'onBeAHitchDriverClick'");
		beAHitchDriverView = view;
		// The debouncing listener drops further clicks until the current one has been handled, so
		// a quick double tap calls onBeAHitchDriverClick once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onBeAHitchDriverClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		HitchTutorialActivity target = this.target;
		// target is nulled before the fields are cleared, so a second unbind call is detected here
		// and fails.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mCircleImageView = null;
		target.mCarImageView = null;
		target.mWalletImageView = null;
		target.mBigStarImageView = null;
		target.mSmallStarImageView = null;
		target.mBigCoinImageView = null;
		target.mSmallImageView = null;
		target.mSmallMessageImageView = null;
		target.mBigMessageImageView = null;
		target.mMiddleMessageImageView = null;
		target.mOrangeSmileFaceImageView = null;
		target.mGreenSmileFaceImageView = null;
		target.mYellowGlassSmileFaceImageView = null;
		target.mDashLineImageView = null;
		target.mSmallButterflyYellowSmileFaceImageView = null;
		target.mBigButterflyYellowSmileFaceImageView = null;
		target.mSmallNormalYellowSmileFaceImageView = null;
		target.mBigNormalYellowFaceImageView = null;
		target.mBoardingViewPager = null;
		target.mPointContainerRelativeLayout = null;

		// Removing the listener releases the anonymous listener's reference to the activity held
		// by the button.
		beAHitchDriverView.setOnClickListener(null);
		beAHitchDriverView = null;
	}
}
