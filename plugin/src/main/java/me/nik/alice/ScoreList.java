package me.nik.alice;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.bukkit.event.Event;

/**
 * One player's checks: every check class of both parts, made for the player's context. Packets go
 * to the packet checks (BaseAbility), Bukkit events to the event checks (EventHandler2). A check
 * turned off in the check menu is skipped.
 */
public class ScoreList {

    /** Check classes of part 001, then of part 002. */
    private static final List<Function<CheckContext, ScoreEntry>> CHECKS = List.of(
            Actor::new, AimAssist::new, AimAssistModule::new, AliceModule::new, AudioCue::new,
            AutoFisher::new, BlockPlaceCheck::new, BlockPlaceGuard::new, BlockPlaceListener::new,
            ChatMessageHandler::new, ClickSpeedCheck::new, Cooldown::new, CooldownEffect::new,
            CreativeRestriction::new, Element::new, EncryptedStringTable::new, EntityInteractCheck::new,
            EntityProximityCheck::new, FallCheck::new, FallDistanceCheck::new, FishingHud::new,
            FlightCheck::new, FlightCheck2::new, FrameRateMonitor::new, Gauge::new, GlideAbility::new,
            GlideCheck::new, HealthIndicator::new, InventoryClickModule::new, JitterMonitor::new,
            LatencyMonitor::new, ListSizeCheck::new, MobAi::new, MotionHandler::new, MotionHandler2::new,
            MoveTracker::new, MovementCheck::new, MovementCheck2::new, MovementCheck3::new,
            MovementCheck5::new, MovementCheck6::new, MovementCheck7::new, MovementCheck8::new,
            MovementCheck9::new, MovementController::new, MovementModule::new, Mover::new, NoopCheck::new,
            NumericConstants::new, PacketTimerCheck::new, PassiveCheck::new, PitchMonitor::new,
            PitchWarningFeature::new, PlaceCheck::new, PlaceSpeedGuard::new, PlayerCheck::new,
            PlayerMotionModule::new, PlayerMovement::new, PlayerStateModule::new, PositionReporter::new,
            PositionReporter2::new, PostPacketCheck::new, PunishEffect::new, RangeTrigger::new,
            RateLimitedTask::new, ReleaseItemCheck::new, RotationSnapper::new, Runner::new,
            SampleMonitor::new, ScaffoldCheck::new, ScaledTimer::new, ScriptFeature::new, SmoothAim::new,
            SoulSpeedCheck::new, SoulSpeedModule::new, SpectatorCheck::new, SpeedBoostEffect::new,
            SpeedCheck::new, SpeedCheck1::new, SpeedCheck2::new, SpeedCheck3::new, SpeedCheck4::new,
            SpeedCheck5::new, SpeedCheck6::new, SpeedCheck7::new, SpeedIndicator::new, SpeedModule::new,
            SpeedSmoother::new, StatusBar::new, StatusEffect::new, StatusEffect2::new, StatusMonitor::new,
            StatusReporter::new, StatusTicker::new, StatusWatcher::new, StringTableHolder::new,
            SwipeTracker::new, TapTempoModule::new, TargetTracker::new, TemperatureEffect::new,
            ThresholdTicker::new, ThrottleCheck::new, ThrottledTask::new, TickModule::new, TimedAction::new,
            TimedSampler::new, TimeoutCheck::new, TimestampTracker::new, ToggleModule::new, UseItemCheck::new,
            ValueMonitor::new, ValueReporter::new, VehicleMoveCheck::new, VehicleMoveCheck2::new,
            VehicleSteerCheck::new, VelocityCheck::new, VelocityCheck2::new, VelocityRatioCheck::new,
            VelocityMonitor::new, WindowClickListener::new, ActionAttack::new, ActionController::new,
            ActionHandler::new, ActionModule::new, ActionTicker::new, AngleSnapper::new, AnimationPunish::new,
            AutoGlide::new, BlockDigHandler::new, BlockLimitListener::new, BlockPlaceHeightCheck::new,
            CheckBase::new, CounterWatcher::new, DistanceReporter::new, ElapsedTimeReporter::new,
            ExecutionTracker::new, FallTracker::new, FallWarning::new, FallbackCheck::new, FastUseCheck::new,
            FishTimer::new, FlightPlaceCheck::new, GameModeGuard::new, GlideListener::new, GlidingCheck::new,
            Hint::new, HudPanel::new, IntervalSampler::new, InventoryClickCheck::new, KillSwitchCheck::new,
            LagMonitor::new, MiningLogger::new, MotionController::new, Movement::new, MovementCheck4::new,
            MovementHandler::new, MovementHandler2::new, NoopCommand::new, PathWalker::new,
            PerformanceMonitor::new, PhaseDeltaTracker::new, PitchTracker::new, PoolMaintenanceTask::new,
            RateMonitor::new, RateSampler::new, RateTracker::new, ReachCheck::new, RespawnHandler::new,
            RotationController::new, RotationSnapModule::new, SafeTask::new, SampleProbe::new,
            ScheduledAction::new, SeekTargetGoal::new, SensorTracker::new, SimpleCheck::new,
            SkinPartsTracker::new, SpawnRuleHandler::new, SpectatorGuard::new, SpeedAlert::new,
            SpeedCheck8::new, SpeedCheck9::new, SpeedReadout::new, StatusHudElement::new,
            SteerVehicleCheck::new, SteeringAssist::new, StepController::new, StringTableCheck::new,
            TargetSeekTask::new, TargetSelector::new, TextIndicator::new, ThresholdMonitor::new,
            ThresholdMonitor2::new, Throttle::new, ThrottleBehavior::new, ThrottleGate::new,
            ThrottledLogger::new, ThroughputMonitor::new, TickHandler::new, TimedAction2::new,
            TimeoutMonitor::new, TimerCheck::new, UseEntityPacketListener::new, VoidCheck::new,
            WindowClickCheck::new, SpeedCheck10::new, SpeedCheck13::new, SpeedCheck14::new,
            MovementCheck10::new, MovementCheck13::new, MotionCheck::new, FlightCheck3::new,
            MovementController2::new, StatusMonitor2::new, SteeringGoal::new, VerticalVelocityCheck::new,
            PacketMoveCheck::new, VehicleFlyCheck::new, VehicleStepCheck::new, BlockPlaceCheck2::new,
            ScaffoldCheck2::new, TimedAction3::new, PitchMonitor2::new, MessageHandler2::new,
            NumberRangeChecks::new, ClickJitterCheck::new, ClickDeviationCheck::new, ReachDistanceCheck::new,
            HitboxReachCheck::new, PostAttackMoveCheck::new, AttackSightCheck::new, DigAttackCheck::new);
    private final CheckContext context;
    private volatile List<ScoreEntry> entries = new ArrayList<>();

    public ScoreList(CheckContext context) {
        this.context = context;
    }

    /** Makes a fresh set of checks for the context (no context: one of each, for the menus). */
    public ScoreList load() {
        List<ScoreEntry> made = new ArrayList<>();
        for (Function<CheckContext, ScoreEntry> check : CHECKS) {
            made.add(check.apply(context));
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
