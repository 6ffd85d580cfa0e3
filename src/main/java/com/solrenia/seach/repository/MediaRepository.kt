/*
 * Keeps a recycle bin. protect moves a file into the bin folder and records it in a SQLite table,
 * and recoverFile moves it back and drops the row. The delete methods remove both the file and its
 * row. The folder and the table are meant to agree: addData adds rows for files that have none,
 * and list pages come from the table alone.
 */
package com.solrenia.seach.repository

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.solrenia.seach.model.ControllerModel
import com.solrenia.seach.util.FileUtils
import la.ProtectFile
import java.io.File

/**
 * The recycle bin: files moved into a folder of the app's external files, and a table of what a
 * file alone can't hold (its original place, name, kind, time of deletion).
 */
class MediaRepository(application: Application) {
    private val db = BinDb(application).writableDatabase
    private val binDir = File(application.getExternalFilesDir(null), "RecycleBin")

    /** Moves the file into the bin. */
    fun protect(file: File): Boolean {
        val time = System.currentTimeMillis()
        binDir.mkdirs()
        // The millisecond prefix keeps two deleted files of the same name apart.
        val target = File(binDir, "${time}_${file.name}")
        // The row is written only after the move succeeds. If the insert then fails, the file sits
        // in the bin without a row until addData finds it.
        return file.renameTo(target) && insert(target, file, time)
    }

    /** Lists files found in the bin folder without a row (e.g. the process died while moving one). */
    fun addData() {
        val known = query("").map { it.binPath }
        binDir.listFiles()?.filter { it.path !in known }?.forEach {
            // The original place is guessed as the restore folder plus the name after the first
            // underscore, so 123_IMG_1.jpg becomes IMG_1.jpg.
            insert(it, File(ControllerModel.recoverPath, it.name.substringAfter('_')), it.lastModified())
        }
    }

    /** Newest first, page counted from 0. */
    fun loadProtectFileList(page: Int, size: Int): List<ProtectFile> =
        query("ORDER BY deleted_time DESC, id DESC LIMIT ? OFFSET ?", size, page * size)

    /** Moves the file back where it came from, unless another file took its place. */
    fun recoverFile(file: ProtectFile): Boolean {
        val target = File(file.originalPath)
        target.parentFile?.mkdirs()
        // A failed or refused move returns false and keeps the row, so the file stays listed in
        // the bin.
        if (target.exists() || !File(file.binPath).renameTo(target)) return false
        db.delete("bin", "id = ?", arrayOf(file.id.toString()))
        return true
    }

    fun recoverFiles(files: List<ProtectFile>): Int = files.count { recoverFile(it) }

    fun deleteProtectFile(file: ProtectFile) {
        // The row is removed even if the file delete fails.
        File(file.binPath).delete()
        db.delete("bin", "id = ?", arrayOf(file.id.toString()))
    }

    fun deleteProtectFiles(files: List<ProtectFile>) = files.forEach { deleteProtectFile(it) }

    fun deleteProtectFileAll() {
        binDir.listFiles()?.forEach { it.delete() }
        db.delete("bin", null, null)
    }

    /**
     * SQLite's insert returns -1 on error, so any row id of 0 or more counts as success. The size
     * is read from the moved file.
     */
    private fun insert(binFile: File, original: File, time: Long): Boolean = db.insert("bin", null, ContentValues().apply {
        put("bin_path", binFile.path)
        put("original_path", original.path)
        put("name", original.name)
        put("type", kindOf(original))
        put("size", binFile.length())
        put("deleted_time", time)
    }) >= 0

    /**
     * Checks run in order, so a file that matches photo is never tried as video; audio is judged
     * only by extension.
     */
    private fun kindOf(file: File) = when {
        FileUtils.isPhoto(file) -> "photo"
        FileUtils.isVideo(file) -> "video"
        FileUtils.isDocument(file) -> "documents"
        FileUtils.getExtension(file) in AUDIO -> "audio"
        else -> "other"
    }

    private fun query(clause: String, vararg args: Int): List<ProtectFile> =
        db.rawQuery("SELECT * FROM bin $clause", args.map { it.toString() }.toTypedArray()).use { c ->
            List(c.count) {
                c.moveToNext()
                ProtectFile().apply {
                    // Column indexes follow the CREATE TABLE order, since the query selects every
                    // column.
                    id = c.getLong(0); binPath = c.getString(1); originalPath = c.getString(2); name = c.getString(3)
                    type = c.getString(4); size = c.getLong(5); deletedTime = c.getLong(6)
                }
            }
        }

    private class BinDb(context: Context) : SQLiteOpenHelper(context, "recycle_bin.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE bin (id INTEGER PRIMARY KEY AUTOINCREMENT, bin_path TEXT, original_path TEXT, " +
                "name TEXT, type TEXT, size INTEGER, deleted_time INTEGER)"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private companion object {
        val AUDIO = listOf("mp3", "m4a", "wav", "aac", "ogg", "flac", "amr")
    }
}
