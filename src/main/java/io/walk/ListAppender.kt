package io.walk

import app.puzzle.drag.PieceItem
import collect.Collectable

class ListAppender(private val target: ArrayList<*>, private val strategy: Int) :
    Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (strategy) {
            0 -> {
                val line = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as java.util.ArrayList<String>).add(line)
                Unit
            }
            1 -> {
                val s = p1 as String
                @Suppress("UNCHECKED_CAST")
                (target as java.util.ArrayList<String>).add(s)
                Unit
            }
            2 -> (p1 as Collectable).collectTo(target)
            3 -> (p1 as Collectable).collectTo(target)
            else -> {
                val t = p1 as Float
                @Suppress("UNCHECKED_CAST")
                for (item in target as java.util.ArrayList<PieceItem>) {
                    val newX = (item.deltaX * t) + item.startX
                    val newY = (item.deltaY * t) + item.startY
                    item.controller.pieceView.updateOffset(newX.toInt(), newY.toInt())
                    item.controller.refresh()
                }
                Unit
            }
        }
    }
}
