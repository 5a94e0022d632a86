package me.nik.alice;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.event.Event;

/**
 * One player's checks: every check class of both parts, made for the player's context. Packets go
 * to the packet checks (BaseAbility), Bukkit events to the event checks (EventHandler2). A check
 * turned off in the check menu is skipped. The classes are found by name, so a check left out of
 * the build is reported once and skipped instead of taking the registry (and CheckContext) with it.
 */
public class ScoreList {

    /** Check classes of part 001, then of part 002. */
    private static final String[] CHECKS = {
            "Actor", "AimAssist", "AimAssistModule", "AliceModule", "AudioCue", "AutoFisher",
            "BlockPlaceCheck", "BlockPlaceGuard", "BlockPlaceListener", "ChatMessageHandler",
            "ClickSpeedCheck", "Cooldown", "CooldownEffect", "CreativeRestriction", "Element",
            "EncryptedStringTable", "EntityInteractCheck", "EntityProximityCheck", "FallCheck",
            "FallDistanceCheck", "FishingHud", "FlightCheck", "FlightCheck2", "FrameRateMonitor",
            "Gauge", "GlideAbility", "GlideCheck", "HealthIndicator", "InventoryClickModule",
            "JitterMonitor", "LatencyMonitor", "ListSizeCheck", "MobAi", "MotionHandler",
            "MotionHandler2", "MoveTracker", "MovementCheck", "MovementCheck2", "MovementCheck3",
            "MovementCheck5", "MovementCheck6", "MovementCheck7", "MovementCheck8", "MovementCheck9",
            "MovementController", "MovementModule", "Mover", "NoopCheck", "NumericConstants", "PacketTimerCheck",
            "PassiveCheck", "PitchMonitor", "PitchWarningFeature", "PlaceCheck", "PlaceSpeedGuard",
            "PlayerCheck", "PlayerMotionModule", "PlayerMovement", "PlayerStateModule",
            "PositionReporter", "PositionReporter2", "PostPacketCheck", "PunishEffect", "RangeTrigger",
            "RateLimitedTask", "ReleaseItemCheck", "RotationSnapper", "Runner", "SampleMonitor",
            "ScaffoldCheck", "ScaledTimer", "ScriptFeature", "SmoothAim", "SoulSpeedCheck",
            "SoulSpeedModule", "SpectatorCheck", "SpeedBoostEffect", "SpeedCheck", "SpeedCheck1", "SpeedCheck2",
            "SpeedCheck3", "SpeedCheck4", "SpeedCheck5", "SpeedCheck6", "SpeedCheck7", "SpeedIndicator",
            "SpeedModule", "SpeedSmoother", "StatusBar", "StatusEffect", "StatusEffect2",
            "StatusMonitor", "StatusReporter", "StatusTicker", "StatusWatcher", "StringTableHolder",
            "SwipeTracker", "TapTempoModule", "TargetTracker", "TemperatureEffect", "ThresholdTicker",
            "ThrottleCheck", "ThrottledTask", "TickModule", "TimedAction", "TimedSampler",
            "TimeoutCheck", "TimestampTracker", "ToggleModule", "UseItemCheck", "ValueMonitor",
            "ValueReporter", "VehicleMoveCheck", "VehicleMoveCheck2", "VehicleSteerCheck",
            "VelocityCheck", "VelocityCheck2", "VelocityRatioCheck", "VelocityMonitor", "WindowClickListener",
            "ActionAttack", "ActionController", "ActionHandler", "ActionModule", "ActionTicker",
            "AngleSnapper", "AnimationPunish", "AutoGlide", "BlockDigHandler", "BlockLimitListener",
            "BlockPlaceHeightCheck", "CheckBase", "CounterWatcher", "DistanceReporter",
            "ElapsedTimeReporter", "ExecutionTracker", "FallTracker", "FallWarning", "FallbackCheck",
            "FastUseCheck", "FishTimer", "FlightPlaceCheck", "GameModeGuard", "GlideListener",
            "GlidingCheck", "Hint", "HudPanel", "IntervalSampler", "InventoryClickCheck",
            "KillSwitchCheck", "LagMonitor", "MiningLogger", "MotionController", "Movement",
            "MovementCheck4", "MovementHandler", "MovementHandler2", "NoopCommand", "PathWalker",
            "PerformanceMonitor", "PhaseDeltaTracker", "PitchTracker", "PoolMaintenanceTask",
            "RateMonitor", "RateSampler", "RateTracker", "ReachCheck", "RespawnHandler",
            "RotationController", "RotationSnapModule", "SafeTask", "SampleProbe", "ScheduledAction",
            "SeekTargetGoal", "SensorTracker", "SimpleCheck", "SkinPartsTracker", "SpawnRuleHandler",
            "SpectatorGuard", "SpeedAlert", "SpeedCheck8", "SpeedCheck9", "SpeedReadout",
            "StatusHudElement", "SteerVehicleCheck", "SteeringAssist", "StepController",
            "StringTableCheck", "TargetSeekTask", "TargetSelector", "TextIndicator", "ThresholdMonitor",
            "ThresholdMonitor2", "Throttle", "ThrottleBehavior", "ThrottleGate", "ThrottledLogger",
            "ThroughputMonitor", "TickHandler", "TimedAction2", "TimeoutMonitor", "TimerCheck",
            "UseEntityPacketListener", "VoidCheck", "WindowClickCheck", "SpeedCheck10", "SpeedCheck13",
            "SpeedCheck14", "MovementCheck10", "MovementCheck13", "MotionCheck", "FlightCheck3",
            "MovementController2", "StatusMonitor2", "SteeringGoal",
            "VerticalVelocityCheck", "PacketMoveCheck", "VehicleFlyCheck", "VehicleStepCheck",
            "BlockPlaceCheck2", "ScaffoldCheck2", "TimedAction3", "PitchMonitor2", "MessageHandler2",
            "NumberRangeChecks", "ClickJitterCheck", "ClickDeviationCheck", "ReachDistanceCheck", "HitboxReachCheck",
            "PostAttackMoveCheck", "AttackSightCheck", "DigAttackCheck"
    };
    private static final Set<String> MISSING = ConcurrentHashMap.newKeySet();

