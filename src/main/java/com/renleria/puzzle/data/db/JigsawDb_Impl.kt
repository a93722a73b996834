/*
 * Concrete database that opens SQLite through JigsawDbOpenHelper wrapped in Room's open helper. It
 * builds each repository lazily, once, handing it this database.
 */
package com.renleria.puzzle.data.db

import NorsaLor.AdConfig2
import NorsaLor.JigsawRepo
import NorsaLor.ProgressRepo
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.jigsaw.progress2.JigsawDbOpenHelper

class JigsawDb_Impl : JigsawDb() {
    private val jigsawRepo by lazy { JigsawRepo(this) }
    private val progressRepo by lazy { ProgressRepo(this) }
    private val adConfig2 by lazy { AdConfig2(this) }

    /**
     * Room calls this with the configured context and database file name.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) =
        FrameworkSQLiteOpenHelper(config.context, config.name, RoomOpenHelper(JigsawDbOpenHelper(this)))

    override fun jigsawRepo() = jigsawRepo
    override fun progressRepo() = progressRepo
    override fun adConfig2() = adConfig2
}
