/*
 * Runs one bound SQL query and returns its result as a plain Kotlin value, as a function object
 * that can be passed wherever an (Any?) -> Any? block is expected. The constructor fixes the SQL
 * text, one integer argument and a type code. invoke then prepares the statement on the connection
 * it receives, binds the integer, looks up the columns that type code needs, reads rows and closes
 * the statement before returning. The type code alone decides the shape of the result, so whoever
 * builds an instance must cast the returned Any? to match.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.io.Serializable

// Room's helper takes the statement as its first argument.
private fun SQLiteStatement.getColumnIndexOrThrow(name: String) = androidx.room.util.getColumnIndexOrThrow(this, name)

/**
 * Runs one query chosen by queryType. Types 0 to 6 need payload to be an SQL String and p1 a
 * SQLiteConnection; a mismatch throws ClassCastException. Any other type is refused.
 */
class CursorQuery(
    val payload: Serializable,
    val bindValue: Int,
    val queryType: Int)
    : Function1<Any?, Any?> {

    // Every branch returns from inside its own try, and that branch's finally closes the statement
    // after the return value is computed. Result shapes by type: 0 and 1 give CreationEntry or
    // null, 2 gives Unit, 3 gives PaintingEntry or null, 4 and 6 give VideoEntry or null, and 5
    // gives a list of VideoEntry that may be empty.
    public override fun invoke(p1: Any?): Any? {
        // payload and p1 are cast only inside the numbered branches, so an unknown type reaches
        // the else throw without touching either one or preparing any statement.
        when (queryType) {
            0 -> {
                // The cast comes before prepare, so a payload of the wrong type fails while there
                // is still nothing to close.
                val sql = payload as String
                // prepare sits outside the try, so if it throws there is no statement yet and the
                // finally below is not entered.
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    // SQLite bind positions start at 1, so this fills the first placeholder in the
                    // SQL. The Int is widened to Long without loss, so a bindValue of -5 binds as
                    // -5.
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    // Indexes are looked up by name once, before any step, and the row reads below
                    // use those positions. The SQL must select id, type, content, allNumber and
                    // time, in any order. A missing one throws here, and the finally still closes
                    // the statement.
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    val _columnIndexOfType = statement.getColumnIndexOrThrow("type")
                    val _columnIndexOfContent = statement.getColumnIndexOrThrow("content")
                    val _columnIndexOfAllNumber = statement.getColumnIndexOrThrow("allNumber")
                    val _columnIndexOfTime = statement.getColumnIndexOrThrow("time")
                    // Stays null when the query yields no row, and null is then what the caller
                    // gets.
                    var _result: CreationEntry? = null
                    // Only the first row is read; any further rows the SQL matches are never
                    // fetched and are dropped when the statement closes.
                    if (statement.step()) {
                        val _tmpId: Int
                        // The stored integer comes back as a Long, and toInt keeps only its low 32
                        // bits, so a stored 4294967297 would arrive as 1.
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpType: String
                        // type and content are read with getText and no isNull check, and they go
                        // into non-null String locals.
                        _tmpType = statement.getText(_columnIndexOfType)
                        val _tmpContent: String
                        _tmpContent = statement.getText(_columnIndexOfContent)
                        val _tmpAllNumber: Int
                        _tmpAllNumber = statement.getLong(_columnIndexOfAllNumber).toInt()
                        val _tmpTime: Long
                        // time stays a full Long, while id and allNumber are narrowed to Int.
                        _tmpTime = statement.getLong(_columnIndexOfTime)
                        // Arguments go in the constructor's order id, allNumber, time, type,
                        // content, which differs from the order in which the columns are read.
                        // Changing either side means rechecking this call.
                        _result = CreationEntry(_tmpId,_tmpAllNumber,_tmpTime,_tmpType,_tmpContent)
                    }
                    // The value leaves typed as Any?, so the caller casts it back to
                    // CreationEntry?.
                    return _result
                } finally {
                    // Runs on every exit from the try, by return or by exception, so the prepared
                    // statement is released whatever the mapping does.
                    statement.close()
                }
            }
            // Binding, columns and mapping are the same as in type 0; which row comes back depends
            // only on the SQL passed in payload.
            1 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    // Needs the same columns as type 0: id, type, content, allNumber and time.
                    val _columnIndexOfType = statement.getColumnIndexOrThrow("type")
                    val _columnIndexOfContent = statement.getColumnIndexOrThrow("content")
                    val _columnIndexOfAllNumber = statement.getColumnIndexOrThrow("allNumber")
                    val _columnIndexOfTime = statement.getColumnIndexOrThrow("time")
                    var _result: CreationEntry? = null
                    // As in type 0, only a first row is mapped, and an empty result leaves null.
                    if (statement.step()) {
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpType: String
                        _tmpType = statement.getText(_columnIndexOfType)
                        val _tmpContent: String
                        _tmpContent = statement.getText(_columnIndexOfContent)
                        val _tmpAllNumber: Int
                        _tmpAllNumber = statement.getLong(_columnIndexOfAllNumber).toInt()
                        val _tmpTime: Long
                        _tmpTime = statement.getLong(_columnIndexOfTime)
                        // Uses the same argument order as type 0: id, allNumber, time, type,
                        // content.
                        _result = CreationEntry(_tmpId,_tmpAllNumber,_tmpTime,_tmpType,_tmpContent)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Runs the statement for its effect: no columns are looked up and no row values are
            // read, which fits SQL that writes rather than selects.
            2 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    // step is called once and its Boolean result is dropped. For a write, that
                    // single step performs the change; for a select, it would fetch one row that
                    // nothing reads.
                    statement.step()
                    // Returns Unit, not null, so a caller that casts the result to Unit succeeds.
                    return Unit
                } finally {
                    statement.close()
                }
            }
            // Maps at most one row to PaintingEntry and needs eight columns: id, paintContent,
            // paintType, paintSize, paintUrl, status, createTime and updateTime.
            3 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    val _columnIndexOfPaintContent = statement.getColumnIndexOrThrow("paintContent")
                    val _columnIndexOfPaintType = statement.getColumnIndexOrThrow("paintType")
                    val _columnIndexOfPaintSize = statement.getColumnIndexOrThrow("paintSize")
                    val _columnIndexOfPaintUrl = statement.getColumnIndexOrThrow("paintUrl")
                    val _columnIndexOfStatus = statement.getColumnIndexOrThrow("status")
                    val _columnIndexOfCreateTime = statement.getColumnIndexOrThrow("createTime")
                    val _columnIndexOfUpdateTime = statement.getColumnIndexOrThrow("updateTime")
                    // Returned unchanged as null when no row matches.
                    var _result: PaintingEntry? = null
                    if (statement.step()) {
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpPaintContent: String
                        _tmpPaintContent = statement.getText(_columnIndexOfPaintContent)
                        val _tmpPaintType: String
                        _tmpPaintType = statement.getText(_columnIndexOfPaintType)
                        val _tmpPaintSize: String
                        _tmpPaintSize = statement.getText(_columnIndexOfPaintSize)
                        // paintUrl is the one nullable column in this mapping. It is checked first
                        // with isNull, and an SQL NULL becomes a Kotlin null instead of being read
                        // as text.
                        val _tmpPaintUrl: String?
                        if (statement.isNull(_columnIndexOfPaintUrl)) {
                            _tmpPaintUrl = null
                        } else {
                            _tmpPaintUrl = statement.getText(_columnIndexOfPaintUrl)
                        }
                        val _tmpStatus: Int
                        // status is narrowed from Long to Int in the same way as id.
                        _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        // Here the arguments follow the column read order, unlike the
                        // CreationEntry construction in types 0 and 1.
                        _result = PaintingEntry(_tmpId, _tmpPaintContent, _tmpPaintType, _tmpPaintSize, _tmpPaintUrl, _tmpStatus, _tmpCreateTime, _tmpUpdateTime)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Maps at most one row to VideoEntry from thirteen columns; the query must select all
            // of them, or the index lookup throws.
            4 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    val _columnIndexOfTaskId = statement.getColumnIndexOrThrow("taskId")
                    val _columnIndexOfVideoContent = statement.getColumnIndexOrThrow("videoContent")
                    val _columnIndexOfVideoType = statement.getColumnIndexOrThrow("videoType")
                    val _columnIndexOfVideoSize = statement.getColumnIndexOrThrow("videoSize")
                    val _columnIndexOfVideoDuration = statement.getColumnIndexOrThrow("videoDuration")
                    val _columnIndexOfVideoUrl = statement.getColumnIndexOrThrow("videoUrl")
                    val _columnIndexOfCoverUrl = statement.getColumnIndexOrThrow("coverUrl")
                    val _columnIndexOfStatus = statement.getColumnIndexOrThrow("status")
                    val _columnIndexOfProgress = statement.getColumnIndexOrThrow("progress")
                    val _columnIndexOfCreateTime = statement.getColumnIndexOrThrow("createTime")
                    val _columnIndexOfUpdateTime = statement.getColumnIndexOrThrow("updateTime")
                    val _columnIndexOfErrorMsg = statement.getColumnIndexOrThrow("errorMsg")
                    var _result: VideoEntry? = null
                    if (statement.step()) {
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpTaskId: String
                        _tmpTaskId = statement.getText(_columnIndexOfTaskId)
                        val _tmpVideoContent: String
                        _tmpVideoContent = statement.getText(_columnIndexOfVideoContent)
                        val _tmpVideoType: String
                        _tmpVideoType = statement.getText(_columnIndexOfVideoType)
                        val _tmpVideoSize: String
                        _tmpVideoSize = statement.getText(_columnIndexOfVideoSize)
                        val _tmpVideoDuration: String
                        _tmpVideoDuration = statement.getText(_columnIndexOfVideoDuration)
                        // videoUrl, coverUrl and errorMsg are the three columns tested with
                        // isNull, and each becomes null for an SQL NULL. Every other text column
                        // is read as non-null text.
                        val _tmpVideoUrl: String?
                        if (statement.isNull(_columnIndexOfVideoUrl)) {
                            _tmpVideoUrl = null
                        } else {
                            _tmpVideoUrl = statement.getText(_columnIndexOfVideoUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (statement.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = statement.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                        val _tmpProgress: Int
                        // progress is narrowed to Int like status, while createTime and updateTime
                        // keep the full Long.
                        _tmpProgress = statement.getLong(_columnIndexOfProgress).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        val _tmpErrorMsg: String?
                        if (statement.isNull(_columnIndexOfErrorMsg)) {
                            _tmpErrorMsg = null
                        } else {
                            _tmpErrorMsg = statement.getText(_columnIndexOfErrorMsg)
                        }
                        // Arguments follow the column read order, ending with errorMsg. With no
                        // row this line never runs and null is returned.
                        _result = VideoEntry(_tmpId, _tmpTaskId, _tmpVideoContent, _tmpVideoType, _tmpVideoSize, _tmpVideoDuration, _tmpVideoUrl, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpCreateTime, _tmpUpdateTime, _tmpErrorMsg)
                    }
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Same thirteen columns and mapping as type 4, but every matching row is turned into
            // an entry rather than only the first.
            5 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    val _columnIndexOfTaskId = statement.getColumnIndexOrThrow("taskId")
                    val _columnIndexOfVideoContent = statement.getColumnIndexOrThrow("videoContent")
                    val _columnIndexOfVideoType = statement.getColumnIndexOrThrow("videoType")
                    val _columnIndexOfVideoSize = statement.getColumnIndexOrThrow("videoSize")
                    val _columnIndexOfVideoDuration = statement.getColumnIndexOrThrow("videoDuration")
                    val _columnIndexOfVideoUrl = statement.getColumnIndexOrThrow("videoUrl")
                    val _columnIndexOfCoverUrl = statement.getColumnIndexOrThrow("coverUrl")
                    val _columnIndexOfStatus = statement.getColumnIndexOrThrow("status")
                    val _columnIndexOfProgress = statement.getColumnIndexOrThrow("progress")
                    val _columnIndexOfCreateTime = statement.getColumnIndexOrThrow("createTime")
                    val _columnIndexOfUpdateTime = statement.getColumnIndexOrThrow("updateTime")
                    val _columnIndexOfErrorMsg = statement.getColumnIndexOrThrow("errorMsg")
                    // Starts empty and is returned as-is when nothing matches, so this type never
                    // yields null: zero rows give an empty list.
                    val _result: MutableList<VideoEntry> = mutableListOf()
                    // step returns true while another row is available, so the loop ends after the
                    // last row, and the list keeps the order in which SQLite delivers rows.
                    while (statement.step()) {
                        val _item: VideoEntry
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpTaskId: String
                        _tmpTaskId = statement.getText(_columnIndexOfTaskId)
                        val _tmpVideoContent: String
                        _tmpVideoContent = statement.getText(_columnIndexOfVideoContent)
                        val _tmpVideoType: String
                        _tmpVideoType = statement.getText(_columnIndexOfVideoType)
                        val _tmpVideoSize: String
                        _tmpVideoSize = statement.getText(_columnIndexOfVideoSize)
                        val _tmpVideoDuration: String
                        _tmpVideoDuration = statement.getText(_columnIndexOfVideoDuration)
                        val _tmpVideoUrl: String?
                        if (statement.isNull(_columnIndexOfVideoUrl)) {
                            _tmpVideoUrl = null
                        } else {
                            _tmpVideoUrl = statement.getText(_columnIndexOfVideoUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (statement.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = statement.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                        val _tmpProgress: Int
                        _tmpProgress = statement.getLong(_columnIndexOfProgress).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        val _tmpErrorMsg: String?
                        if (statement.isNull(_columnIndexOfErrorMsg)) {
                            _tmpErrorMsg = null
                        } else {
                            _tmpErrorMsg = statement.getText(_columnIndexOfErrorMsg)
                        }
                        // A new VideoEntry is built for each row from that row's values alone.
                        _item = VideoEntry(_tmpId, _tmpTaskId, _tmpVideoContent, _tmpVideoType, _tmpVideoSize, _tmpVideoDuration, _tmpVideoUrl, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpCreateTime, _tmpUpdateTime, _tmpErrorMsg)
                        _result.add(_item)
                    }
                    // Returned as Any?, so the caller casts it back to a list of VideoEntry.
                    return _result
                } finally {
                    statement.close()
                }
            }
            // Single-row read identical to type 4, column for column; only the SQL in payload
            // tells the two apart.
            6 -> {
                val sql = payload as String
                val statement: SQLiteStatement = (p1 as SQLiteConnection).prepare(sql)
                try {
                    val _bindPosition = 1
                    statement.bindLong(_bindPosition, bindValue.toLong())
                    val _columnIndexOfId = statement.getColumnIndexOrThrow("id")
                    val _columnIndexOfTaskId = statement.getColumnIndexOrThrow("taskId")
                    val _columnIndexOfVideoContent = statement.getColumnIndexOrThrow("videoContent")
                    val _columnIndexOfVideoType = statement.getColumnIndexOrThrow("videoType")
                    val _columnIndexOfVideoSize = statement.getColumnIndexOrThrow("videoSize")
                    val _columnIndexOfVideoDuration = statement.getColumnIndexOrThrow("videoDuration")
                    val _columnIndexOfVideoUrl = statement.getColumnIndexOrThrow("videoUrl")
                    val _columnIndexOfCoverUrl = statement.getColumnIndexOrThrow("coverUrl")
                    val _columnIndexOfStatus = statement.getColumnIndexOrThrow("status")
                    val _columnIndexOfProgress = statement.getColumnIndexOrThrow("progress")
                    val _columnIndexOfCreateTime = statement.getColumnIndexOrThrow("createTime")
                    val _columnIndexOfUpdateTime = statement.getColumnIndexOrThrow("updateTime")
                    val _columnIndexOfErrorMsg = statement.getColumnIndexOrThrow("errorMsg")
                    var _result: VideoEntry? = null
                    if (statement.step()) {
                        val _tmpId: Int
                        _tmpId = statement.getLong(_columnIndexOfId).toInt()
                        val _tmpTaskId: String
                        _tmpTaskId = statement.getText(_columnIndexOfTaskId)
                        val _tmpVideoContent: String
                        _tmpVideoContent = statement.getText(_columnIndexOfVideoContent)
                        val _tmpVideoType: String
                        _tmpVideoType = statement.getText(_columnIndexOfVideoType)
                        val _tmpVideoSize: String
                        _tmpVideoSize = statement.getText(_columnIndexOfVideoSize)
                        val _tmpVideoDuration: String
                        _tmpVideoDuration = statement.getText(_columnIndexOfVideoDuration)
                        val _tmpVideoUrl: String?
                        if (statement.isNull(_columnIndexOfVideoUrl)) {
                            _tmpVideoUrl = null
                        } else {
                            _tmpVideoUrl = statement.getText(_columnIndexOfVideoUrl)
                        }
                        val _tmpCoverUrl: String?
                        if (statement.isNull(_columnIndexOfCoverUrl)) {
                            _tmpCoverUrl = null
                        } else {
                            _tmpCoverUrl = statement.getText(_columnIndexOfCoverUrl)
                        }
                        val _tmpStatus: Int
                        _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
                        val _tmpProgress: Int
                        _tmpProgress = statement.getLong(_columnIndexOfProgress).toInt()
                        val _tmpCreateTime: Long
                        _tmpCreateTime = statement.getLong(_columnIndexOfCreateTime)
                        val _tmpUpdateTime: Long
                        _tmpUpdateTime = statement.getLong(_columnIndexOfUpdateTime)
                        val _tmpErrorMsg: String?
                        if (statement.isNull(_columnIndexOfErrorMsg)) {
                            _tmpErrorMsg = null
                        } else {
                            _tmpErrorMsg = statement.getText(_columnIndexOfErrorMsg)
                        }
                        _result = VideoEntry(_tmpId, _tmpTaskId, _tmpVideoContent, _tmpVideoType, _tmpVideoSize, _tmpVideoDuration, _tmpVideoUrl, _tmpCoverUrl, _tmpStatus, _tmpProgress, _tmpCreateTime, _tmpUpdateTime, _tmpErrorMsg)
                    }
                    // null when no row matched, as in type 4.
                    return _result
                } finally {
                    // Closing here also covers a failure in the column lookups above.
                    statement.close()
                }
            }
            // Other types were Room's own private column-resolver lambda, which no DAO here uses.
            else -> throw IllegalArgumentException("query type $queryType")
        }
    }
}
