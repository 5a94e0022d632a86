/*
 * Checks block-dig packets whose status is stop-destroy-block against the player's current
 * rotation from the context's rotation tracker. A dig is skipped when absolute pitch is exactly 90
 * or either rotation delta is exactly zero. Otherwise it is flagged if either delta counts as near
 * zero, with punishment once violations exceed the maximum. A dig that passes every test lowers
 * violations instead.
 */
package me.nik.alice;

import belrivex.hikari.metrics.micrometer.MicrometerMetricsTracker$h5;

import com.comphenix.protocol.wrappers.EnumWrappers;

import me.nik.alice.wrappers.WrapperPlayClientBlockDig;

public class BlockDigHandler extends Check
{
    private static String[] messages;
    private static double maxDistance;
    private static float pitchLimit;
    private static float channelSpeed;
    
    public BlockDigHandler(final CheckContext d$1) {
        // The category, priority and the value 3.0 from the static block are passed to the Check
        // superclass.
        super(d$1, Category.BLOCK_DIG, BlockDigHandler.messages[0], Priority.ROTATION, BlockDigHandler.channelSpeed);
    }
    
    @Override
    public String getDescription() {
        return BlockDigHandler.messages[1];
    }
    
    @Override
    public void tick(final PacketFilter packetFilter) {
        if (!packetFilter.isBlockDig()) {
            return;
        }
        final WrapperPlayClientBlockDig wrapperPlayClientBlockDig = new WrapperPlayClientBlockDig(packetFilter.getPacket());
        if (wrapperPlayClientBlockDig.getStatus() != EnumWrappers.PlayerDigType.STOP_DESTROY_BLOCK) {
            return;
        }
        final RotationTracker rotation = this.context.getRules();
        final float abs = Math.abs(rotation.getPitch());
        // Looking straight up or down is not checked
        if (abs == BlockDigHandler.pitchLimit) {
            return;
        }
        final float yawDelta = rotation.getYawDelta();
        final float pitchDelta = rotation.getPitchDelta();
        // Both yaw and pitch have to change
        if (yawDelta == 0.0f || pitchDelta == 0.0f) {
            return;
        }
        // Only deltas that are near zero but not exactly zero reach this point, because exact
        // zeros returned above.
        if (TimeUtil.isNearZero(yawDelta) || TimeUtil.isNearZero(pitchDelta)) {
            this.flag(new StringBuilder(BlockDigHandler.messages[2]).append(yawDelta).append(BlockDigHandler.messages[3]).append(pitchDelta).toString());
            // The punish check runs right after flagging, so the flag that pushes violations past
            // the maximum also punishes.
            if (this.getViolations() > this.getMaxViolations()) {
                this.punish();
            }
            return;
        }
        // Each passing dig lowers violations by 0.1.
        this.decreaseViolations(BlockDigHandler.maxDistance);
    }
    
    private static void initMessages() {
        final String[] array = new String[4];
        array[0] = MicrometerMetricsTracker$h5.UL("", Integer.rotateLeft(1254037557, 4));
        array[1] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(-293794341));
        array[2] = MicrometerMetricsTracker$h5.UL("", Integer.rotateRight(-997655537, 4));
        array[3] = MicrometerMetricsTracker$h5.UL("", Integer.reverse(1899591761));
        BlockDigHandler.messages = array;
    }
    
    static {
        BlockDigHandler.pitchLimit = 90.0f;
        BlockDigHandler.channelSpeed = 3.0f;
        BlockDigHandler.maxDistance = 0.1;
        initMessages();
    }
}
