/*
 * Abstract View whose onDraw runs the framework's drawing and then drawContent, so a subclass only
 * has to supply drawContent. The three constructors mirror View's, so the view can be built in
 * code or inflated from XML with attributes and a default style.
 */
package renneLix;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** A view that draws its content through drawContent. */
public abstract class BaseImageView extends View {
    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet set) {
        super(context, set);
    }

    public BaseImageView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public abstract void drawContent(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after super.onDraw, so the content is painted over the background View has already
        // drawn.
        drawContent(canvas);
    }
}
