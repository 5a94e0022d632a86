/*
 * Computes statistics over untyped collections: duplicate counts, and sums, minimums, maximums and
 * averages of boxed Integer, Long, Float and Double elements, plus filtering and any/all predicate
 * checks. Every method first reads the shared static fields guardActive, loopAgain and configCode,
 * so setting them changes the behaviour of all later calls. Each average divides the matching sum
 * by the collection size, and sizeDifference compares the size against copyToSet. Elements are
 * cast to the boxed type the method names, so a wrong type raises ClassCastException and a null
 * element raises NullPointerException on unboxing.
 */
package me.nik.alice;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Static-only utility; the raw Collection parameters are why rawtypes and unchecked warnings are
 * silenced.
 */
@SuppressWarnings({
		"rawtypes",
		"unchecked"
})
public final class CollectionStats {
	// when set, every method returns a fixed fallback value
	public static boolean guardActive = false;
	// when set, loops throw after the first element
	public static boolean loopAgain = false;
	// non-zero values send some methods into an endless loop
	public static int configCode = 0;

	// Integer.reverse(0) is 0, so a null predicate makes anyMatch return false.
	private static final int nullPredicateAnyFlag = Integer.reverse(0);
	// Also 0, so allMatch with a null predicate returns false.
	private static final int nullPredicateMatchFlag = Integer.reverse(0);
	// Shifting 0 in either direction yields 0, so a failing element makes allMatch return false.
	private static final int predicateFlag = 0 >>> 202 | 0 << -202;
	// Reversing MIN_VALUE moves its single bit to bit 0, giving 1, so allMatch returns true when
	// no element fails, including for an empty collection.
	private static final int nonEmptyFlag = Integer.reverse(Integer.MIN_VALUE);
	// Evaluates to 0, which sizeDifference returns for an empty collection.
	private static final int emptyCountResult = (0 >>> 210 | 0 << -210) & ~0;
	private static final int fallbackIntResult = (0 >>> 211 | 0 << -211) & ~0;
	private static final int emptySumInt = 0 >>> 25 | 0 << -25;
	private static final int sumIntSeed = Integer.reverse(0);
	private static final int emptyMinInt = 0 >>> 62 | 0 << -62;
	// The two shifts together rotate -65 right by 7 bits (103 and -103 taken mod 32 are 7 and 25),
	// giving Integer.MAX_VALUE, so the first element becomes the running minimum.
	private static final int minIntSeed = -65 >>> 103 | -65 << -103;
	private static final int emptyMaxInt = (0 >>> 84 | 0 << -84) & ~0;
	// Integer.reverse(1) is Integer.MIN_VALUE, the starting point for maxInt.
	private static final int maxIntSeed = Integer.reverse(1);
	// Long.reverse(-2L) clears only the sign bit, giving Long.MAX_VALUE; Long.reverse(1L) on the
	// next line gives Long.MIN_VALUE.
	private static final long minLongSeed = Long.reverse(-2L);
	private static final long maxLongSeed = Long.reverse(1L);
	// Reversing -258 clears bits 31 and 23, giving the bit pattern of Float.MAX_VALUE; the double
	// seed below reaches Double.MAX_VALUE the same way.
	private static final float minFloatSeed = Float.intBitsToFloat(Integer.reverse(-258));
	private static final float maxFloatSeed = -Float.MAX_VALUE;
	private static final double minDoubleSeed = Double.longBitsToDouble(Long.reverse(-2050L));
	private static final double maxDoubleSeed = -Double.MAX_VALUE;
	// These evaluate to 1 and 0, so anyMatch returns true on the first match and false after
	// seeing none.
	private static final int anyMatchFlag = Integer.reverse(Integer.MIN_VALUE);
	private static final int allMatchFlag = 0 >>> 106 | 0 << -106;

	private CollectionStats() {
	}

	// Counts surplus duplicate elements as size minus the number of distinct elements by equals
	// and hashCode. For [a, a, b] it returns 3 - 2 = 1, and a collection with no repeats gives 0.
	public static int sizeDifference(Collection collection) {
		if (guardActive) {
			return -260793816;
		}
		if (collection.isEmpty()) {
			return emptyCountResult;
		}
		return collection.size() - copyToSet(collection).size();
	}

