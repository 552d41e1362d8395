package app.io

import java.io.OutputStream
import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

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
            val head = source.head!!
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            outputStream.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            // Size must shrink in step with pos so the buffer stays consistent if the next write
            // throws.
            source.size -= toCopy

            // A fully consumed segment is unlinked and returned to the pool so the buffer never
            // keeps an empty head.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = outputStream.flush()

    override fun close() = outputStream.close()

    override fun timeout(): Timeout = timeout

    override fun toString(): String = "sink($outputStream)"

}
