/*
 * Tells a drag at rest (Normal) from one under way (Dragging).
 */
package app.jigsaw

enum class DragState { Normal, Dragging }
