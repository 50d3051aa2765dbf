/*
 * Keeps one lazily built Room database, pa.db, for the whole process and gives access to its album
 * and picture DAOs. Main-thread queries are allowed.
 */
package com.elrolix.closet.privatealbums.dao

import androidx.room.Room
import androidx.room.RoomDatabase
import com.elrolix.closet.privatealbums.MyApplication

abstract class AppDatabase : RoomDatabase() {
    abstract fun albumDao(): AlbumDao
    abstract fun pictureDao(): PictureDao
    companion object {
        private var instance: AppDatabase? = null

        @Synchronized
        fun getDatabase(): AppDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    MyApplication.instance,
                    AppDatabase::class.java,
                    "pa.db"
                ).allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
