/*
 * Static factories: four methods hand out shared instances created once at class load, six wrap a
 * single argument after passing it through Objects.requireNonNull, and four build objects over an
 * array range after a checks the bounds.
 */
package j$.util;

import java.util.Iterator;

public final class Spliterators {
    /**
     * Each getter below returns the same instance on every call, so all callers share these four
     * objects.
     */
    private static final Spliterator a = new X();
    private static final F b = new V();
    private static final I c = new W();
    private static final C d = new U();

    public static Spliterator e() {
        return a;
    }

    public static F c() {
        return b;
    }

    public static I d() {
        return c;
    }

    public static C b() {
        return d;
    }

    public static s_2 g(F intSpliterator) {
        Objects.requireNonNull(intSpliterator);
        return new O(intSpliterator);
    }

    public static w_2 h(I longSpliterator) {
        Objects.requireNonNull(longSpliterator);
        return new P(longSpliterator);
    }

    public static o_2 f(C doubleSpliterator) {
        Objects.requireNonNull(doubleSpliterator);
        return new Q(doubleSpliterator);
    }

    public static Iterator i(Spliterator spliterator) {
        Objects.requireNonNull(spliterator);
        return new N(spliterator);
    }

    public static Spliterator n(Iterator iterator) {
        Objects.requireNonNull(iterator);
        return new Z(iterator);
    }

    public static Spliterator m(Object[] arrayToUse, int startInclusive, int endExclusive) {
        a(Objects.requireNonNull(arrayToUse).length, startInclusive, endExclusive);
        // All four array factories pass the same flag value, 1040, unchanged.
        return new S(arrayToUse, startInclusive, endExclusive, 1040);
    }

    public static <T> Spliterator<T> spliterator(java.util.Collection<? extends T> collection, int characteristics) {
        Objects.requireNonNull(collection);
        // Unlike the other wrappers, this one forwards the characteristics value the caller
        // supplies to the constructor.
        return new Z(collection, characteristics);
    }

    public static F k(int[] array, int startInclusive, int endExclusive) {
        a(((int[]) Objects.requireNonNull(array)).length, startInclusive, endExclusive);
        return new Y(array, startInclusive, endExclusive, 1040);
    }

    public static I l(long[] array, int startInclusive, int endExclusive) {
        a(((long[]) Objects.requireNonNull(array)).length, startInclusive, endExclusive);
        return new a0_2(array, startInclusive, endExclusive, 1040);
    }

    public static C j(double[] array, int startInclusive, int endExclusive) {
        a(((double[]) Objects.requireNonNull(array)).length, startInclusive, endExclusive);
        return new j$.util.T(array, startInclusive, endExclusive, 1040);
    }

    /**
     * The checks run in this order: origin > fence first, then a negative origin, then a fence
     * past the array length. Example: with length 5, origin 2 and fence 5 pass; origin -1 with
     * fence -2 gives the origin > fence message rather than the negative index; origin 0 with
     * fence 6 throws with index 6.
     */
    private static void a(int arrayLength, int origin, int fence) {
        if (origin > fence) {
            throw new ArrayIndexOutOfBoundsException("origin(" + origin + ") > fence(" + fence + ")");
        } else if (origin < 0) {
            throw new ArrayIndexOutOfBoundsException(origin);
        } else if (fence > arrayLength) {
            throw new ArrayIndexOutOfBoundsException(fence);
        }
    }
}
