/*
 * Scores movement packets by a ratio from the shared movement tracker and flags the player once an
 * inherited buffer overflows. handleChat runs a chain of early exits (exempt, levitating, too few
 * moves, depth or jumps below minimums), then picks a limit by the boosted attribute and raises or
 * lowers the buffer. The static block fills the string table before the constructor reads its id
 * entry.
 */
package me.nik.alice;

public class MovementCheck5 extends BaseAbility {
	public static int stateFlag;
	public static boolean disabled;
	public static boolean halted;

	private static String[] strings;
	private static int firstIndex;
	private static int secondIndex;
	private static int thirdIndex;
	private static int arraySize;
	private static int firstKey;
	private static int secondKey;
	private static int thirdKey;

	private static final int idIndex = 0;
	private static final int nameIndex;
	private static final long probeKey;
	private static final int minTicks;
	private static final int minimumValue;
	private static final int heightThreshold;
	private static final double distanceLimit;
	private static final double secondaryLimit;
	private static final double yawLimit;
	private static final int flagValue;
	private static final int resultFlag;
	private static final int prefixIndex;
	private static final double fallbackDistance;
	private static final float radius = 5.0f;

	/**
	 * Builds the string table from cipher keys; its size and slots come from fields the static
	 * block assigns before calling this.
	 */
	private static void initStrings() {
		if (halted) {
			return;
		}
		String[] array = new String[arraySize];
		array[firstIndex] = StringCipher.decode("", firstKey);
		array[secondIndex] = StringCipher.decode("", secondKey);
		array[thirdIndex] = StringCipher.decode("", thirdKey);
		strings = array;
	}

	@Override
	public void handleChat(final PacketFilter e) {
		if (halted) {
			return;
		}
		if (!e.isPositionOrMove()) {
			return;
		}
		if (halted) {
			return;
		}
		if (this.context.getMoveCheck().isExempt()) {
			return;
		}
		if (halted) {
			return;
		}
		// Any positive level for the probe key ends the check, so levitated movement is not
		// scored.
		if (this.context.getMovementTracker().getState().getLevitationLevel(MovementCheck5.probeKey) > 0) {
			return;
		}
		if (halted) {
			return;
		}
		final MovementTracker record = this.context.getMovementTracker();
		if (record.getMoveCount() < MovementCheck5.minTicks) {
			return;
		}
		if (halted) {
			return;
		}
		// A depth of at least 5 and at least 3 jumps are both needed before the ratio is judged.
		if (record.getDepth2() < MovementCheck5.minimumValue) {
			return;
		}
		if (halted) {
			return;
		}
		if (record.getJumps() < MovementCheck5.heightThreshold) {
			return;
		}
		if (halted) {
			return;
		}
		final double ratio = record.getRatio();
		if (halted) {
			return;
		}
		final double velocity = record.getVelocity();
		if (halted) {
			return;
		}
		if (halted) {
			return;
		}
		// Boosted players are held to distanceLimit, others to secondaryLimit.
		final double limit;
		if (this.context.getState().has(PlayerAttribute.BOOSTED)) {
			limit = MovementCheck5.distanceLimit;
			if (disabled) {
				throw null;
			}
		} else {
			limit = MovementCheck5.secondaryLimit;
		}
		final int result;
		// A hit needs the ratio above the limit, or a positive ratio while velocity reaches
		// yawLimit; a ratio of 0 never hits, whatever the velocity.
		if (ratio > limit || (ratio > 0.0 && velocity >= MovementCheck5.yawLimit)) {
			result = MovementCheck5.flagValue;
			if (disabled) {
				throw null;
			}
		} else {
			result = MovementCheck5.resultFlag;
		}
		// flagValue is 1 and resultFlag 0, so this follows the test above; a hit adds to the
		// buffer with the ratio appended to a prefix string, and flags only once the buffer
		// exceeds its maximum.
		if (result != 0) {
			this.increaseBuffer(
					MovementCheck5.strings[MovementCheck5.prefixIndex].concat(String.valueOf(ratio)));
			if (this.getBuffer() > this.getMaxBuffer()) {
				this.flag();
			}
		} else {
			// A clean move decays the buffer by fallbackDistance.
			this.decreaseBuffer(MovementCheck5.fallbackDistance);
		}
	}

	/**
	 * Passes the id string and a radius of 5 to the base ability.
	 */
	public MovementCheck5(final CheckContext context) {
		super(context, Category.MOVEMENT, MovementCheck5.strings[MovementCheck5.idIndex], Priority.DEFAULT,
				MovementCheck5.radius);
	}

	@Override
	public String getDescription() {
		if (halted) {
			return null;
		}
		if (halted) {
			return null;
		}
		return MovementCheck5.strings[MovementCheck5.nameIndex];
	}

	static {
		nameIndex = Integer.reverse(-2147483648);
		probeKey = Long.reverse(2148217022255726592L);
		minTicks = Integer.reverse(-1610612736);
		minimumValue = 5;
		heightThreshold = 3;
		distanceLimit = Double.longBitsToDouble(Long.reverse(-5534023222112863236L));
		secondaryLimit = Double.longBitsToDouble(Long.reverse(3068L));
		yawLimit = Double.longBitsToDouble(Long.reverse(25275358204L));
		flagValue = 1;
		resultFlag = 0;
		prefixIndex = Integer.reverse(1073741824);
		fallbackDistance = Double.longBitsToDouble(Long.reverse(1020L));
		arraySize = Integer.reverse(-1073741824);
		firstIndex = Integer.reverse(0);
		firstKey = Integer.rotateRight(-383987162, 237);
		secondIndex = Integer.reverse(Integer.MIN_VALUE);
		secondKey = Integer.reverse(1033594617);
		thirdIndex = 2;
		thirdKey = Integer.reverse(-621691712);
		// Runs last, after every index and key it reads is assigned.
		initStrings();
	}
}
