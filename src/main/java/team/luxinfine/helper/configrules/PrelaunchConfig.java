/*
 * Holds two static boolean switches, both on by default. They are declared through the config
 * library's annotations for the LuxinfineHelperPrelaunch config on both client and server sides.
 */
package team.luxinfine.helper.configrules;

import ml.luxinfine.config.api.Config;
import ml.luxinfine.config.api.ConfigValue;

@Config(value = "LuxinfineHelperPrelaunch", side = Config.ConfigSide.BOTH)
public final class PrelaunchConfig {
    /**
     * Changing this takes effect only after a restart. The value must match on client and server,
     * and the description advises turning it off when joining through a proxy fails.
     */
    @ConfigValue(value = "Включение патча C00PacketLoginStart в целях раннего доступа к текущему языку игрока с сервера. " +
            "Это влияет на корректное определение языка игрока с серверной части ДО получения пакета настроек игрока. " +
            "То есть, в основном влияет на локализацию сообщений о бане / приветствии при входе. " +
            "Если вы используете прокси (например Velocity) и вход на сервер не происходит - отключите эту опцию. " +
            "Значение должно быть одинаковым на сервере и клиенте!", requireRestart = true)
    public static boolean enablePacketLoginPatch = true;

    /**
     * Per its description, this can be turned off when the extended tooltips cause heavy load.
     */
    @ConfigValue("Включение улучшенных тултипов для энерготайлов и прочего, что использует это апи. Выключите, если наблюдается сильная нагрузка в неи или другом месте.")
    public static boolean enableAdvancedTooltips = true;
}
