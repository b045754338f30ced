/*
 * Draws a speech-bubble background behind its child views: a rounded rectangle inset by the
 * padding plus a triangular arrow on one edge. The shape is painted once in the shadow colour and
 * again, slightly shrunk, in the bubble colour. init reads styled attributes and builds the two
 * paints and the arrow triangle once. setArrow and setBubbleColor change what the next onDraw
 * produces. onDraw rebuilds the outline each frame from the canvas size, rotating and moving the
 * stored arrow onto the chosen edge. The same padding both insets the drawn shape and pads the
 * children, so content sits inside the bubble.
 */
package com.zalnonia.passenger.widget.bubble;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalnonia.passenger.R;

public class BubbleLayout extends RelativeLayout
{
    /* Properties */
    private int padding = 20;
    private float strokeWidth = 2f;
    private float cornerRadius = 8;
    public static final int defaultShadowColor = Color.argb( 100, 0, 0, 0 );
    private int shadowColor = defaultShadowColor;
    private float arrowMargin = 50;
    private Paint gradientPaint = null;

    /* Paths */
    private final Path bubblePath = new Path();
    private final Path arrowPath = new Path();
    private final Paint shadowPaint = new Paint( Paint.DITHER_FLAG );

    private float arrowPosition = 0.75f;
    private int arrowDirection = 1;
    private int bubbleColor = Color.WHITE;

    public BubbleLayout( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        init( context, attrs );
    }

    public BubbleLayout( Context context )
    {
        this( context, null );
    }

    public BubbleLayout( Context context, AttributeSet attrs )
    {
        this( context, attrs, 0 );
    }

