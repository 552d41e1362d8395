package http2

/**
 * HTTP/2 的设置参数，用二进制掩码记录哪些参数已经设置
 */
class Settings {

    // 不同的下标代表不同的参数
    // 1：初始化值都为 0
    private val values = IntArray(COUNT)

    // 这里使用二进制掩码的方式来存储信息，如果需要查看第几位是否打开，利用掩码形式进行查询即可
    private var flags = 0

    // 设置指定的信息
    operator
    /**
     * Ids outside 0 until COUNT are silently ignored, so an unknown id never throws. A repeated id
     * overwrites the earlier value.
     */
    fun set(id: Int, value: Int): Settings {
        // 如果 id 在合理的范围内则进行相应的操作
        if (id >= 0 && id < values.size) {
            // 将二进制位设置为 1，表明此位已经打开，其余的位置保持原样
            // 因此多次设置同一个参数时以最后一次的内容为准，不同的参数之间不会互相干扰
            flags = flags or (1 shl id)
            // The value is stored only after the flag bit is set, so isSet and values always agree
            // once set returns.
            values[id] = value
        }

        // 返回自身
        return this
    }

    /**
     * Returns -1 when unset, so callers must treat a negative result as "no value".
     */
    fun getHeaderTableSize(): Int {
        // 检查索引 1 的二进制位是否被设置为 1
        // 已设置则返回对应的值，否则返回 -1
        return if (flags and (1 shl HEADER_TABLE_SIZE) == 0) {
            -1
        } else {
            values[HEADER_TABLE_SIZE]
        }
    }

    // 获取指定的信息
    operator
    /**
     * There is no isSet or range check here: an unset id yields 0, and an id outside 0..9 throws
     * ArrayIndexOutOfBoundsException.
     */
    fun get(id: Int): Int {
        return values[id]
    }

    /**
     * Because 1 shl id wraps at 32, ids of 32 and above alias lower bits; only 0..9 are
     * meaningful.
     */
    fun isSet(id: Int): Boolean {
        // 检测特定的位是否被设置为 1(已经设置)
        return flags and (1 shl id) != 0
    }

    /**
     * Counts the parameters that are set, not COUNT; for example, setting ids 1, 4 and 4 again
     * gives 2.
     */
    fun size(): Int {
        // 返回数字的二进制形式中 1 的个数
        return Integer.bitCount(flags)
    }

    /** Returns 65535 if the initial window size has not been set.  */
    fun getInitialWindowSize(): Int {
        // 返回索引 7 的值
        return if (flags and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else 65535
    }

    /** Returns `defaultValue` if the max frame size has not been set.  */
    fun getMaxFrameSize(defaultValue: Int): Int {
        // 返回索引 5 的值
        return if (flags and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /** Returns Integer.MAX_VALUE if no setting was configured.  */
    fun getMaxConcurrentStreams(): Int {
        // 返回索引 4 的值
        return if (flags and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Integer.MAX_VALUE
    }

    /**
     * Only the other side's set entries overwrite ours; our entries it leaves unset are kept.
     */
    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            // 对方没有设置的参数则跳过
            if (!other.isSet(i)) {
                continue
            }
            // 将其添加到自身中
            set(i, other.get(i))
        }
    }

    companion object {
        /**
         * 首部表容量参数的下标
         */
        private const val HEADER_TABLE_SIZE = 1

        /**
         * 最大并发流数量参数的下标
         */
        private const val MAX_CONCURRENT_STREAMS = 4

        /**
         * 最大帧大小参数的下标
         */
        private const val MAX_FRAME_SIZE = 5

        /**
         * 初始窗口大小参数的下标
         */
        private const val INITIAL_WINDOW_SIZE = 7
        /**
         * Ids 0..9 fit in the Int flags mask, and values has exactly this many slots.
         */
        private const val COUNT = 10
    }
}
