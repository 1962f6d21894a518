/*
 * Holds stickers in drawing order plus one current sticker that the touch gesture acts on.
 * ACTION_DOWN picks one of the current sticker's icons, or else the topmost sticker under the
 * finger, and snapshots its matrix. ACTION_MOVE rebuilds that matrix from the snapshot for a drag
 * or a zoom-and-rotate. ACTION_UP deletes or flips and reports to the listener. mode carries the
 * gesture between these calls, and -1 means no sticker is being handled.
 */
package com.main.TextSticker.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers in order; the current one gets a border and three corner icons: delete
 * (red, top-left), flip (blue, top-right) and zoom/rotate (green, bottom-right).
 */
public class StickerView extends View {
    /**
     * The icon modes also index ICON_CORNERS and ICON_COLORS, so DELETE to ZOOM must stay 1 to 3,
     * in step with those arrays.
     */
    private static final int DRAG = 0, DELETE = 1, FLIP = 2, ZOOM = 3;
    /**
     * Offsets into the array from Sticker.corners, with y at offset + 1: 0 is top-left, 2 is
     * top-right and 6 is bottom-right. Entry 0 belongs to DRAG, which has no icon.
     */
    private static final int[] ICON_CORNERS = {0, 0, 2, 6};
    private static final int[] ICON_COLORS = {0, Color.RED, Color.BLUE, Color.GREEN};
    public boolean showIcons = true;
    public boolean showBorder = true;
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The current sticker's matrix at ACTION_DOWN; every move starts over from it, so changes
     * never add up across move events.
     */
    private final Matrix start = new Matrix();
    /**
     * The icon hit radius is 16 dp, for example 32 px at density 2. touchSlop is how far a finger
     * must travel before a touch counts as a drag.
     */
    private final float iconRadius, touchSlop;
    private Sticker current, lastClicked;
    private OnStickerOperationListener listener;
    private boolean locked, moved;
    private int mode = -1;
    private float downX, downY, centerX, centerY;
    private long lastClickTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconRadius = 16 * getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStrokeWidth(2);
    }

    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    /**
     * A sticker added before layout is centred by onSizeChanged.
     */
    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0) {
            center(sticker);
        }
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public void replace(Sticker sticker) {
        // Needs a current sticker. The new sticker takes over the old one's list slot, transform
        // and flip, so the swap keeps its position and draw order.
        sticker.matrix.set(current.matrix);
        sticker.flipped = current.flipped;
        stickers.set(stickers.indexOf(current), sticker);
        current = sticker;
        invalidate();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        invalidate();
    }

    private void center(Sticker sticker) {
        // Fits the sticker inside the view but never enlarges it. For a 1080x1920 view and a
        // 2160x540 sticker, scale = min(1, 0.5, 3.56) = 0.5. The translate puts the top-left at
        // (-540, 690), and scaling about (540, 960) moves it to (0, 825).
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Runs only on the first layout, when oldw is 0; later size changes leave sticker
        // positions as they are.
        if (oldw == 0) {
            for (Sticker sticker : stickers) {
                center(sticker);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            if (sticker.flipped) {
                // Mirrors horizontally about the box centre in sticker coordinates, so a flipped
                // sticker keeps the same box.
                canvas.scale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            }
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current == null) {
            return;
        }
        float[] p = current.corners();
        if (showBorder) {
            paint.setColor(Color.WHITE);
            // drawLines takes four coordinates per segment, so each corner appears twice: top,
            // right, bottom and left edges.
            canvas.drawLines(new float[]{p[0], p[1], p[2], p[3], p[2], p[3], p[6], p[7],
                    p[6], p[7], p[4], p[5], p[4], p[5], p[0], p[1]}, paint);
        }
        if (showIcons) {
            for (int i = DELETE; i <= ZOOM; i++) {
                paint.setColor(ICON_COLORS[i]);
                canvas.drawCircle(p[ICON_CORNERS[i]], p[ICON_CORNERS[i] + 1], iconRadius, paint);
            }
        }
    }

    /**
     * The icon of the current sticker under (x, y), or DRAG when there is none.
     */
    private int iconAt(float x, float y) {
        if (current != null && showIcons) {
            float[] p = current.corners();
            for (int i = DELETE; i <= ZOOM; i++) {
                // Icons are tested in order, so where circles overlap on a small sticker, delete
                // wins over flip, and flip wins over zoom.
                if (Math.hypot(x - p[ICON_CORNERS[i]], y - p[ICON_CORNERS[i] + 1]) <= iconRadius) {
                    return i;
                }
            }
        }
        return DRAG;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While locked, the view takes no gesture, so no sticker can be selected or changed.
        if (locked) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons are tested before stickers, so an icon lying over another sticker still
                // acts on the current one.
                mode = iconAt(x, y);
                if (mode == DRAG) {
                    // Scans from the top of the drawing order and stops at the first hit, so the
                    // topmost sticker under the finger is chosen. A touch on empty space deselects
                    // everything.
                    current = null;
                    for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                        if (stickers.get(i).contains(x, y)) {
                            current = stickers.get(i);
                        }
                    }
                    if (current == null) {
                        mode = -1;
                    } else if (listener != null) {
                        listener.onStickerTouchedDown(current);
                    }
                }
                if (current != null) {
                    start.set(current.matrix);
                    float[] c = {current.getWidth() / 2f, current.getHeight() / 2f};
                    current.matrix.mapPoints(c);
                    centerX = c[0];
                    centerY = c[1];
                }
                break;
            case MotionEvent.ACTION_MOVE:
                moved |= Math.hypot(x - downX, y - downY) > touchSlop;
                // current is non-null here, because a DRAG that started on no sticker was set to
                // -1 on down.
                if (mode == DRAG && moved) {
                    current.matrix.set(start);
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM) {
                    // Scale is the ratio of the finger's distances from the centre, and the angle
                    // is the change in its direction. With the centre at (100, 100), down at (150,
                    // 100) and the move at (100, 200), the distance goes from 50 to 100, giving
                    // scale 2, and the angle goes from 0 to 90 degrees.
                    float scale = (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(downX - centerX, downY - centerY));
                    double angle = Math.atan2(y - centerY, x - centerX) - Math.atan2(downY - centerY, downX - centerX);
                    current.matrix.set(start);
                    current.matrix.postScale(scale, scale, centerX, centerY);
                    current.matrix.postRotate((float) Math.toDegrees(angle), centerX, centerY);
                }
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event.getEventTime());
                mode = -1;
                break;
        }
        invalidate();
        return true;
    }

    private void onTouchUp(long time) {
        Sticker sticker = current;
        if (mode == DELETE) {
            stickers.remove(sticker);
            current = null;
        } else if (mode == FLIP) {
            sticker.flip();
        }
        // mode is -1 when the gesture began on no sticker, so nothing is reported; delete and flip
        // above still happen when there is no listener.
        if (mode < 0 || listener == null) {
            return;
        }
        if (mode == DELETE) {
            listener.onStickerDeleted(sticker);
        } else if (mode == FLIP) {
            listener.onStickerFlipped(sticker);
        } else if (mode == ZOOM) {
            listener.onStickerZoomFinished(sticker);
        } else if (moved) {
            listener.onStickerDragFinished(sticker);
        } else {
            listener.onStickerClicked(sticker);
            if (sticker == lastClicked && time - lastClickTime < ViewConfiguration.getDoubleTapTimeout()) {
                listener.onStickerDoubleTapped(sticker);
                // Clearing lastClicked after a double tap makes a third quick tap a plain click.
                // With a 300 ms timeout and taps at 0, 200 and 400 ms, the second tap is a double
                // tap and the third starts a new pair.
                sticker = null;
            }
            lastClicked = sticker;
            lastClickTime = time;
        }
    }
}
