package app.io

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout

private class OutputStreamSink(
    private val outputStream: OutputStream,
    private val timeout: Timeout
) : Sink {

    /**
     * Drains exactly byteCount bytes from the head of source, one segment at a time, and fails
     * fast if source holds fewer.
     */
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.readUnsafe().apply { seek(0) }
            val toCopy = minOf(remaining, (head.end - head.start).toLong()).toInt()
            outputStream.write(head.data!!, head.start, toCopy)

            head.close()
            remaining -= toCopy
            // Size must shrink in step with pos so the buffer stays consistent if the next write
            // throws. A fully consumed segment is unlinked and returned to the pool so the buffer
            // never keeps an empty head.
            source.skip(toCopy.toLong())
        }
    }

    override fun flush() = outputStream.flush()

    override fun close() = outputStream.close()

    override fun timeout(): Timeout = timeout

    override fun toString(): String = "sink($outputStream)"

}

private fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
}
