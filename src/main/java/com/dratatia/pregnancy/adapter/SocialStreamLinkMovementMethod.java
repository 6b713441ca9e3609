/*
 * Turns touches on a TextView into clicks on the ClickableSpan under the finger. A press selects
 * the span's text, a release calls its onClick, and a press or release that hits no span clears
 * the selection. Those misses, and every other action, go to LinkMovementMethod's own handling.
 * getInstance creates one shared instance on its first call and then keeps returning it.
 */
package com.dratatia.pregnancy.adapter;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SocialStreamLinkMovementMethod extends LinkMovementMethod {

    private static SocialStreamLinkMovementMethod sInstance;


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Event coordinates are relative to the view, so removing padding and adding scroll
            // puts them in layout space; x=50 with 16 px left padding and no scroll gives x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);


            // An empty range at the offset returns every ClickableSpan covering that character;
            // only the first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));

                }
                // Returning true consumes the span hit, so the superclass never handles it as
                // well.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Lazily creates the shared instance on first call; later calls return the same object.
     */
    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new SocialStreamLinkMovementMethod();
        }
        return sInstance;
    }
}
