// Stand-in for Moloco ACM's event database access (com.moloco.sdk acm): the database it deletes events from.
package com.moloco.sdk.acm.db

import androidx.room.RoomDatabase

class ILill1111LIIi_2(@JvmField val i1lLLiILI: RoomDatabase)