    private final CheckContext context;
    private volatile List<ScoreEntry> entries = new ArrayList<>();

    public ScoreList(CheckContext context) {
        this.context = context;
    }

    /** Makes a fresh set of checks for the context (no context: one of each, for the menus). */
    public ScoreList load() {
        List<ScoreEntry> made = new ArrayList<>();
        for (String name : CHECKS) {
            try {
                Constructor<?> ctor = Class.forName("me.nik.alice." + name).getDeclaredConstructor(CheckContext.class);
                ctor.setAccessible(true);
                made.add((ScoreEntry) ctor.newInstance(context));
            } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
                if (MISSING.add(name)) {
                    Alice.getInstance().getLogger().warning("Check " + name + " is not available: " + e);
                }
            }
        }
        entries = made;
        return this;
    }

    public List<ScoreEntry> getEntries() {
        return entries;
    }

    /** Starts every check over, with fresh buffers and violation levels. */
    public void reset() {
        load();
    }

    public void handle(Event event) {
        for (ScoreEntry entry : entries) {
            if (entry instanceof EventHandler2 && isEnabled(entry)) {
                ((EventHandler2) entry).handle(event);
            }
        }
    }

    public void handle(PacketFilter packet) {
        for (ScoreEntry entry : entries) {
            if (entry instanceof BaseAbility && isEnabled(entry)) {
                ((BaseAbility) entry).handleChat(packet);
            }
        }
    }

    /** Off when turned off in the check menu (see CheckToggles). */
    public static boolean isEnabled(ScoreEntry entry) {
        return CheckToggles.isEnabled(CheckToggles.key(entry.getName(), entry.getSubType()));
    }
}
