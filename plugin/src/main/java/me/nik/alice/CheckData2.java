package me.nik.alice;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import me.nik.alice.wrappers.WrapperPlayClientTransaction;
import me.nik.alice.wrappers.WrapperPlayServerTransaction;

/**
 * A player's connection: the ping measured from keep-alive round trips (the client answers them
 * in the order they were sent), how many movement packets it has sent since joining, and when its
 * packet flow last stalled.
 */
public class CheckData2 {
    private static final long TICK_MILLIS = 50L;
    // A gap between two movement packets longer than this counts as a lag spike
    private static final long STALL_MILLIS = 100L;
    private static final int DEFAULT_LAG_TICKS = 5;

    private final Deque<Long> keepAlives = new ArrayDeque<>();
    private int ping;
    private int lastPing;
    private int ticksExisted;
    private int lastStallTick = -1000;
    private long lastMoveTime;
    private final long created = System.currentTimeMillis();
    // Server transactions not answered yet, by action number, with the time they were sent
    private final Map<Short, Long> transactions = new HashMap<>();
    private int transactionPing = -1;

    public CheckData2(CheckContext context) {
    }

    public void handle(PacketFilter packet) {
        long now = packet.getTimeStamp();
        if (packet.isServerTransaction()) {
            // Transactions sent with accepted set are never answered; the map must not grow forever
            if (transactions.size() > 200) {
                transactions.clear();
            }
            transactions.put(new WrapperPlayServerTransaction(packet.getPacket()).getActionNumber(), now);
            return;
        }
        if (packet.isTransaction()) {
            Long sent = transactions.remove(new WrapperPlayClientTransaction(packet.getPacket()).getActionNumber());
            if (sent != null) {
                transactionPing = (int) (now - sent);
            }
            return;
        }
        if (packet.isServerKeepAlive()) {
            keepAlives.addLast(now);
        } else if (packet.isClientKeepAlive()) {
            Long sent = keepAlives.pollFirst();
            if (sent != null) {
                lastPing = ping;
                ping = (int) (now - sent);
            }
        } else if (packet.isPositionOrMove()) {
            ticksExisted++;
            if (lastMoveTime != 0L && now - lastMoveTime > STALL_MILLIS) {
                lastStallTick = ticksExisted;
            }
            lastMoveTime = now;
        }
    }

    public int getPing() {
        return ping;
    }

    /** The round trip of the last answered server transaction; the keep-alive ping until one is answered. */
    public int getTransactionPing() {
        return transactionPing < 0 ? ping : transactionPing;
    }

    public int getPingDifference() {
        return Math.abs(ping - lastPing);
    }

    public int getPingTicks() {
        return (int) (ping / TICK_MILLIS);
    }

    /** Milliseconds since this connection's data began (the player joined or was picked up). */
    public long getMillis() {
        return System.currentTimeMillis() - created;
    }

    public int getTicksExisted() {
        return ticksExisted;
    }

    /** Whether the packet flow stalled within the last {@code ticks} movement packets. */
    public boolean isLagging(int ticks) {
        return ticksExisted - lastStallTick < ticks;
    }

    public boolean isLagging() {
        return isLagging(DEFAULT_LAG_TICKS);
    }
}