    /**
     * Initiate bubble
     */
    private void init( Context context, AttributeSet attrs )
    {
        setLayoutParams( new android.view.ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
        TypedArray typedArray = null;
        try
        {
            //obtain attrs
            if ( attrs != null )
            {
                typedArray = context.obtainStyledAttributes( attrs, R.styleable.BubbleLayout );
                padding = typedArray.getDimensionPixelSize( 1, 20 );
                shadowColor = typedArray.getInt( 0, defaultShadowColor );
                // The arrow margin counts from the outer edge, so it includes the padding: with
                // padding 20 and the default 30 it becomes 50.
                arrowMargin = padding + typedArray.getDimensionPixelSize( 4, 30 );
                strokeWidth = typedArray.getFloat( 2, 2f );
                cornerRadius = typedArray.getFloat( 3, 8 );
            }
        }
        catch ( RuntimeException e )
        {
            e.printStackTrace();
            // A failure while reading attributes returns here, after the finally block has
            // recycled the array, so the paints, arrow path and padding set below stay at their
            // initial state.
            return;
        }
        finally
        {
            if ( typedArray != null )
            {
                typedArray.recycle();
            }
        }

        //set shadow
        shadowPaint.setColor( shadowColor );
        shadowPaint.setStyle( Paint.Style.FILL );
        shadowPaint.setStrokeCap( Paint.Cap.BUTT );
        shadowPaint.setAntiAlias( true );
        shadowPaint.setStrokeWidth( strokeWidth );
        shadowPaint.setStrokeJoin( Paint.Join.MITER );
        shadowPaint.setPathEffect( new CornerPathEffect( this.cornerRadius ) );

        setLayerType( LAYER_TYPE_SOFTWARE, shadowPaint );

        //set gradient
        gradientPaint = new Paint( shadowPaint );
        gradientPaint.setColor( bubbleColor );
        // Start and end colours are equal, so the gradient paints a flat bubbleColor; the shader
        // takes precedence over the paint colour, which is why setBubbleColor replaces both.
        gradientPaint.setShader( new LinearGradient( 100, 0, 100, 200, bubbleColor, bubbleColor, Shader.TileMode.CLAMP ) );
        // This second call replaces the first, so the software layer ends up using gradientPaint
        // as its layer paint.
        setLayerType( LAYER_TYPE_SOFTWARE, gradientPaint );
        shadowPaint.setShadowLayer( 2, 2, 5, shadowColor );
        buildArrowPath( 0, 0 );
        this.setPadding( padding, padding, padding, padding );
        // A view group skips onDraw unless told otherwise, and the bubble is painted there.
        setWillNotDraw( false );
    }

    @Override
    protected void onConfigurationChanged( Configuration newConfig )
    {
        super.onConfigurationChanged( newConfig );
    }

    /**
     * Build the arrow triangle with its tip at the given point
     */
    private void buildArrowPath( int marginLeft, int marginTop )
    {
        // The base points sit 1.5 times the padding to the right of the tip, spread padding/1.5
        // above and below it; with padding 20 the triangle is (0,0), (30,-13.3), (30,13.3),
        // pointing left. Points are appended to the path, so a second call would add a second
        // triangle.
        arrowPath.moveTo( marginLeft, marginTop );
        arrowPath.lineTo( padding * 1.5f, -padding / 1.5f );
        arrowPath.lineTo( padding * 1.5f, padding / 1.5f );
        arrowPath.close();
    }

    /**
     * Change arrow position and direction
     *
     * @param arrowDirection 0: arrow on top
     *                       1: arrow on left (default)
     *                       2: arrow on right
     *                       3: arrow on bottom
     */
    public void setArrow( int arrowDirection, float arrowPosition )
    {
        // Only stored here; nothing invalidates the view, so the new arrow shows on the next draw.
        this.arrowPosition = arrowPosition;
        this.arrowDirection = arrowDirection;
    }

    /**
     * Translate holding matrix to use with arrow path
     */
    private Matrix getArrowMatrix( float width, float height )
    {
        // Rotates the left-pointing triangle about its tip at the origin, then moves the tip onto
        // a point of the chosen edge.
        float xTranslate = width, yTranslate = height;
        // arrowPosition is clamped into the range from arrowMargin to size minus arrowMargin on
        // each axis; with the default 0.75 and a margin of 50 on a 300-wide bubble, arrowX becomes
        // 50.
        float arrowX = Math.max( arrowPosition, arrowMargin );
        arrowX = Math.min( arrowX, width - arrowMargin );
        float arrowY = Math.max( arrowPosition, arrowMargin );
        arrowY = Math.min( arrowY, height - arrowMargin );
        Matrix matrix = new Matrix();
        switch ( arrowDirection )
        {
            case 0://top arrow
                xTranslate = arrowX;
                // A 90 degree turn puts the base below the tip, and the tip sits on the top edge
                // at y = 0.
                matrix.postRotate( 90 );
                yTranslate = 0;
                break;
            case 2://right arrow
                yTranslate = arrowY;
                // Turned to point right; xTranslate keeps the full width, so the tip lands on the
                // right edge.
                matrix.postRotate( 180 );
                break;
            case 3://bottom arrow
                xTranslate = arrowX;
                // Turned to point down; yTranslate keeps the full height, so the tip lands on the
                // bottom edge.
                matrix.postRotate( 270 );
                break;
            default://left arrow
                yTranslate = arrowY;
                xTranslate = 0;
                break;
        }
        matrix.postTranslate( xTranslate, yTranslate );
        return matrix;
    }

    RectF bubbleBounds = new RectF();

    @Override
    protected void onDraw( Canvas canvas )
    {
        final float w = canvas.getWidth();
        final float h = canvas.getHeight();
        // The rounded body is inset by the padding on every side, leaving room for the arrow,
        // which reaches out to the canvas edge.
        bubbleBounds.set( padding, padding, w - padding, h - padding );
        // rewind clears the previous frame's outline while keeping its allocated storage.
        bubblePath.rewind();
        bubblePath.addRoundRect( bubbleBounds, cornerRadius, cornerRadius, Path.Direction.CW );
        bubblePath.addPath( arrowPath, getArrowMatrix( w, h ) );
        canvas.drawPath( bubblePath, shadowPaint );
        //shrinks the bubble by the stroke width
        canvas.scale( ( w - strokeWidth ) / w, ( h - strokeWidth ) / h, w / 2, h / 2 );
        // The shadow-coloured shape left uncovered around the shrunk fill shows as an outline;
        // with a width of 200 and a stroke of 2 the scale is 0.99, about one pixel per side.
        canvas.drawPath( bubblePath, gradientPaint );
    }

    public void setBubbleColor( int color )
    {
        bubbleColor = color;
        // gradientPaint is created in init, so this relies on init having run to the end.
        gradientPaint.setColor( bubbleColor );
        gradientPaint.setShader( new LinearGradient( 100, 0, 100, 200, bubbleColor, bubbleColor, Shader.TileMode.CLAMP ) );
        invalidate();
    }
}