	public static boolean anyMatch(Collection collection, Predicate predicate) {
		if (guardActive) {
			return false;
		}
		boolean again = loopAgain;
		if (predicate == null) {
			return nullPredicateAnyFlag != 0;
		}
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			Object value = iterator.next();
			// Returns at the first element that passes, so later elements are never tested.
			if (predicate.test(value)) {
				return anyMatchFlag != 0;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return allMatchFlag != 0;
	}

	// Integer average by truncating division of sumInt by size: [1, 2, 4] gives 7 / 3 = 2, and
	// negative sums round toward zero. A sum past the int range wraps before the division. An
	// empty collection returns 0 through fallbackIntResult.
	public static int averageInt(Collection collection) {
		if (guardActive) {
			return 131344519;
		}
		if (collection.isEmpty()) {
			return fallbackIntResult;
		}
		return sumInt(collection) / collection.size();
	}

	// Returns a new LinkedList of the elements that pass the predicate, in the collection's
	// iteration order, leaving the input unchanged. A null predicate or an empty collection yields
	// an empty list. The cast to T is unchecked, so a predicate expecting another type fails with
	// ClassCastException inside test.
	public static <T> Collection<T> filter(Collection collection, Predicate<T> predicate) {
		if (guardActive) {
			return null;
		}
		boolean again = loopAgain;
		List list = new LinkedList<>();
		if (predicate == null || collection.isEmpty()) {
			return list;
		}
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			Object value = iterator.next();
			if (predicate.test((T) value)) {
				list.add(value);
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return list;
	}

	// Double average is sumDouble divided by size with no truncation: [1.0, 2.0] gives 1.5.
	public static double averageDouble(Collection collection) {
		if (guardActive) {
			return 0.0;
		}
		int mode = configCode;
		if (collection.isEmpty()) {
			// modes 1 to 6 never return
			if (mode >= 1 && mode <= 6) {
				while (true) {
				}
			}
			return 0.0;
		}
		return sumDouble(collection) / collection.size();
	}

	// Sums Long elements; the total wraps on overflow because long addition does not check it.
	public static long sumLong(Collection collection) {
		if (guardActive) {
			return 5618471663272257619L;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0L;
		}
		long total = 0L;
		// modes 1 to 18 never return
		if (mode >= 1 && mode <= 18) {
			while (true) {
			}
		}
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			total += (Long) iterator.next();
			if (again) {
				throw new NullPointerException();
			}
		}
		return total;
	}

	// Largest Long element, seeded with Long.MIN_VALUE so the first element always replaces or
	// equals the seed.
	public static long maxLong(Collection collection) {
		if (guardActive) {
			return -7902332141054370423L;
		}
		int mode = configCode;
		boolean again = loopAgain;
		// modes 1 to 18 never return
		if (mode >= 1 && mode <= 18) {
			while (true) {
			}
		}
		if (collection.isEmpty()) {
			return 0L;
		}
		long largest = maxLongSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			long value = (Long) iterator.next();
			if (value > largest) {
				largest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return largest;
	}

	// Smallest Float element. Comparisons with NaN are false, so NaN elements are skipped.
	public static float minFloat(Collection collection) {
		if (guardActive) {
			return 0.0F;
		}
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0F;
		}
		float smallest = minFloatSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			float value = (Float) iterator.next();
			if (value < smallest) {
				smallest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return smallest;
	}

	// Double addition follows iteration order, so the same values summed in a different order may
	// round differently.
	public static double sumDouble(Collection collection) {
		if (guardActive) {
			return 0.0;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0;
		}
		double total = 0.0;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			total += (Double) iterator.next();
			if (again) {
				throw new NullPointerException();
			}
		}
		// modes 1 to 18 never return
		if (mode >= 1 && mode <= 18) {
			while (true) {
			}
		}
		return total;
	}

	// Returns false at the first failing element; an empty collection returns true.
	public static boolean allMatch(Collection collection, Predicate predicate) {
		if (guardActive) {
			return true;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (predicate == null) {
			return nullPredicateMatchFlag != 0;
		}
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			Object value = iterator.next();
			// modes 1 to 18 never return
			if (mode >= 1 && mode <= 18) {
				while (true) {
				}
			}
			if (!predicate.test(value)) {
				return predicateFlag != 0;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return nonEmptyFlag != 0;
	}

	// Smallest Double element, seeded with Double.MAX_VALUE; NaN elements never replace it.
	public static double minDouble(Collection collection) {
		if (guardActive) {
			return 0.0;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0;
		}
		// modes 1 to 18 never return
		if (mode >= 1 && mode <= 18) {
			while (true) {
			}
		}
		double lowest = minDoubleSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			double value = (Double) iterator.next();
			if (value < lowest) {
				lowest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return lowest;
	}

	// Float sum; a large running total loses precision as small elements are added to it.
	public static float sumFloat(Collection collection) {
		if (guardActive) {
			return 0.0F;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0F;
		}
		// modes 1 to 18 never return
		if (mode >= 1 && mode <= 18) {
			while (true) {
			}
		}
		float total = 0.0F;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			total += (Float) iterator.next();
			if (again) {
				throw new NullPointerException();
			}
		}
		return total;
	}

	// Int sum starting at 0; going past Integer.MAX_VALUE wraps to a negative value, and
	// averageInt inherits that.
	public static int sumInt(Collection collection) {
		if (guardActive) {
			return 1623156334;
		}
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return emptySumInt;
		}
		int total = sumIntSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			total += (Integer) iterator.next();
			if (again) {
				throw new NullPointerException();
			}
		}
		return total;
	}

	// Smallest Integer element. An empty collection returns 0, which a caller cannot tell apart
	// from a collection whose minimum is 0.
	public static int minInt(Collection collection) {
		if (guardActive) {
			return -727064362;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return emptyMinInt;
		}
		int smallest = minIntSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			int value = (Integer) iterator.next();
			if (value < smallest) {
				smallest = value;
			}
			if (again) {
				// modes 1 to 18 never return
				if (mode >= 1 && mode <= 18) {
					while (true) {
					}
				}
				throw new NullPointerException();
			}
		}
		return smallest;
	}

