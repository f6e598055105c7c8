/*
 * A one-method test interface with combinators that wrap the predicate in lambdas calling private
 * helpers. and and or short-circuit, not delegates to negate, and isEqual picks a null check or an
 * equals check once, when it is built. c and e expose the two isEqual bodies as static methods.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {
    boolean test(T obj);

    // Accessors for the predicates returned by isEqual.
    static boolean c(Object obj) {
        return _lambda$isEqual$3(obj);
    }

    static boolean e(Object target, Object obj) {
        return _lambda$isEqual$4(target, obj);
    }

    private boolean _lambda$and$0(Predicate predicate, Object obj) {
        // The second predicate runs only when this one passes.
        return test((T) obj) && predicate.test(obj);
    }

    private boolean _lambda$negate$1(Object obj) {
        return !test((T) obj);
    }

    private static boolean _lambda$isEqual$3(Object obj) {
        return Objects.isNull(obj);
    }

    private static boolean _lambda$isEqual$4(Object target, Object obj) {
        // A null target here throws NullPointerException. isEqual never sends a null target, but e
        // passes its target straight through.
        return target.equals(obj);
    }

    private boolean _lambda$or$2(Predicate predicate, Object obj) {
        // The second predicate runs only when this one fails.
        return test((T) obj) || predicate.test(obj);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        // Checked at once, so a null argument fails here and not on the first test.
        Objects.requireNonNull(predicate);
        return (obj) -> _lambda$and$0(predicate, obj);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return (obj) -> _lambda$negate$1(obj);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        // The cast is unchecked; a Predicate<? super T> accepts every T, so its negation can serve
        // as Predicate<T>.
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object obj) {
        // A null target gets an isNull test, because calling equals on null would throw. For
        // example, isEqual("a") tests "a".equals(o), which gives false for a null o.
        return obj == null ? (o) -> _lambda$isEqual$3(o) : (o) -> _lambda$isEqual$4(obj, o);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (obj) -> _lambda$or$2(predicate, obj);
    }
}
