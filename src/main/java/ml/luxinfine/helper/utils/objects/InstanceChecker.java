package ml.luxinfine.helper.utils.objects;

/**
 * Функциональный интерфейс для проверки принадлежности значения к типу.
 */
public interface InstanceChecker {
    /**
     * True when the given value belongs to the type this checker stands for.
     */
    boolean isInstance(Object object);
}