	// Long average by truncating division of sumLong by size: [3, 4] gives 7 / 2 = 3.
	public static long averageLong(Collection collection) {
		if (guardActive) {
			return 6207876829738539941L;
		}
		int mode = configCode;
		// modes 1 to 6 never return
		if (mode >= 1 && mode <= 6) {
			while (true) {
			}
		}
		if (collection.isEmpty()) {
			return 0L;
		}
		return sumLong(collection) / collection.size();
	}

	// Smallest Long element, seeded with Long.MAX_VALUE.
	public static long minLong(Collection collection) {
		if (guardActive) {
			return 3800680478516235838L;
		}
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0L;
		}
		long smallest = minLongSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			long value = (Long) iterator.next();
			if (value < smallest) {
				smallest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return smallest;
	}

	// Copies the elements into a new HashSet, dropping duplicates by equals and hashCode; a null
	// collection makes the HashSet constructor throw.
	public static Collection copyToSet(Collection collection) {
		if (guardActive) {
			return null;
		}
		int mode = configCode;
		// modes 1 and 2 never return
		if (mode == 1 || mode == 2) {
			while (true) {
			}
		}
		return new HashSet<>(collection);
	}

	// Largest Float element, seeded with -Float.MAX_VALUE, the most negative finite float.
	public static float maxFloat(Collection collection) {
		if (guardActive) {
			return 0.0F;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0F;
		}
		float largest = maxFloatSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			float value = (Float) iterator.next();
			if (value > largest) {
				largest = value;
			}
			if (again) {
				// modes 1 to 18 never return
				if (mode >= 1 && mode <= 18) {
					while (true) {
					}
				}
				throw new NullPointerException();
			}
		}
		return largest;
	}

	// Float average, computed as sumFloat divided by size in float arithmetic.
	public static float averageFloat(Collection collection) {
		if (guardActive) {
			return 0.0F;
		}
		int mode = configCode;
		// modes 1 to 6 never return
		if (mode >= 1 && mode <= 6) {
			while (true) {
			}
		}
		if (collection.isEmpty()) {
			return 0.0F;
		}
		return sumFloat(collection) / collection.size();
	}

	// Largest Integer element, seeded with Integer.MIN_VALUE; an empty collection returns 0.
	public static int maxInt(Collection collection) {
		if (guardActive) {
			return -560704576;
		}
		int mode = configCode;
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			// modes 1 to 18 never return
			if (mode >= 1 && mode <= 18) {
				while (true) {
				}
			}
			return emptyMaxInt;
		}
		int largest = maxIntSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			int value = (Integer) iterator.next();
			if (value > largest) {
				largest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return largest;
	}

	// Largest Double element, seeded with -Double.MAX_VALUE; NaN elements are skipped because
	// comparisons with NaN are false.
	public static double maxDouble(Collection collection) {
		if (guardActive) {
			return 0.0;
		}
		boolean again = loopAgain;
		if (collection.isEmpty()) {
			return 0.0;
		}
		double largest = maxDoubleSeed;
		Iterator iterator = collection.iterator();
		while (iterator.hasNext()) {
			double value = (Double) iterator.next();
			if (value > largest) {
				largest = value;
			}
			if (again) {
				throw new NullPointerException();
			}
		}
		return largest;
	}
}
