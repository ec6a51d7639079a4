package ml.luxinfine.helper.utils.objects;

/**
 * Вспомогательный интерфейс для взаимодействия с полями.
 * @param <T> Тип поля, указывается реальный. Для поля типа int требуется указывать Integer.
 */
public interface FieldAccessor<T> {

    /**
     * Получает значение поля в заданном объекте.
     * @param obj Объект для получения поля, null для стаитков.
     * @return Значение поля.
     */
    T get(Object obj);

    /**
     * Устанавливает значение поля в заданном объекте.
     * @param obj Объект для установки поля, null для стаитков.
     * @param value Новое значение поля.
     */
    void set(Object obj, T value);

}
