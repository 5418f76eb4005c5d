/*
 * Builds 64-bit ids from milliseconds since twepoch shifted left 22 bits, a 10-bit app flag
 * shifted left 12, and a 12-bit sequence within the millisecond. nextId is synchronized, so the
 * shared sequence and lastTimestamp stay consistent across threads on one instance. Ids from one
 * instance rise as long as the clock does not move back, and a backward move throws instead.
 */
package net.renratec.maas.id;

/**
 * 基于SnowFlake算法的ID生生器
 * <p>0 - 0000000000 0000000000 0000000000 0000000000 0 - 0000000000 - 000000000000</p>
 * <p>在上面的字符串中，第一位为未使用，接下来的41位为毫秒级时间，然后10位应用标记id，再then 12位序列，以上每部分占位均用0补齐</p>
 */
public class IDLongKey {

    //为该应用生成者生成分区标记
    //如果在集群中运行，可以配置data center id和machine id组合。
    //如果没有，可以使用pod, ip，cpu等唯一标识来配置
    private Long appFlag;

    //开始时间截
    private final static long twepoch = 1288834974657L;

    private static final long appFlagBits = 10L;
    /**
     * maxAppFlag = 1023: -1 shifted left 10 clears the low 10 bits, and XOR with -1 keeps only
     * those bits.
     */
    public static final long maxAppFlag = -1L ^ (-1L << appFlagBits);

    //节点内自增ID占12位
    private static final long sequenceBits = 12L;
    //应用ID左移动12位
    private static final long appFlagLeftShift = sequenceBits;
    //时间毫秒左移动22位
    private static final long timestampLeftShift = sequenceBits + appFlagBits;

    /**
     * sequenceMask = 4095, the same trick with 12 bits.
     */
    public static final long sequenceMask = -1L ^ (-1L << sequenceBits);

    private long lastTimestamp = -1L;

    private long sequence = 0L;

    /**
     * Leaves appFlag null; nextId unboxes it, so setAppFlag must come first or nextId throws
     * NullPointerException.
     */
    public IDLongKey() {

    }

    public IDLongKey(long appFlag) {
        if (appFlag > maxAppFlag || appFlag < 0) {
            throw new IllegalArgumentException(String.format("app flag can't be greater than %d or less than 0", maxAppFlag));
        }
        this.appFlag = appFlag;
    }

    public synchronized long nextId() {
        long timestamp = timeGen();

        if (this.lastTimestamp == timestamp) {
            // Same millisecond: the sequence steps up and wraps, e.g. (4095 + 1) & 4095 = 0,
            // meaning 4096 ids are used up, so the code waits for the next millisecond.
            this.sequence = (this.sequence + 1) & sequenceMask;
            if (this.sequence == 0) {
                timestamp = tilNextMillis(this.lastTimestamp);
            }
        } else {
            // A new millisecond restarts the sequence at 0.
            this.sequence = 0L;
        }

        // A clock earlier than the last id's time is refused so no earlier id can be produced
        // again.
        if (timestamp < this.lastTimestamp) {
            throw new IllegalStateException(
                    String.format("Clock moved backwards.  Refusing to generate id for %d milliseconds",
                            this.lastTimestamp - timestamp));
        }

        this.lastTimestamp = timestamp;

        // E.g. 1000 ms after twepoch, appFlag 3, sequence 5: (1000 << 22) | (3 << 12) | 5 =
        // 4194304000 + 12288 + 5 = 4194316293.
        return ((timestamp - twepoch) << timestampLeftShift) | (appFlag << appFlagLeftShift) | this.sequence;
    }

    private long tilNextMillis(long lastTimestamp) {
        long timestamp = timeGen();
        // Busy-waits on the clock until it passes lastTimestamp.
        while (timestamp <= lastTimestamp) {
            timestamp = timeGen();
        }
        return timestamp;
    }

    private long timeGen() {
        return System.currentTimeMillis();
    }

    public void setAppFlag(Long appFlag) {
        this.appFlag = appFlag;
    }
}
