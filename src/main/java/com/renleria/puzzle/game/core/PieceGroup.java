/*
 * Joins pieces into one movable unit: addPiece takes a piece, or each piece of another group,
 * makes itself the parent and gives it the group's place and offset. update then rebuilds the
 * group's bounds, border flag and neighbour lists from its members. The place, offset and scale
 * setters pass each change down to every member, so the group and its pieces move together.
 */
package com.renleria.puzzle.game.core;

import java.util.ArrayList;

/**
 * Pieces joined on the board. They share the group's place and offset; its bounds are the union of
 * theirs.
 */
public class PieceGroup extends PieceItem {
    private final ArrayList<PieceItem> pieceList = new ArrayList<>();

    public PieceGroup() {
        // Groups take their index from the shared baseIndex counter, so each new group gets the
        // next number.
        index = baseIndex++;
        sortIndex = index;
    }

    public ArrayList<PieceItem> getPieceList() { return pieceList; }
    public boolean isEmpty() { return pieceList.isEmpty(); }

    /** A group added here gives up its pieces to this one. */
    public void addPiece(PieceItem piece) {
        if (piece instanceof PieceGroup) {
            // Nested groups are flattened, so pieceList only ever holds single pieces; the loop
            // walks a snapshot of the other group's list.
            for (PieceItem p : new ArrayList<>(((PieceGroup) piece).pieceList)) addPiece(p);
            return;
        }
        pieceList.add(piece);
        piece.setParent(this);
        piece.updatePlace(place);
        piece.updateOffset(offsetX, offsetY);
        update();
    }

    public void removePiece(PieceItem piece) {
        pieceList.remove(piece);
        update();
    }

    private void update() {
        int l = Integer.MAX_VALUE, t = Integer.MAX_VALUE, r = Integer.MIN_VALUE, b = Integer.MIN_VALUE;
        border = false;
        joinIndexList.clear();
        cornerIndexList.clear();
        for (PieceItem p : pieceList) {
            l = Math.min(l, p.left);
            t = Math.min(t, p.top);
            r = Math.max(r, p.left + p.width);
            b = Math.max(b, p.top + p.height);
            border |= p.border;
            joinIndexList.addAll(p.joinIndexList);
            cornerIndexList.addAll(p.cornerIndexList);
        }
        for (PieceItem p : pieceList) {
            // Casting to Integer removes by value, not by position, and the loop drops every copy.
            // Only neighbours outside the group remain: with 3 columns, pieces 0 [1,3] and 1
            // [0,2,4] leave [3,2,4].
            while (joinIndexList.remove((Integer) p.index)) { }
            while (cornerIndexList.remove((Integer) p.index)) { }
        }
        // With no members, the MAX/MIN start values would make width and height overflow, so the
        // old bounds are kept.
        if (pieceList.isEmpty()) return;
        left = l;
        top = t;
        width = r - l;
        height = b - t;
        // Recomputes the scaled fields for the new bounds and passes the scale to each member.
        updateScale(scale);
    }

    // Width or height from a group edge to the far side of the piece nearest that edge
    @Override public int getLeftItemWidth() { int m = Integer.MAX_VALUE; for (PieceItem p : pieceList) m = Math.min(m, p.left + p.width); return m - left; }
    @Override public int getRightItemWidth() { int m = Integer.MIN_VALUE; for (PieceItem p : pieceList) m = Math.max(m, p.left); return left + width - m; }
    @Override public int getTopItemHeight() { int m = Integer.MAX_VALUE; for (PieceItem p : pieceList) m = Math.min(m, p.top + p.height); return m - top; }
    @Override public int getBottomItemHeight() { int m = Integer.MIN_VALUE; for (PieceItem p : pieceList) m = Math.max(m, p.top); return top + height - m; }

    @Override
    public void updatePlace(int place) {
        super.updatePlace(place);
        for (PieceItem p : pieceList) p.updatePlace(place);
    }

    @Override
    public void updateOffset(int x, int y) {
        super.updateOffset(x, y);
        for (PieceItem p : pieceList) p.updateOffset(x, y);
    }

    @Override
    public void updateScale(float scale) {
        super.updateScale(scale);
        for (PieceItem p : pieceList) p.updateScale(scale);
    }
}
