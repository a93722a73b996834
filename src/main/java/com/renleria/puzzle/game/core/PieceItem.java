package com.renleria.puzzle.game.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.unit.IntOffset;
import app.jigsaw.DragState;
import java.util.ArrayList;

/**
 * One puzzle piece. left, top, width and height are its true place in picture pixels; offsetX and
 * offsetY how far it lies from there. The s* fields are the same values times scale. place: 0 in
 * the bottom list, 2 free on the board, 4 placed.
 */
public class PieceItem {
    // Next index for placeholders and groups, above every piece index
    public static int baseIndex;
    public int index;
    public int sortIndex;
    protected int place;
    protected int left, top, width, height, offsetX, offsetY;
    public int sLeft, sTop, sRight, sBottom, sWidth, sHeight, sCenterX, sCenterY, sOffsetX, sOffsetY;
    protected float scale = 1f;
    protected boolean border;
    private boolean placeHolder;
    protected ArrayList<Integer> joinIndexList = new ArrayList<>();
    protected ArrayList<Integer> cornerIndexList = new ArrayList<>();
    public transient boolean inProcessing;
    public transient boolean shimmer;
    private transient DragState dragState = DragState.Normal;
    private transient PieceGroup parent;
    private transient ImageBitmap image;
    private transient MutableState<IntOffset> stateOffset;

    public PieceItem() {
    }

    /** Cell (row, col) of a rows x cols grid; its index is row * cols + col. */
    public PieceItem(int row, int col, int rows, int cols, int left, int top, int width, int height, ImageBitmap image) {
        this.index = row * cols + col;
        this.sortIndex = index;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.image = image;
        this.border = row == 0 || col == 0 || row == rows - 1 || col == cols - 1;
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = col - 1; c <= col + 1; c++) {
                if (r < 0 || c < 0 || r >= rows || c >= cols || (r == row && c == col)) continue;
                (r == row || c == col ? joinIndexList : cornerIndexList).add(r * cols + c);
            }
        }
        updateScale(1f);
    }

    public int getIndex() { return index; }
    public int getPlace() { return place; }
    public int getLeft() { return left; }
    public int getTop() { return top; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getOffsetX() { return offsetX; }
    public int getOffsetY() { return offsetY; }
    public void setOffsetX(int x) { updateOffset(x, offsetY); }
    public void setOffsetY(int y) { updateOffset(offsetX, y); }
    public int getSWidth() { return sWidth; }
    public float getScale() { return scale; }
    public void setScale(float scale) { updateScale(scale); }
    public boolean isBorder() { return border; }
    public boolean isPlaceHolder() { return placeHolder; }
    public void setPlaceHolder(boolean placeHolder) { this.placeHolder = placeHolder; }
    public boolean isPlaced() { return place == 4; }
    public boolean canDrag() { return !isPlaced() && !inProcessing; }
    public boolean isInProcessing() { return inProcessing; }
    public void setInProcessing(boolean inProcessing) { this.inProcessing = inProcessing; }
    public DragState getDragState() { return dragState; }
    public PieceGroup getParent() { return parent; }
    public void setParent(PieceGroup parent) { this.parent = parent; }
    public ImageBitmap getImage() { return image; }
    public MutableState<IntOffset> getStateOffset() { return stateOffset; }
    public ArrayList<Integer> getJoinIndexList() { return joinIndexList; }
    public ArrayList<Integer> getCornerIndexList() { return cornerIndexList; }

    // How much of the piece must stay inside each edge of the board: the whole piece
    public int getLeftItemWidth() { return width; }
    public int getRightItemWidth() { return width; }
    public int getTopItemHeight() { return height; }
    public int getBottomItemHeight() { return height; }

    public void updatePlace(int place) { this.place = place; }
    public void updateDragState(DragState dragState) { this.dragState = dragState; }

    public void updateOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        sOffsetX = Math.round(x * scale);
        sOffsetY = Math.round(y * scale);
        if (stateOffset != null) PieceStates.update(stateOffset, sOffsetX, sOffsetY);
    }

    public void updateScale(float scale) {
        this.scale = scale;
        sLeft = Math.round(left * scale);
        sTop = Math.round(top * scale);
        sWidth = Math.round(width * scale);
        sHeight = Math.round(height * scale);
        sRight = sLeft + sWidth;
        sBottom = sTop + sHeight;
        sCenterX = sLeft + sWidth / 2;
        sCenterY = sTop + sHeight / 2;
        updateOffset(offsetX, offsetY);
    }

    /** True when other (or a piece of it) is a side neighbour of this piece. */
    public boolean checkJoin(PieceItem other) {
        if (other instanceof PieceGroup) {
            for (PieceItem piece : ((PieceGroup) other).getPieceList()) if (checkJoin(piece)) return true;
            return false;
        }
        return joinIndexList.contains(other.index);
    }

    /** Takes the saved place and offset of item. */
    public void copyProgressParams(PieceItem item) {
        updatePlace(item.place);
        updateOffset(item.offsetX, item.offsetY);
    }

    public void enableStateOffset() {
        if (stateOffset == null) stateOffset = PieceStates.offsetState(sOffsetX, sOffsetY);
    }

    public void enableShimmer() { shimmer = true; }
}
