package com.renleria.puzzle.data.db

import NorsaLor.AdConfig2
import NorsaLor.JigsawRepo
import NorsaLor.ProgressRepo
import androidx.room.RoomDatabase
import app.jigsaw.compose.JigsawDbProvider

/** The local database: picture attrs, saved progress and stored collections. */
abstract class JigsawDb : RoomDatabase() {
    abstract fun jigsawRepo(): JigsawRepo
    abstract fun progressRepo(): ProgressRepo
    /** The CollectionAttr table. */
    abstract fun adConfig2(): AdConfig2

    companion object {
        val instance = lazy(JigsawDbProvider)
    }
}
