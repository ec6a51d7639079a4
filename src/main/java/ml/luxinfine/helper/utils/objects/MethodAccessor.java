package ml.luxinfine.helper.utils.objects;

/**
 * Вспомогательный интерфейс для вызова методов.
 * @param <T> Тип возвращаемого значения метода, указывается реальный. Для метода возвращающего int требуется указывать Integer.
 */
public interface MethodAccessor<T> {

    /**
     * Вызывает метод у указанного объекта с указанными параметрами и возвращает его результат.
     * @param obj Объект для вызова метода, null для стаитков.
     * @param args Параметры метода.
     * @return Результат метода.
     */
    T invoke(Object obj, Object[] args);

}
