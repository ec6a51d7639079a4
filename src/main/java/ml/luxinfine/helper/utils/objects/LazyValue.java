/*
 * Calls a Supplier only on the first get, caches its result and then clears the supplier field; a
 * cleared field marks the value as computed, so a supplier that returns null still runs only once.
 */
package ml.luxinfine.helper.utils.objects;

import java.util.Objects;
import java.util.function.Supplier;

import team.luxinfine.helper.configrules.UtilStrings;

public final class LazyValue<T> implements Supplier<T> {
    public Supplier<T> supplier;
    public T value;

    public static <V> LazyValue<V> of(Supplier<V> supplier) {
        return new LazyValue<>(supplier);
    }

    private LazyValue(Supplier<T> supplier) {
        this.supplier = Objects.requireNonNull(supplier, UtilStrings.SUPPLIER_NULL);
    }

    @Override
    public T get() {
        if(supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }

    public boolean isInitialized() {
        return supplier == null;
    }

    @Override
    public boolean equals(Object o) {
        // Forces evaluation of both sides, then compares the computed values.
        return o instanceof LazyValue ? Objects.equals(get(), ((LazyValue<?>) o).get()) : Objects.equals(get(), o);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(get());
    }

    @Override
    public String toString() {
        return String.valueOf(get());
    }
}
