/*
 * Shows a BubbleLayout that wraps caller-supplied content in a transparent, focusable popup beside
 * an anchor view. initBubble must run before showAtAnchor or setBubbleColor, because both use the
 * layout it creates. showAtAnchor turns the popup's side relative to the anchor into the arrow
 * edge that faces the anchor. It then positions the window from the anchor's screen location and
 * the content's measured size.
 */
package com.zalnonia.passenger.widget.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow
{

    private Context context;

    private BubbleLayout bubbleLayout;

    public BubblePopupWindow( Context context )
    {
        this.context = context;

        this.setWidth( ViewGroup.LayoutParams.WRAP_CONTENT );
        this.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
        // Focusable plus outside-touchable, together with the non-null background set below, lets
        // a touch outside the popup close it.
        this.setFocusable( true );
        this.setOutsideTouchable( true );
        // With clipping off, the window may be placed partly beyond the screen edges.
        this.setClippingEnabled( false );

        setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
    }

    public void initBubble( View bubbleContentView )
    {
        bubbleLayout = new BubbleLayout( context );
        bubbleLayout.setBackgroundColor( Color.TRANSPARENT );
        bubbleLayout.addView( bubbleContentView );
        this.setContentView( bubbleLayout );
    }

    public void showAtAnchor( View anchor, int direction, float arrowPosition, int sourceX )
    {

        // Calling this while the popup is showing acts as a toggle: it dismisses and returns
        // without showing again.
        if ( isShowing() )
        {
            dismiss();
            return;
        }

        int arrowDirection;
        // The arrow points back at the anchor, so it sits on the opposite edge: a popup above the
        // anchor (TOP) gets a bottom arrow, and one to its LEFT gets a right arrow.
        switch ( direction )
        {
            case Gravity.TOP:
                arrowDirection = 3;
                break;
            case Gravity.BOTTOM:
                arrowDirection = 0;
                break;
            case Gravity.LEFT:
                arrowDirection = 2;
                break;
            case Gravity.RIGHT:
                arrowDirection = 1;
                break;
            default:
                arrowDirection = 1;
                break;
        }

        bubbleLayout.setArrow( arrowDirection, arrowPosition );
        int[] location = new int[ 2 ];
        anchor.getLocationOnScreen( location );

        // Gravity values other than these four set a left arrow but match no case here, so no
        // window is shown.
        switch ( direction )
        {
            case Gravity.TOP:
                // Measures the content so its bottom meets the anchor's top; x is shifted left by
                // sourceX and right by 40 pixels.
                showAtLocation( anchor, Gravity.NO_GRAVITY, location[ 0 ] - sourceX + 40, location[ 1 ] - getContentHeight() );
                break;
            case Gravity.BOTTOM:
                // Shown as a standard drop-down under the anchor; sourceX is not used here.
                showAsDropDown( anchor );
                break;
            case Gravity.LEFT:
                // Both side placements raise the popup's top by half the anchor's height above the
                // anchor's top.
                showAtLocation( anchor, Gravity.NO_GRAVITY, location[ 0 ] - getContentWidth(), location[ 1 ] - anchor.getHeight() / 2 );
                break;
            case Gravity.RIGHT:
                showAtLocation( anchor, Gravity.NO_GRAVITY, location[ 0 ] + anchor.getWidth(), location[ 1 ] - anchor.getHeight() / 2 );
                break;
        }
    }

    public int getContentHeight()
    {
        // Each call measures the content unconstrained (UNSPECIFIED with size 0), so the result is
        // its natural size, not the size it is shown at.
        getContentView().measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
        return getContentView().getMeasuredHeight();
    }

    public int getContentWidth()
    {
        getContentView().measure( View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED );
        return getContentView().getMeasuredWidth();
    }

    public void setBubbleColor( int color )
    {
        bubbleLayout.setBubbleColor( color );
    }
}
