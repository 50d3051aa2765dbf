package com.elrolix.closet.privatealbums.widget.patternLock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

/**
 * A 3 by 3 grid of dots that the user joins by touch. The traced cells go to the
 * PatternLockListener; the view keeps showing them until clearPattern or the next drawing.
 */
public final class PatternLockView extends View {

    private static final int SIZE = 3;

    /**
     * One position in the grid. There is a single Cell object per position, so cells compare by
     * identity.
     */
    public static final class Cell {
        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * 0 to 8 by rows: the top row is 0, 1, 2 and the bottom row is 6, 7, 8.
         */
        public int getIndex() {
            return row * SIZE + column;
        }
    }

    private static final Cell[] CELLS = new Cell[SIZE * SIZE];

    static {
        for (int i = 0; i < CELLS.length; i++) {
            CELLS[i] = new Cell(i / SIZE, i % SIZE);
        }
    }

    private final ArrayList<Cell> pattern = new ArrayList<>(SIZE * SIZE);
    private final boolean[] selected = new boolean[SIZE * SIZE];
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PatternLockListener listener;
    private boolean inStealthMode;
    /**
     * True while a finger is down; the path then runs on to the finger's position.
     */
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint.setColor(Color.WHITE);
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setColor(Color.argb(160, 255, 255, 255));
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setPatternListener(PatternLockListener listener) {
        this.listener = listener;
    }

    /**
     * In stealth mode the cells are still traced and reported, but neither the path nor the
     * chosen dots are drawn.
     */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    /**
     * Removes the traced cells from the view. The listener is not told: its onCleared comes only
     * when the next drawing starts.
     */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The grid is square: the shorter side sets both.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
    }

    private float centerX(Cell cell) {
        return getPaddingLeft() + cellWidth() * (cell.column + 0.5f);
    }

    private float centerY(Cell cell) {
        return getPaddingTop() + cellHeight() * (cell.row + 0.5f);
    }

    /**
     * The cell whose dot the point touches, or null between dots. The touch area is a circle of
     * a third of the cell around its center, so a diagonal stroke passes between dots.
     */
    private Cell cellAt(float x, float y) {
        float radius = Math.min(cellWidth(), cellHeight()) / 3f;
        for (Cell cell : CELLS) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            if (dx * dx + dy * dy <= radius * radius) {
                return cell;
            }
        }
        return null;
    }

    private void addCellAt(float x, float y) {
        Cell cell = cellAt(x, y);
        if (cell == null || selected[cell.getIndex()]) {
            return;
        }
        if (pattern.isEmpty()) {
            // The first cell starts a new drawing, which ends the previous one for the listener.
            if (listener != null) {
                listener.onCleared();
                listener.onStarted();
            }
        } else {
            // A dot jumped over in a straight line, such as 1 between 0 and 2, joins on the way.
            Cell last = pattern.get(pattern.size() - 1);
            int rowStep = cell.row - last.row;
            int columnStep = cell.column - last.column;
            if (rowStep % 2 == 0 && columnStep % 2 == 0) {
                Cell middle = CELLS[(last.row + rowStep / 2) * SIZE + last.column + columnStep / 2];
                if (!selected[middle.getIndex()]) {
                    select(middle);
                }
            }
        }
        select(cell);
        if (listener != null) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    private void select(Cell cell) {
        selected[cell.getIndex()] = true;
        pattern.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch starts over: whatever is still shown from the last drawing goes.
                clearPattern();
                drawing = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last event are checked too, so a fast stroke does not
                // skip a dot.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCellAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                addCellAt(event.getX(), event.getY());
                if (!pattern.isEmpty() && listener != null) {
                    listener.onComplete(new ArrayList<>(pattern));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // The gesture was taken away, so nothing is reported.
                drawing = false;
                clearPattern();
                break;
            default:
                return true;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellSize = Math.min(cellWidth(), cellHeight());
        boolean showPattern = !inStealthMode && !pattern.isEmpty();
        if (showPattern) {
            pathPaint.setStrokeWidth(cellSize * 0.06f);
            Cell previous = null;
            for (Cell cell : pattern) {
                if (previous != null) {
                    canvas.drawLine(centerX(previous), centerY(previous), centerX(cell), centerY(cell), pathPaint);
                }
                previous = cell;
            }
            if (drawing) {
                canvas.drawLine(centerX(previous), centerY(previous), fingerX, fingerY, pathPaint);
            }
        }
        for (Cell cell : CELLS) {
            boolean chosen = showPattern && selected[cell.getIndex()];
            float radius = cellSize * (chosen ? 0.14f : 0.08f);
            canvas.drawCircle(centerX(cell), centerY(cell), radius, dotPaint);
        }
    }
}
